/*
 * Gson type token for Bean<ChapterDetails>, used in onAdded's cache-hit conversion.
 */
package app.model.typetoken

import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean

class NextChapterTypeToken : TypeToken<Bean<ChapterDetails>>()
