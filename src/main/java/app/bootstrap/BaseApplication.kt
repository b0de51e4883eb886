/*
 * Sets up shared app state when the process starts. MultiDex is installed as the base context
 * attaches, and each non-main process gets its own WebView data directory. The App's header object
 * is then filled with build, device and derived identity values. An OkHttp builder carrying the
 * header interceptor and a request logger backs a Retrofit instance, and both are kept in the
 * companion statics. The class casts itself to App, so onCreate throws ClassCastException unless
 * the running application is an App.
 */
package app.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.dorbelio.seelm.app.App
import com.google.gson.Gson
import com.melvitix.tools.R

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import app.ui.RequestLogger
import app.common.GlobalState
import app.common.HeaderInterceptor

abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext so secondary dex files can be loaded before onCreate
        // touches any class in them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Each process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Finds the process name by matching this pid against the running app processes; any
            // exception gives null, which skips the suffix step.
            val processName = try {
                var pName: String? = null
                val am = getSystemService(Context.ACTIVITY_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
                val process = (am as ActivityManager).runningAppProcesses
                for (info in process) {
                    if (info.pid == android.os.Process.myPid()) {
                        pName = info.processName
                        break
                    }
                }
                pName
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The main process, whose name equals the package name, keeps the default directory.
            // On API 28 and later, processes cannot share a WebView data directory, so each other
            // process uses its own name as the suffix.
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // The builder is stored in the shared static before it is configured, so other code
        // reading it after onCreate sees the interceptors and timeout.
        builder = OkHttpClient.Builder()
        (this as App).apply {
            header.setApplicationId("com.dorbelio.seelm")
            header.setVersionName("6.7.0")
            header.setVersionCode(57)
            header.setDeviceId(GlobalState.channel)
            header.setBrand(Build.BRAND)
            header.setModel(Build.MODEL)
            header.setRelease(Build.VERSION.RELEASE)
            header.setChannel(applicationContext.getString(R.string.channel))
            header.setOs("Android")
            header.mac = ""
            header.imei = ""

            // MD5 hex of the channel followed by the app name (R.string.app_name)
            val md5Input = applicationContext.getString(R.string.channel) + resources.getString(com.dorbelio.seelm.R.string.app_name)
            val hexBuilder = StringBuilder()
            val md5 = try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(md5Input.toByteArray())
                for (b in digest.digest()) {
                    // Kotlin bytes are signed, so adding 256 maps -1 to 255. A leading zero keeps
                    // each byte at two hex digits, for example 10 becomes "0a", so the 16-byte
                    // digest gives 32 characters.
                    var value = b.toInt()
                    if (value < 0) {
                        value += 256
                    }
                    if (value < 16) {
                        hexBuilder.append("0")
                    }
                    hexBuilder.append(Integer.toHexString(value))
                }
                hexBuilder.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // If MD5 is unavailable, setMd5 receives null.
                null
            }
            header.setMd5(md5)

            // App name (R.string.app_name) sent as comma-separated character codes
            val appName = resources.getString(com.dorbelio.seelm.R.string.app_name)
            val charCodes = StringBuffer()
            val chars = appName.toCharArray()
            // Appends each char's UTF-16 code, with a comma after every code but the last, so "Ab"
            // gives "65,98"; an empty name gives an empty string.
            for (i in chars.indices) {
                if (i != chars.size - 1) {
                    charCodes.append(chars[i].toInt())
                    charCodes.append(",")
                } else {
                    charCodes.append(chars[i].toInt())
                }
            }
            header.setAppName(charCodes.toString())
        }
        val headerInterceptor = HeaderInterceptor(this as App)
        builder
            .addInterceptor(headerInterceptor)
            .addInterceptor(RequestLogger.interceptor)
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(20, TimeUnit.SECONDS)

        // A system property can override the base URL. Retrofit's baseUrl throws unless the URL
        // path ends in "/".
        val baseUrl = System.getProperty("seelm.api.url", "https://api.reader.example/")
        // Retrofit uses the first converter that accepts a type. Registering scalars before Gson
        // keeps String bodies as plain text instead of sending them through Gson.
        retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    companion object {
        /**
         * Both values are lateinit, so reading either before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var retrofit: Retrofit
        @JvmStatic lateinit var builder: OkHttpClient.Builder
    }
}
