/*
 * Loads the next page of comments when the list footer asks for more, using the id of the last
 * loaded comment as the page cursor.
 */
package unnamed;

import com.garnevex.qimiao.CommentActivity;
import com.garnevex.widget.ListFootLoadHelper;

public class CommentLoadMoreListener implements ListFootLoadHelper.OnFootLoading {

    final CommentActivity activity;
    public CommentLoadMoreListener( CommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // Does nothing when no comments are loaded yet; a non-numeric id throws
        // NumberFormatException, which is printed, and no page is requested. E.g. a last id of
        // "128" calls loadPageFor(activity, 128).
        if (CommentActivity.getComments(activity) != null
                && CommentActivity.getComments(activity).size() > 0) {
            try {
                int lastID = Integer
                        .parseInt(CommentActivity.getComments(activity)
                                .get(CommentActivity.getComments(activity).size() - 1).id);
                CommentActivity.loadPageFor(activity, lastID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
}
