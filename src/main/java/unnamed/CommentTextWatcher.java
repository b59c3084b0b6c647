/*
 * Watches the comment box in CommentActivity and toggles the send button after every edit; the
 * button is looked up by id on each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnevex.qimiao.CommentActivity;
import com.garnevex.qimiao.R;

/**
 * Enables the send button only while the comment box holds text.
 */
public class CommentTextWatcher implements TextWatcher {

    final CommentActivity activity;
    public CommentTextWatcher( CommentActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes whitespace-only input count as empty: "  " gives length 0 and disables the
        // button.
        activity.findViewById(R.id.send_button).setEnabled(s.toString().trim().length() > 0);
    }

}
