/*
 * Pages header articles, building a new HeaderImageFragment for each position.
 */
package com.garnevex.qimiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.fragment.HeaderImageFragment;

import java.util.List;

public class HeaderFragmentAdapter extends FragmentStatePagerAdapter {

	private List<Article> articles;

	public HeaderFragmentAdapter(FragmentManager fm, List<Article> articles) {
		super(fm);
		this.articles = articles;
	}

	@Override
	public Fragment getItem(int i) {
		// The modulo maps the index into the list, e.g. i = 4 with 3 articles gives article 1.
		return HeaderImageFragment.newInstance(articles.get(i % articles.size()));
	}

	@Override
	public int getCount() {
		return articles.size();
	}

}
