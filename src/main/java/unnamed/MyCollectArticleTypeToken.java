/*
 * Captures JsonListData<Article> in a TypeToken subclass so Gson can deserialize the list with its
 * element type intact.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.qimiao.fragment.MyCollectArticleFragment;

public class MyCollectArticleTypeToken extends TypeToken<JsonListData<Article>>{
	final MyCollectArticleFragment fragment;
	public MyCollectArticleTypeToken(MyCollectArticleFragment fragment){
		this.fragment=fragment;
	}
}
