/*
 * Handles responses for the recommended travel-note feed: mode 0 rebuilds the fragment's lists and
 * adapter, and any other mode appends to them. Each response holds date groups whose items are
 * flattened into one note list. dateMaps records the index where each new date begins, and
 * pageTitles tracks dates already seen. Exceptions and error codes other than OK or DATA_NULL end
 * in onNoData.
 */
package unnamed;

import com.google.gson.Gson;
import com.garnevex.common.DataListener;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.tools.LogManager;
import com.garnevex.qimiao.adapter.TravelNoteAdapter;
import com.garnevex.qimiao.bean.TravelNoteJson;
import com.garnevex.qimiao.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendDataListener implements DataListener {

        RecommendFragment fragment;
        int loadMode;

        public RecommendDataListener(RecommendFragment fragment,int mode) {
            this.fragment = fragment;
            this.loadMode = mode;
        }

        @Override
        public void onDataReady(Object data) {
            try {
                // Both spinners are closed before parsing, so they stop even if parsing throws.
                RecommendFragment.getLoadingLayout(fragment).hide();
                RecommendFragment.getRefreshListView(fragment).onRefreshComplete();
                Gson gson = new Gson();
                // The TypeToken keeps the element type; malformed JSON or a null jdata throws
                // inside the try and leads to onNoData.
                JsonListData<TravelNoteJson> jdata = gson.fromJson(data.toString(), new RecommendTravelNoteTypeToken(this).getType());

                LogManager.d(RecommendFragment.getLogTag(), data.toString());
                int errorCode = jdata.error_code;
                if (errorCode == HttpConstant.ResultCode.OK || errorCode == HttpConstant.ResultCode.DATA_NULL) { // 如果返回0
                    // 则数据正常
                    if (errorCode != HttpConstant.ResultCode.DATA_NULL
                            && jdata.data != null && jdata.data.size() != 0) {

                        // The offset grows by 10 per non-empty response whatever the item count:
                        // 0, then 10, then 20.
                        RecommendFragment.setCurrentPage(fragment, RecommendFragment.getCurrentPage(fragment) + 10);
                        if (loadMode == 0) {
                            // Fresh containers drop everything shown before, so a reload does not
                            // duplicate notes or headers.
                            RecommendFragment.setTravelNotes(fragment, new ArrayList());
                            RecommendFragment.setDateMaps(fragment, new HashMap());
                            RecommendFragment.setPageTitles(fragment, new ArrayList());
                            List<TravelNote> travelNotes = new ArrayList<>();
                            for (TravelNoteJson tj : jdata.data) {
                                if (!RecommendFragment.getPageTitles(fragment).contains(tj.date)) {
                                    LogManager.d("lequdate", " mTravelNotes.size() " + RecommendFragment.getTravelNotes(fragment).size() + " tj.date " + tj.date);
                                    // The key is the note count before this group is added, i.e.
                                    // its first note's position: a first date with 3 notes maps 0,
                                    // and the next date maps 3.
                                    RecommendFragment.getDateMaps(fragment).put(RecommendFragment.getTravelNotes(fragment).size(), tj.date);
                                    RecommendFragment.getPageTitles(fragment).add(tj.date);
                                }
                                // The local list counts only this response's notes for
                                // setResultSize; the fragment's list holds all of them.
                                travelNotes.addAll(tj.items);
                                RecommendFragment.getTravelNotes(fragment).addAll(tj.items);
                            }
                            RecommendFragment.getFootLoadHelper(fragment).setResultSize(travelNotes.size());
                            RecommendFragment.setAdapter(fragment, new TravelNoteAdapter(fragment.getActivity(),
                                    RecommendFragment.getTravelNotes(fragment), RecommendFragment.getDateMaps(fragment)));
                            RecommendFragment.getRefreshListView(fragment).setAdapter(RecommendFragment.getAdapter(fragment));

                        } else {
                            List<TravelNote> travelNotes = new ArrayList<>();
                            for (TravelNoteJson tj : jdata.data) {
                                // pageTitles persists across appends, so a date already headed on
                                // an earlier page gets no second header.
                                if (!RecommendFragment.getPageTitles(fragment).contains(tj.date)) {
                                    RecommendFragment.getDateMaps(fragment).put(RecommendFragment.getTravelNotes(fragment).size(), tj.date);
                                    RecommendFragment.getPageTitles(fragment).add(tj.date);
                                }
                                travelNotes.addAll(tj.items);
                                RecommendFragment.getTravelNotes(fragment).addAll(tj.items);
                            }

                            // Append mode keeps the existing adapter and only notifies it.
                            RecommendFragment.getAdapter(fragment).notifyDataSetChanged();
                            RecommendFragment.getFootLoadHelper(fragment).setResultSize(travelNotes.size());
                        }
                        // Returning keeps the success path out of onNoData below.
                        return;
                    } else {
                        // For DATA_NULL or an empty list, the empty view appears only on a mode 0
                        // load with nothing yet shown; otherwise the footer is told zero results
                        // arrived.
                        if (loadMode == 0
                                && (RecommendFragment.getTravelNotes(fragment) == null || RecommendFragment.getTravelNotes(fragment).size() == 0)) {
                            RecommendFragment.getLoadingLayout(fragment).showEmpty("");
                            return;
                        } else {
                            RecommendFragment.getFootLoadHelper(fragment).setResultSize(0);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onNoData(0);
        }

        @Override
        public void onNoData(int msgType) {
            RecommendFragment.getRefreshListView(fragment).onRefreshComplete();
            // Mode 0 shows the full-screen error only when no notes exist, so a failed reload
            // keeps the current list; other modes report through the footer.
            if (loadMode == 0) {
                if (RecommendFragment.getTravelNotes(fragment) == null || RecommendFragment.getTravelNotes(fragment).size() == 0) {
                    RecommendFragment.getLoadingLayout(fragment).showError();
                }
            } else {
                RecommendFragment.getFootLoadHelper(fragment).showNetError();
            }
        }
    }
