/*
 * Item-click handler bound to a CommentActivity; onItemClick has an empty body, so a row click has
 * no effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnevex.qimiao.CommentActivity;

public class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final CommentActivity activity;
    public CommentItemClickListener( CommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }
    
}
