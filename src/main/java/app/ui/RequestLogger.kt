package app.ui

import android.util.Log
import okhttp3.Interceptor

/**
 * Logs one line per request and one per response; bodies are left untouched.
 */
object RequestLogger {
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        Log.d("RequestLogger", "--> ${request.method()} ${request.url()}")
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - startNs) / 1_000_000L
        Log.d("RequestLogger", "<-- ${response.code()} ${response.message()} ${request.url()} (${tookMs}ms)")
        response
    }
}
