/*
 * Retry click handler for the world screen that reloads from offset 0 with the flag false.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.WorldFragment;

public class WorldRetryClickListener implements View.OnClickListener {

        WorldFragment fragment;

        public WorldRetryClickListener(WorldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            WorldFragment.loadPageOf(fragment, 0, false);
        }
    }
