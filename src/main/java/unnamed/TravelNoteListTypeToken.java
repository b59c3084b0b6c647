/*
 * Gives Gson the full generic type JsonListData<TravelNote> for parsing a list of travel notes;
 * the owner field only holds the listener passed in.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;

/**
 * Subclassing TypeToken keeps the generic type, so Gson can build JsonListData<TravelNote>.
 */
class TravelNoteListTypeToken extends TypeToken<JsonListData<TravelNote>> {
    final YoujiDataListener owner;

    TravelNoteListTypeToken(YoujiDataListener owner) {
        super();
        this.owner = owner;
    }
}
