package app.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Keeps the live activities (each base activity adds itself on create and removes itself on
 * destroy) and starts activities from the top one. Once the list is empty, the application
 * context kept from the last added activity starts them in a new task.
 */
object ActivityRouter {
    private var appContext: Context? = null

    @JvmField
    val activities: MutableList<Activity> = object : ArrayList<Activity>() {
        // Every add records the application context, so starting still works after the last
        // activity has gone.
        override fun add(element: Activity): Boolean {
            appContext = element.applicationContext
            return super.add(element)
        }
    }

    /**
     * This is a second name for the same list, not a copy.
     */
    @JvmField
    val activityStack: MutableList<Activity> = activities

    @JvmField
    val instance: ActivityRouter = this

    @JvmStatic
    @JvmOverloads
    fun start(cls: Class<*>, bundle: Bundle? = null) {
        val top = activities.lastOrNull()
        // At least one activity must have been added since the process began; otherwise the !!
        // throws a NullPointerException.
        val context: Context = top ?: appContext!!
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (top == null) {
            // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Kotlin callers can write start<SomeActivity>() without passing a Class.
     */
    inline fun <reified T : Activity> start() = start(T::class.java)

    /**
     * This and the variants below do exactly what start does.
     */
    @JvmStatic
    @JvmOverloads
    fun open(cls: Class<*>, bundle: Bundle? = null) = start(cls, bundle)

    @JvmStatic
    @JvmOverloads
    fun navigate(cls: Class<*>, bundle: Bundle? = null) = start(cls, bundle)

    @JvmStatic
    fun navigateTo(cls: Class<*>) = start(cls)

    @JvmStatic
    @JvmOverloads
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) = start(cls, bundle)

    @JvmStatic
    fun startWithBundle(cls: Class<*>, bundle: Bundle?) = start(cls, bundle)

    @JvmStatic
    fun startActivityWithExtras(cls: Class<*>, bundle: Bundle?) = start(cls, bundle)

    @JvmStatic
    @JvmOverloads
    fun openActivity(cls: Class<*>, bundle: Bundle? = null) = start(cls, bundle)

    /**
     * True while an activity of exactly this class is in the list.
     */
    @JvmStatic
    fun isActivityOpened(cls: Class<*>): Boolean = activities.any { it.javaClass == cls }

    /**
     * Only hands back the router; the login page itself is started by the next call.
     */
    @JvmStatic
    fun prepareLogin(): ActivityRouter = this
}
