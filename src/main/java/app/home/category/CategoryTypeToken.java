/*
 * Gson TypeToken capturing List<? extends Category>, used to restore cached category lists.
 */
package app.home.category;

import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryTypeToken extends TypeToken<List<? extends Category>> {
}
