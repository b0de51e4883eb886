package app.fragment

import android.util.Log
import org.json.JSONObject

/**
 * Analytics events are only written to the log.
 */
object EventReporter {
    @JvmStatic
    fun report(event: JSONObject) {
        // The event is logged at info level, and nothing else is done with it.
        Log.i("EventReporter", event.toString())
    }
}
