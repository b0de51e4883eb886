package app.fragment

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Gson helpers. Each returns null instead of throwing when the text or object does not convert.
 */
object CacheSerializer {
    private val gson = Gson()

    @JvmStatic
    fun serialize(value: Any?): String? = try {
        // Gson turns a null value into the text "null".
        gson.toJson(value)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun toJson(value: Any?): String? = serialize(value)

    @JvmStatic
    fun toText(value: Any?): String? = serialize(value)

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
        // A null or empty json makes Gson return null rather than throw.
        gson.fromJson(json, cls)
    } catch (e: Exception) {
        null
    }

    /**
     * Parses into the token's generic type.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: TypeToken<T>): T? = try {
        // type.type keeps the generic arguments, for example List<Comic> instead of a bare List.
        gson.fromJson<T>(json, type.type)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> fromText(json: String?, cls: Class<T>): T? = fromJson(json, cls)

    @JvmStatic
    fun <T> parseJson(json: String?, cls: Class<T>): T? = fromJson(json, cls)

    /**
     * Converts an object to another class with the same JSON shape.
     */
    @JvmStatic
    fun <T> convert(value: Any?, cls: Class<T>): T? = fromJson(serialize(value), cls)

    @JvmStatic
    fun <T> deserialize(value: Any?, cls: Class<T>): T? = convert(value, cls)

    /**
     * A deep copy, or a conversion, through JSON into the token's generic type.
     */
    @JvmStatic
    fun <T> copy(value: Any?, type: TypeToken<T>): T? = try {
        // If serializing fails it yields null, and parsing null gives null, so a failure at either
        // step ends as null.
        gson.fromJson<T>(serialize(value), type.type)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> convertBean(value: Any?, type: TypeToken<T>): T? = copy(value, type)

    /**
     * Logs an object as JSON.
     */
    @JvmStatic
    fun printJson(value: Any?) {
        // A failed serialize logs the word null.
        Log.d("CacheSerializer", serialize(value).toString())
    }

    /**
     * This delegates to CacheStore, where the key names both the file and the entry.
     */
    @JvmStatic
    fun <T> get(context: Context, key: String, type: TypeToken<T>): T? = CacheStore.get(context, key, type)

    /**
     * Analytics events, handed to [EventReporter].
     */
    @JvmStatic
    fun save(event: JSONObject) = EventReporter.report(event)

    /**
     * Same as save: the event is only written to the log.
     */
    @JvmStatic
    fun logEvent(event: JSONObject) = EventReporter.report(event)
}
