/*
 * Gives Gson JsonListData<TravelNoteJson>, the date-grouped shape RecommendDataListener parses;
 * the owner field only records that listener.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.qimiao.bean.TravelNoteJson;

class RecommendTravelNoteTypeToken extends TypeToken<JsonListData<TravelNoteJson>>{
        RecommendDataListener owner;
        RecommendTravelNoteTypeToken(RecommendDataListener owner) {
            super();
            this.owner = owner;
        }
    }
