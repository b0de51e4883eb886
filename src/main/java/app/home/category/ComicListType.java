/*
 * Captures List<? extends Comic> as a runtime type for deserializing cached comics.
 */
package app.home.category;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ComicListType extends TypeToken<List<? extends Comic>> {
}
