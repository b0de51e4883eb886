package app.ui.listener;

import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Generic TypeToken for {@code List<? extends Task.Item>} used with Gson deserialization.
 * Gson requires a compile-time TypeToken subclass to preserve generic type
 * information at runtime since Java erases generics.
 */
public final class TaskItemListType extends TypeToken<List<? extends Task.Item>> {
}
