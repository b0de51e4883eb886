/*
 * Gson type token capturing List<ChapterList> for reader-side chapter deserialization.
 */
package com.dorbelio.seelm.mvvm.view.activity

import com.dorbelio.seelm.mvvm.model.bean.ChapterList
import com.google.gson.reflect.TypeToken

class ComicReadChapterListType : TypeToken<List<ChapterList>>()
