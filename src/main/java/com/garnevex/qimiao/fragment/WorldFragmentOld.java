/*
 * Fragment that only inflates the home layout, without a parent, and adds nothing of its own.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnevex.qimiao.R;

public class WorldFragmentOld extends RootFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, null);
	}

}
