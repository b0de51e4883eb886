/*
 * Gson type token used to deserialize a single Comic object.
 */
package com.dorbelio.seelm.mvvm.view.activity

import com.dorbelio.seelm.mvvm.model.bean.Comic
import com.google.gson.reflect.TypeToken

class ComicReadComicType : TypeToken<Comic>()
