/*
 * Pages a list of fragments in a state-saving pager, with tab titles from a string array that
 * defaults to two built-in titles.
 */
package com.garnevex.qimiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentStatePagerAdapter {

	private ArrayList<Fragment> fragments;
	private String[] titles = new String[]{"我的游记", "热门活动"};

	public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments
			, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int i) {
		return fragments == null ? null : fragments.get(i);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are indexed by page position, so the array needs at least as many entries as
		// getCount returns.
		return titles[position];
	}

}
