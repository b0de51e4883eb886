/*
 * Handles clicks for two separate actions, chosen by kind. Kind 0 treats target as a MainActivity:
 * it puts a fixed link on the clipboard, shows a confirmation toast and opens the same link with
 * an ACTION_VIEW intent. Kind 1 treats target as a DialogHelper and dismisses it. Any other kind
 * throws, and a target of the wrong type fails its cast.
 */
package unnamed

import com.dorbelio.seelm.R

/**
 * Click listener shared by two call sites, selected by [kind]:
 * 0 copies the download link, shows a toast and opens the link; 1 dismisses a dialog.
 */
class UmtrackLinkClickListener(
    val kind: Int,
    val target: Any?,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> {
                val activity = target as com.dorbelio.seelm.mvvm.view.activity.MainActivity
                // The copy happens before the toast and the launch, so the link is already on the
                // clipboard even if starting the activity then fails.
                val cm = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                cm.setPrimaryClip(
                    android.content.ClipData.newPlainText("Label", "https://at.umtrack.com/H1rauC"),
                )
                val string = activity.resources.getString(R.string.umtrack_copy_success)
                // The resource text goes through the decoder before it is shown.
                app.pay.bridge.ToastUtil.show(
                    activity,
                    if (string != null) app.pay.bridge.ScrambledStringDecoder.decodeWithSalt(string, "") else "",
                )
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://at.umtrack.com/H1rauC"),
                )
                (target as com.dorbelio.seelm.mvvm.view.activity.MainActivity).startActivity(intent)
            }
            // The cast throws if target is not a DialogHelper.
            1 -> (target as app.imagepick.DialogHelper).dismiss()
            else -> throw NullPointerException()
        }
    }
}
