/*
 * Gson type token for UploadResultData<UploadResult>; it also keeps a reference to the
 * UploadHttpAction passed to its constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.upload.bean.UploadResult;
import com.garnevex.common.upload.bean.UploadResultData;
import com.garnevex.common.upload.http.UploadHttpAction;

public class UploadResultTypeToken extends TypeToken<UploadResultData<UploadResult>> {
	final UploadHttpAction action;
	public UploadResultTypeToken(UploadHttpAction action) {
		super();
		this.action = action;
	}

}
