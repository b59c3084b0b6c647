/*
 * Watches the comment box of YoujiDetailActivity. Only the after-change callback acts, and it
 * rechecks the whole text each time rather than the edited range.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnevex.qimiao.YoujiDetailActivity;

/**
 * Enables the send button only while the comment box holds text.
 */
public class YoujiCommentTextWatcher implements TextWatcher {
	final YoujiDetailActivity activity;

	public YoujiCommentTextWatcher(YoujiDetailActivity activity) {
		super();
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
		// trim drops spaces and control characters, so text of three spaces or only newlines
		// counts as empty and disables the button.
		YoujiDetailActivity.getSendButton(activity).setEnabled(s.toString().trim().length() > 0);
	}

}
