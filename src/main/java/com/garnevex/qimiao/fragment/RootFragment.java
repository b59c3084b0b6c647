package com.garnevex.qimiao.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class RootFragment extends Fragment {
}
