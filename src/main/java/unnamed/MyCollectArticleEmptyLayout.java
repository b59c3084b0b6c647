/*
 * Loading layout whose no-data state, built in the constructor, shows an icon, a message and a
 * recommend link for MyCollectArticleFragment. The inflated view is registered through
 * addNoDataView. The whole view then gets one click listener and the recommend text gets another.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevex.qimiao.R;
import com.garnevex.qimiao.fragment.MyCollectArticleFragment;
import com.garnevex.qimiao.views.MLoadingLayout;

public class MyCollectArticleEmptyLayout extends MLoadingLayout{
	final MyCollectArticleFragment fragment;
	public MyCollectArticleEmptyLayout(MyCollectArticleFragment fragment,Context context,View view) {
		super(context, view);
		this.fragment=fragment;
		// The fragment must be attached, since getActivity() supplies the inflater.
		View empty_view=fragment.getActivity().getLayoutInflater().inflate(R.layout.layout_nodata_with_recommened,null);
		addNoDataView(empty_view);
		ImageView nodata_iv = (ImageView) empty_view.findViewById(R.id.nodata_iv);
		TextView nodata_tv = (TextView) empty_view.findViewById(R.id.nodata_tv);
		TextView recommend_tv=(TextView)empty_view.findViewById(R.id.recommend_tv);
		nodata_tv.setText("您还没有收藏文章哦");
		recommend_tv.setText("先去社区逛逛");
		nodata_iv.setImageResource(R.drawable.no_collect_icon);
		empty_view.setOnClickListener(new MyCollectArticleEmptyViewClickListener(this,fragment));
		recommend_tv.setOnClickListener(new MyCollectArticleRecommendClickListener(this,fragment));
	}
}
