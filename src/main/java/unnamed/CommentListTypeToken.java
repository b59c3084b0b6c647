/*
 * Subclassing TypeToken keeps the full generic type JsonListData<Comment> in the superclass
 * declaration, where Gson can read it despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.JsonListData;

/**
 * Carries JsonListData<Comment> to Gson. The outer field is not read by this class.
 */
class CommentListTypeToken extends TypeToken<JsonListData<Comment>> {
	final CommentListListener outer;

	CommentListTypeToken(CommentListListener outer) {
		super();
		this.outer = outer;
	}
}
