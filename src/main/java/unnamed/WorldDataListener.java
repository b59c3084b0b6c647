/*
 * Handles pages of article blocks for the world screen. Mode 0 stores the parsed list as the
 * fragment's block list with a new adapter, and any other mode appends to that list and notifies
 * the adapter. The empty and error screens take the banner into account: they appear only when the
 * view pager has no children and no blocks are loaded.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.adapter.WorldAdapterNew;
import com.garnevex.qimiao.fragment.WorldFragment;

public class WorldDataListener implements DataListener {

        WorldFragment fragment;
        int loadMode;

        public WorldDataListener(WorldFragment fragment,int mode) {
            this.fragment = fragment;
            this.loadMode = mode;
        }

        @Override
        public void onDataReady(Object data) {
            try {
                // Both spinners are closed before parsing, so they stop even if parsing throws.
                WorldFragment.getLoadingLayout(fragment).hide();
                WorldFragment.getListView(fragment).onRefreshComplete();
                Gson gson = new Gson();
                JsonListData<ArticleBlock> jdata = gson.fromJson(data.toString(), new WorldArticleBlockTypeToken(this).getType());
                LogManager.d(WorldFragment.getLogTag(), data.toString());
                int errorCode = jdata.error_code;
                if (errorCode == HttpConstant.ResultCode.OK
                        || errorCode == HttpConstant.ResultCode.DATA_NULL) { // 如果返回0
                    // 则数据正常
                    if (errorCode != HttpConstant.ResultCode.DATA_NULL
                            && jdata.data != null && jdata.data.size() != 0) {

                        // The offset grows by 10 per non-empty response, e.g. from 0 to 10,
                        // however many blocks came back.
                        WorldFragment.setPage(fragment, WorldFragment.getPage(fragment) + 10);
                        if (loadMode == 0) {
                            // The parsed list itself is stored as the block list, and later
                            // appends add to it.
                            WorldFragment.setArticleBlocks(fragment, jdata.data);
                            WorldFragment.getFootLoadHelper(fragment).setResultSize(jdata.data.size());
                            WorldFragment.setAdapter(fragment, new WorldAdapterNew(fragment.getActivity(), WorldFragment.getArticleBlocks(fragment)));
                            WorldFragment.getListView(fragment).setAdapter(WorldFragment.getAdapter(fragment));
                        } else {
                            WorldFragment.getArticleBlocks(fragment).addAll(jdata.data);
                            WorldFragment.getAdapter(fragment).notifyDataSetChanged();
                            WorldFragment.getFootLoadHelper(fragment).setResultSize(jdata.data.size());
                        }
                    } else {
                        // On mode 0 the empty view appears only if neither banner pages nor blocks
                        // exist; otherwise the footer gets a result size of 0.
                        if (loadMode == 0
                                && (fragment.viewPager.getChildCount() <= 0 && (WorldFragment.getArticleBlocks(fragment) == null || WorldFragment.getArticleBlocks(fragment)
                                .size() == 0))) {
                            WorldFragment.getLoadingLayout(fragment).showEmpty("");
                        } else {
                            WorldFragment.getFootLoadHelper(fragment).setResultSize(0);
                        }
                    }
                    // Returning for both OK and DATA_NULL leaves onNoData to exceptions and other
                    // codes.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onNoData(0);
        }

        @Override
        public void onNoData(int msgType) {
            WorldFragment.getListView(fragment).onRefreshComplete();
            // A failed mode 0 load shows the error only when banner and list are both empty; other
            // modes use the footer's network error.
            if (loadMode == 0) {
                if (fragment.viewPager.getChildCount() <= 0 && (WorldFragment.getArticleBlocks(fragment) == null || WorldFragment.getArticleBlocks(fragment).size() == 0)) {
                    WorldFragment.getLoadingLayout(fragment).showError();
                }
            } else {
                WorldFragment.getFootLoadHelper(fragment).showNetError();
            }

        }
    }
