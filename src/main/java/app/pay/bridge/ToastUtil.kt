package app.pay.bridge

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.fragment.ActivityRouter

/**
 * One shared toast, reused so that a new message replaces the one showing instead of queueing
 * behind it. A null context or an empty text shows nothing. Calls without a context use the top
 * activity in [ActivityRouter.activities].
 */
object ToastUtil {
    @JvmField
    var toast: Toast? = null

    @JvmStatic
    fun show(context: Context?, text: String?) {
        if (context != null && !text.isNullOrEmpty()) {
            // The toast is made once, from the first context seen, and then reused, so a new text
            // replaces the one showing.
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            }
            // The duration is set again on every call, so the reused toast always shows for the
            // short length.
            toast?.duration = Toast.LENGTH_SHORT
            toast?.setText(text)
            toast?.show()
        }
    }

    @JvmStatic
    fun show(text: String?) = show(ActivityRouter.activities.lastOrNull(), text)

    @JvmStatic
    fun showToast(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showToast(text: String?) = show(text)

    @JvmStatic
    fun showShort(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showMessage(text: String?) = show(text)

    @JvmStatic
    fun showError(text: String?) = show(text)

    @JvmStatic
    fun showErrorToast(text: String?) = show(text)

    @JvmStatic
    fun showWarning(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showOnActivity(activity: Activity?, text: String?) = show(activity, text)

    /**
     * A separate toast with the icon above the text; it is shown even when the text is empty.
     */
    @JvmStatic
    fun showWithIcon(context: Context?, iconRes: Int, text: String?) {
        if (context == null) {
            return
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Padding is in pixels, not dp (40 left and right, 30 top and bottom), so it looks smaller
        // on denser screens.
        layout.setPadding(40, 30, 40, 30)
        // #CC000000 is black with alpha 0xCC, which is 204 of 255, about 80 percent opaque.
        layout.setBackgroundColor(Color.parseColor("#CC000000"))
        val icon = ImageView(context)
        icon.setImageResource(iconRes)
        layout.addView(icon)
        val label = TextView(context)
        label.setTextColor(Color.WHITE)
        label.text = text
        layout.addView(label)
        val iconToast = Toast(context)
        iconToast.duration = Toast.LENGTH_SHORT
        // Setting a custom view on a toast is deprecated, and newer Android versions do not show
        // such toasts from the background.
        @Suppress("DEPRECATION")
        iconToast.view = layout
        iconToast.show()
    }

    @JvmStatic
    fun showWithLayout(activity: Activity?, iconRes: Int, text: String?) = showWithIcon(activity, iconRes, text)
}
