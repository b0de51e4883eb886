package app.fragment

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON cache in SharedPreferences: the key names both the preferences file and the entry, as
 * the screens that write these files directly do.
 */
object CacheStore {
    private val gson = Gson()

    /**
     * Null when nothing is stored under the key or the stored text does not parse as the type.
     */
    @JvmStatic
    fun <T> get(context: Context, key: String, type: TypeToken<T>): T? {
        // Each key gets its own preferences file, holding one entry under the same key.
        val json = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null) ?: return null
        return try {
            gson.fromJson<T>(json, type.type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> load(context: Context, key: String, type: TypeToken<T>): T? = get(context, key, type)

    @JvmStatic
    fun <T> read(context: Context, key: String, type: TypeToken<T>): T? = get(context, key, type)

    /**
     * 0 when nothing is stored under the key.
     */
    @JvmStatic
    fun getLong(context: Context, key: String): Long =
        context.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, 0L)

    @JvmStatic
    fun save(context: Context, key: String, value: Any?) {
        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        // A null value is stored as the text "null", which get parses back to null.
        editor.putString(key, gson.toJson(value))
        // apply writes to disk in the background, but a get right after it already sees the new
        // value in memory.
        editor.apply()
    }

    @JvmStatic
    fun write(context: Context, key: String, value: Any?) = save(context, key, value)
}
