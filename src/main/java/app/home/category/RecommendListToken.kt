/*
 * Gson type token carrying List<Recommend> so cached recommendation lists deserialize.
 */
package app.home.category

import com.dorbelio.seelm.mvvm.model.bean.Recommend
import com.google.gson.reflect.TypeToken

class RecommendListToken : TypeToken<List<Recommend>>()
