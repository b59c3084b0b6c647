/*
 * Gives Gson JsonListData<Article> for the banner responses that WorldBannerDataListener parses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.Article;
import com.garnevex.common.bean.JsonListData;

class WorldBannerTypeToken extends TypeToken<JsonListData<Article>> {
    final WorldBannerDataListener owner;

    WorldBannerTypeToken(WorldBannerDataListener owner) {
        super();
        this.owner = owner;
    }

}
