/*
 * Empty layout for MyCollectYoujiFragment that leaves all setup to MyCollectEmptyLayout and keeps
 * a typed fragment reference.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garnevex.qimiao.fragment.MyCollectYoujiFragment;

public class MyCollectYoujiEmptyLayout extends MyCollectEmptyLayout{
	final MyCollectYoujiFragment fragment2;
	public MyCollectYoujiEmptyLayout(MyCollectYoujiFragment fragment,
			Context context, View contentView) {
		super(fragment,context, contentView);
		this.fragment2=fragment;
	}
}
