/*
 * Captures the generic type List<BannerInfo> as a Gson type token for CacheSerializer.copy.
 */
package app.home.recommend;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BannerListType extends TypeToken<List<BannerInfo>> {}
