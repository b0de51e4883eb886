package app.home.category

import app.fragment.EventReporter
import org.json.JSONObject

/**
 * Reports a tap on Home's floating ad to analytics, as the home tabs report their showing.
 */
fun reportAdClick() {
    // The key and value are fixed, and EventReporter only logs them.
    EventReporter.report(JSONObject(mapOf("floatingAdClick" to "clickSuccess")))
}
