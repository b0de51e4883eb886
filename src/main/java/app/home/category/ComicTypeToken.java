/*
 * Gson TypeToken capturing List<? extends Comic>, used to restore a cached comic page.
 */
package app.home.category;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ComicTypeToken extends TypeToken<List<? extends Comic>> {
}
