/*
 * Subclassing TypeToken fixes JsonListData<ArticleBlock> as the generic superclass, letting Gson
 * recover the element type erased at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.bean.JsonListData;
import com.garnevex.qimiao.fragment.MoreListFragment;

public class MoreListTypeToken extends TypeToken<JsonListData<ArticleBlock>>{
	final MoreListFragment fragment;
	public MoreListTypeToken(MoreListFragment fragment){
		this.fragment=fragment;
	}
}
