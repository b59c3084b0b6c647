/*
 * Per-row click handler for WorldAdapterNew that picks the action by the clicked view's id.
 * face_iv and face_iv1 open article 0 of the row at position, face_iv2 opens article 1, and
 * group_more_layout opens WorldMoreActivity.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.bean.More;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.WebViewActivity;
import com.garnevex.qimiao.WorldMoreActivity;
import com.garnevex.qimiao.adapter.WorldAdapterNew;

public class WorldItemClickListener implements View.OnClickListener{
	final WorldAdapterNew adapter;
	int position;
	public WorldItemClickListener(WorldAdapterNew adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		try{
			switch (v.getId()) {
			case R.id.face_iv://左一篇文章
				WebViewActivity.start(adapter.mContext, adapter.mList.get(position).articles.get(0));
				break;
			case R.id.face_iv1:
				WebViewActivity.start(adapter.mContext, adapter.mList.get(position).articles.get(0));
				break;
			case R.id.face_iv2:
				WebViewActivity.start(adapter.mContext, adapter.mList.get(position).articles.get(1));				
				break;
			case R.id.group_more_layout:
				// Builds a More from the row's title and more URL for WorldMoreActivity.
				More more = new More();
				more.title=adapter.mList.get(position).title;
				more.url=adapter.mList.get(position).more;
				WorldMoreActivity.start(adapter.mContext, more);
				break;
			default:
				break;
			}
		}catch(Exception e){
			// A row with fewer articles throws IndexOutOfBoundsException, which lands here and is
			// only printed.
			e.printStackTrace();
		}
	}
}
