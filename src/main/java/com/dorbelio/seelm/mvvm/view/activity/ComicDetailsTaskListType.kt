/*
 * Gson type token capturing List<Task.Item> for generic task-list deserialization.
 */
package com.dorbelio.seelm.mvvm.view.activity

import com.dorbelio.seelm.mvvm.model.bean.Task
import com.google.gson.reflect.TypeToken

class ComicDetailsTaskListType : TypeToken<List<Task.Item>>()
