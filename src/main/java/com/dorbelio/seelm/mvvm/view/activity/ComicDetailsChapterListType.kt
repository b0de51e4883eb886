/*
 * Gson type token capturing List<ChapterList> for generic chapter-list deserialization.
 */
package com.dorbelio.seelm.mvvm.view.activity

import com.dorbelio.seelm.mvvm.model.bean.ChapterList
import com.google.gson.reflect.TypeToken

class ComicDetailsChapterListType : TypeToken<List<ChapterList>>()
