/*
 * Supplies the list plumbing shared by the adapters: the item list, a layout inflater taken from
 * the context, and an optional placeholder bitmap decoded from a resource. Subclasses implement
 * getView and read mList, mInflater and mImageDefault directly.
 */
package com.garnevex.qimiao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.garnevex.common.tools.BitmapTools;

import java.util.List;

public abstract class BaseAdapterEx<T> extends BaseAdapter {
	protected static String TAG = BaseAdapterEx.class.getSimpleName();

	public Context mContext;
	protected LayoutInflater mInflater;
	public List<T> mList = null;
	protected Bitmap mImageDefault = null;

	public BaseAdapterEx(Context context, List<T> list) {
		this.mList = list;
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public BaseAdapterEx(Context context, List<T> list, int defaultResId) {
		this.mList = list;
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageDefault = BitmapTools.decodeResource(mContext, defaultResId);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives null instead of throwing when the list is null or the position is at or past its
		// size; e.g. position 3 with 3 items returns null.
		return mList == null ? null
				: mList.size() > position ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Frees the placeholder from the three-argument constructor and leaves mImageDefault null for
	 * any later binding.
	 */
	public void releaseData() {
		if (mImageDefault != null) {
			mImageDefault.recycle();
			mImageDefault = null;
		}
	}

}
