/*
 * Saves the checkbox on every toggle, so unchecking it again writes true back. MyConfig.init must
 * have run first.
 */
package unnamed;

import android.widget.CompoundButton;

import config.MyConfig;

/**
 * The inline player's "don't ask again" box: checked stores false under key_no_wifi_play_alert.
 */
public class MobileNetAlertListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MyConfig.setNormalValue("key_no_wifi_play_alert", !isChecked);
    }
}
