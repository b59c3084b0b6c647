/*
 * Shows one article's face image at full size, center-cropped, with a click listener bound to this
 * fragment. The Article travels in the arguments Bundle under the key layout. newInstance stores
 * it and onCreate reads it back, and onCreateView needs it loaded to fetch the image.
 */
package com.garnevex.qimiao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Article;
import com.garnevex.common.tools.LogManager;

import unnamed.HeaderImageClickListener;

public class HeaderImageFragment extends Fragment {


	private Article article;
	private ImageView imageView;

	private static final String TAG = HeaderImageFragment.class.getSimpleName();
	/**
	 * Use this instead of the constructor so the Article is kept in the arguments Bundle when the
	 * fragment is recreated.
	 */
	public static HeaderImageFragment newInstance(Article article)
	{
		HeaderImageFragment fragment = new HeaderImageFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("layout", article);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onDetach() {
		LogManager.d(TAG, " onDetach");
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		LogManager.d(TAG, " onDestroy");
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if(getArguments()!= null)
		{
			article = (Article) getArguments().getSerializable("layout");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built in code with no layout file, and its click listener receives this
		// fragment.
		imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setOnClickListener(new HeaderImageClickListener(this));
		DataProvider.getInstance().getImage(article.face,
				imageView,2, true, null,600, 0);


		return imageView;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same key the arguments use.
		outState.putSerializable("layout", article);
	}
	/**
	 * Static accessor for the private article field, for code outside this class.
	 */
	public static Article getArticle(HeaderImageFragment fragment) {
		return fragment.article;
	}
}
