/*
 * Renders saved articles in a list. Each row shows the article's face image, loaded through
 * DataProvider with the inherited placeholder, plus a big and a small title. Tapping the image
 * hands the article to ArticleClickListener.
 */
package com.garnevex.qimiao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Article;
import com.garnevex.qimiao.R;

import java.util.HashMap;
import java.util.List;

import unnamed.ArticleClickListener;

public class CollectWorldAdapter extends BaseAdapterEx<Article> {

	HashMap<Integer, String> mDateMaps;
	private Bitmap mHeaderDefault;
	private int firstVideoIndex = -1;

	public CollectWorldAdapter(Context context, List<Article> list) {
		super(context, list, R.drawable.default_image);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		try {
			Article article = mList.get(position);
			if (view == null) {
				view = mInflater
						.inflate(R.layout.item_collect_article, parent, false);
				// The holder is kept as the row's tag so recycled rows skip the view lookup; the
				// cast below relies on every row being created here.
				view.setTag(new ViewHolder(view));
			}
			holder = (ViewHolder) view.getTag();
			DataProvider.getInstance().getImage(article.face, holder.faceImg,
					2, true, mImageDefault, 0, 0);
			// A new listener is set on each bind because a recycled row must point at the article
			// it now shows, not its previous one.
			holder.faceImg.setOnClickListener(new ArticleClickListener(
					this, article));
			holder.titleTvBig.setText(article.title);
			holder.titleTvSmall.setText(article.short_title);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public static class ViewHolder {
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.face_img) ImageView faceImg;
		@InjectView(R.id.title_small_tv) TextView titleTvSmall;
		@InjectView(R.id.title_big_tv) TextView titleTvBig;
	}
}
