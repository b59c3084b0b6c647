/*
 * Subclassing TypeToken keeps the full generic type JsonListData<TravelNote> at runtime, so Gson
 * can parse the list items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;

class TravelNoteTypeToken extends TypeToken<JsonListData<TravelNote>> {

	final DetailLoadListener outer;

	TravelNoteTypeToken(DetailLoadListener outer) {
		super();
		this.outer = outer;
	}

}
