/*
 * Touch handler that, whenever a move event arrives, restores the comment input's default hint and
 * hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garnevex.common.tools.VUtils;
import com.garnevex.qimiao.CommentActivity;

public class CommentTouchListener implements View.OnTouchListener {

    final CommentActivity activity;
    public CommentTouchListener( CommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                CommentActivity.getCommentEditText(activity).setHint(CommentActivity.getDefaultHint(activity));
                VUtils.setKeyboardVisibility(activity,
                        CommentActivity.getCommentEditText(activity), false);
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles scrolling
        // and clicks normally.
        return false;
    }

}
