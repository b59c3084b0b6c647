/*
 * Confirms a comment deletion from a dialog: it closes the dialog first and then passes the
 * comment to the adapter's deleteNet.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.common.bean.Comment;
import com.garnevex.qimiao.adapter.CommentAdapter;

public class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;

	public CommentDeleteConfirmListener(CommentAdapter adapter, Comment comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.dismiss();
		adapter.deleteNet(comment);
	}

}
