/*
 * Loads the next page of comments when the list footer asks for more, by passing the last loaded
 * comment's id, parsed as an int, to loadComments.
 */
package unnamed;

import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.YoujiDetailActivity;
import com.garnevex.widget.ListFootLoadHelper;

public class FootLoadListener implements ListFootLoadHelper.OnFootLoading {
	final YoujiDetailActivity activity;

	public FootLoadListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		// With no comments loaded, nothing is requested; a non-numeric last id makes parseInt
		// throw, and the error is only logged.
		if (YoujiDetailActivity.getComments(activity) != null && YoujiDetailActivity.getComments(activity).size() > 0) {
			try {
				int id = Integer.parseInt(((Comment) YoujiDetailActivity.getComments(activity).get(YoujiDetailActivity.getComments(activity).size() - 1)).id);
				YoujiDetailActivity.loadComments(activity, id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
