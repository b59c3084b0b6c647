/*
 * getType() hands Gson JsonListData<Comment>, so comment list responses deserialize into typed
 * Comment elements; the fragment field only records the creator.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.qimiao.fragment.MyCommentFragment;

public class MyCommentTypeToken extends TypeToken<JsonListData<Comment>>{
    MyCommentFragment fragment;
    public MyCommentTypeToken(MyCommentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
