/*
 * Stores the inverse of a checkbox under key_no_wifi_play_alert: checking the box saves false and
 * unchecking it saves true.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garnevex.qimiao.YoujiDetailActivity;

import config.MyConfig;

public class NoWifiAlertListener implements CompoundButton.OnCheckedChangeListener {
	final YoujiDetailActivity activity;

	public NoWifiAlertListener(YoujiDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			MyConfig.setNormalValue("key_no_wifi_play_alert", false);
		} else {
			MyConfig.setNormalValue("key_no_wifi_play_alert", true);
		}

	}

}
