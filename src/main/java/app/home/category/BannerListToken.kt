/*
 * Gson type token carrying List<BannerInfo> for cached banner deserialization.
 */
package app.home.category

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo
import com.google.gson.reflect.TypeToken

class BannerListToken : TypeToken<List<BannerInfo>>()
