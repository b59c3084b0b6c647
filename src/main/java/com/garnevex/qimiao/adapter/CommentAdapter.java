/*
 * Lists comments in one of two modes chosen by the constructor. The two-argument form sets isMy,
 * uses the own-comment layout and shows each comment's target with an icon and a click handler.
 * The three-argument form uses the plain layout, hides the target and makes the whole row start
 * deletion through CommentDeleteClickListener. Deletion has two steps: delete asks for
 * confirmation, and deleteNet sends the request.
 */
package com.garnevex.qimiao.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.qimiao.R;

import java.util.List;

import unnamed.CommentArticleClickListener;
import unnamed.CommentDeleteClickListener;
import unnamed.CommentDeleteConfirmListener;
import unnamed.CommentDeleteResultListener;
import unnamed.CommentTargetClickListener;

public class CommentAdapter extends BaseAdapterEx<Comment> {

	private boolean isMy;

	public CommentAdapter(Context context, List<Comment> list, int resid) {
		super(context, list, resid);
	}

	/**
	 * No placeholder resource is passed here, so mImageDefault stays null in this mode.
	 */
	public CommentAdapter(Context context, List<Comment> list) {
		super(context, list);
		isMy = true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			if (isMy) {
				convertView = mInflater.inflate(R.layout.item_my_comment, null);
			} else {
				convertView = mInflater.inflate(R.layout.item_comment,
						null);
			}
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 初始化
		Comment comment = mList.get(position);
		viewHolder.timeTv.setText(comment.format_ctime);
		// The reply prefix with the parent user's name is added only when neither user id is "0"
		// and both the parent user and the content exist; otherwise the content is shown as is.
		if ("0".equals(comment.user_id) || "0".equals(comment.puser_id)
				|| comment.puser == null || comment.content == null) {
			viewHolder.contentTv.setText(comment.content);
		} else {
			try {
				String replaceString = "回复:" +
						comment.puser.name + " " + comment.content;
				// The span runs from 0 to the full length, so the prefix and the content both turn
				// grey; if building it fails, the plain content is shown instead.
				SpannableStringBuilder style = new SpannableStringBuilder(replaceString);
				// 设置文字的前景色
				style.setSpan(new ForegroundColorSpan(Color.GRAY), 0,
						replaceString.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				viewHolder.contentTv.setText(style);
			} catch (Exception e) {
				e.printStackTrace();
				viewHolder.contentTv.setText(comment.content);
			}
		}
		if (comment.user != null) {
			viewHolder.nameTv.setText(comment.user.name);
			// The else branch clears the name and sets the placeholder because a recycled row may
			// still hold another user's name and avatar.
			DataProvider.getInstance().getImage(comment.user.logo,
					viewHolder.headerIv, 2,
					true, mImageDefault, 100, 100);
		} else {
			viewHolder.nameTv.setText("");
			viewHolder.headerIv.setImageBitmap(mImageDefault);
		}
		// Only target types 2 and 1 set an icon and a click handler; other types clear them.
		if (isMy) {
			// In this mode comment.target must be non-null, since its title and type are read
			// without a check.
			viewHolder.targetLayout.setVisibility(View.VISIBLE);
			viewHolder.titleTv.setText(comment.target.title);
			if (comment.target.type == 2) {
				viewHolder.targetIv.setImageResource(R.drawable.icon_target_travel_note);
				viewHolder.targetLayout
						.setOnClickListener(new CommentTargetClickListener(this,
								comment));
			} else if (comment.target.type == 1) {
				viewHolder.targetIv.setImageResource(R.drawable.icon_target_article);
				viewHolder.targetLayout
						.setOnClickListener(new CommentArticleClickListener(
								this, comment));
			} else {
				viewHolder.targetIv.setImageDrawable(null);
				viewHolder.targetLayout.setOnClickListener(null);
			}
		} else {
			// The listener is replaced on each bind so a recycled row acts on the comment it now
			// shows.
			viewHolder.rootView
					.setOnClickListener(new CommentDeleteClickListener(this,
							comment));
			viewHolder.targetLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Only opens the yes/no dialog; the negative button has no listener and just dismisses it.
	 */
	public final void delete(Comment comment) {
		new AlertDialog.Builder(mContext).setMessage("是否确定删除")
				.setPositiveButton("是", new CommentDeleteConfirmListener(this,
						comment)).setNegativeButton("否", null).show();
	}

	public final void deleteNet(Comment comment) {
		// The URL carries the comment id, and CommentDeleteResultListener receives the response
		// together with this adapter and the comment.
		String url = URLFactory.getDeleteComment(comment.id);
		DataProvider.getInstance().getData(url, false,
				new CommentDeleteResultListener(this, comment));
	}

	public static class ViewHolder {
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@InjectView(R.id.header_iv) ImageView headerIv;
		@InjectView(R.id.name_tv) TextView nameTv;
		@InjectView(R.id.time_tv) TextView timeTv;
		@InjectView(R.id.content_tv) TextView contentTv;
		@InjectView(R.id.target_iv) ImageView targetIv;
		@InjectView(R.id.title_tv) TextView titleTv;
		@InjectView(R.id.root_view) View rootView;
		@InjectView(R.id.target_layout) RelativeLayout targetLayout;
	}
}
