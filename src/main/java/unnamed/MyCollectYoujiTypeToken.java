/*
 * Through getType(), Gson receives the full generic type, so parsing builds TravelNote elements
 * rather than generic maps; the fragment field only records the creator.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.fragment.MyCollectYoujiListFragment;

/**
 * This TypeToken subclass keeps JsonListData<TravelNote> available to Gson at runtime.
 */
public class MyCollectYoujiTypeToken extends TypeToken<JsonListData<TravelNote>> {
    MyCollectYoujiListFragment fragment;

    public MyCollectYoujiTypeToken(MyCollectYoujiListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
