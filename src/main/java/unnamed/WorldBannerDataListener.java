/*
 * Fills the world screen's banner from a list of articles. A non-empty OK response replaces the
 * pager adapter, rebinds the indicator and restarts auto-scroll. DATA_NULL or an empty list
 * returns with the banner untouched. Parse errors and other codes reach onNoData, and the banner
 * stays as it was.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.adapter.HeaderFragmentAdapter;
import com.garnevex.qimiao.fragment.WorldFragment;

public class WorldBannerDataListener implements DataListener {

        WorldFragment fragment;
        public WorldBannerDataListener(WorldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataReady(Object data) {
            try {
                Gson gson = new Gson();
                JsonListData<Article> jdata = gson.fromJson(data.toString(), new WorldBannerTypeToken(this).getType());
                LogManager.d(WorldFragment.getLogTag(), data.toString());
                int errorCode = jdata.error_code;
                if (errorCode == HttpConstant.ResultCode.OK
                        || errorCode == HttpConstant.ResultCode.DATA_NULL) { // 如果返回0
                    // 则数据正常
                    if (errorCode != HttpConstant.ResultCode.DATA_NULL
                            && jdata.data != null && jdata.data.size() != 0) {

                        // Auto-scroll is stopped before the adapter is swapped, and started again
                        // once adapter and indicator agree.
                        fragment.viewPager.stopAutoScroll();
                        // The loading layout is hidden here only when banner articles arrive.
                        WorldFragment.getLoadingLayout(fragment).hide();

                        fragment.viewPager.setAdapter(new HeaderFragmentAdapter(fragment.getFragmentManager(), jdata.data));
                        // The indicator is bound at page 0 with a count equal to the article
                        // count: 5 articles give a count of 5.
                        fragment.indicator.setViewPager(fragment.viewPager,0);
                        fragment.indicator.setMaxCount(jdata.data.size());
                        fragment.viewPager.startAutoScroll();

                    }
                    // This return also covers DATA_NULL and empty lists, so only exceptions and
                    // other codes reach onNoData.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onNoData(0);
        }

        @Override
        public void onNoData(int msgType) {

        }
    }
