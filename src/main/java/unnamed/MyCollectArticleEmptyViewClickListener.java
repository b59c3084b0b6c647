/*
 * Click listener set on the whole empty view of MyCollectArticleEmptyLayout; it keeps the layout
 * and fragment, and its onClick body is empty.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.MyCollectArticleFragment;

class MyCollectArticleEmptyViewClickListener implements View.OnClickListener{
	final MyCollectArticleFragment fragment;
	final MyCollectArticleEmptyLayout layout;
	MyCollectArticleEmptyViewClickListener(MyCollectArticleEmptyLayout layout,MyCollectArticleFragment fragment){
		this.layout=layout;
		this.fragment=fragment;
	}
	@Override
	public void onClick(View view) {

	}
}
