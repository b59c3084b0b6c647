package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.fragment.MyCollectYoujiFragment2;

/**
 * The anonymous TypeToken subclass keeps JsonListData<TravelNote> available to Gson at runtime.
 */
public class MyCollectYoujiTypeToken extends TypeToken<JsonListData<TravelNote>> {
    MyCollectYoujiFragment2 fragment;

    public MyCollectYoujiTypeToken(MyCollectYoujiFragment2 fragment) {
        super();
        this.fragment = fragment;
    }
}
