/*
 * Retry click handler for the recommend screen that reloads from offset 0 with the flag false.
 */
package unnamed;

import android.view.View;

import com.garnevex.qimiao.fragment.RecommendFragment;

public class RecommendRetryClickListener implements View.OnClickListener{

        RecommendFragment fragment;

        public RecommendRetryClickListener(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            RecommendFragment.loadDataFor(fragment, 0, false);
        }
    }
