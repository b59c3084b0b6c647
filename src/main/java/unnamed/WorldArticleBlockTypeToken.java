/*
 * Gives Gson JsonListData<ArticleBlock> so WorldDataListener can parse pages of article blocks
 * into typed elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garnevex.common.bean.ArticleBlock;
import com.garnevex.common.bean.JsonListData;

class WorldArticleBlockTypeToken extends TypeToken<JsonListData<ArticleBlock>> {
        final WorldDataListener owner;

        WorldArticleBlockTypeToken(WorldDataListener owner) {
            super();
            this.owner = owner;
        }

    }
