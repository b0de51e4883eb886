/*
 * Runs click actions on the comic reader screen, choosing the action by kind and acting on a
 * ComicReadActivityV2 passed as target. Kind 0 only dismisses the activity's loading dialog. Kind
 * 1 dismisses it too, then builds and shows an unlock dialog whose layout depends on the stored
 * unlock count. Kind 2 toggles the activity's autoBuy flag and its checkbox icon, and kind 3 opens
 * VipActivityV3. The unlock dialog's buttons delegate to ComicReadClickListener, and the dialog
 * and both pulse animators are written back to activity fields.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.imagepick.DialogHelper
import app.fragment.ActivityRouter
import app.ui.binding.DialogUnlockChapter2Binding
import app.ui.binding.DialogUnlockChapterBinding
import app.ui.listener.ComicReadCancelListener
import app.pay.bridge.ScalePulseAnimator
import app.pay.bridge.ScrambledStringDecoder
import com.dorbelio.seelm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import unnamed.ComicReadClickListener

/**
 * kind selects the branch in onClick; for every handled kind, target must be a ComicReadActivityV2
 * or the cast throws ClassCastException.
 */
class ComicReadActionListener(val kind: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ComicReadActivityV2
                // The non-null assertion throws if loadingDialog has not been set when this is
                // clicked.
                activity.loadingDialog!!.dismiss()
            }

            1 -> {
                val activity = target as ComicReadActivityV2
                activity.loadingDialog!!.dismiss()

                // Reads the unlock count from the "unLockTimes" preferences file in mode 0; a
                // missing key or any exception during the read yields 50.
                val unlockTimes = try {
                    activity.getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 50)
                } catch (e: Exception) {
                    e.printStackTrace()
                    50
                }

                var dialogView: View

                // A positive count shows the full unlock layout with the count on screen; zero or
                // a negative count shows the second layout. For example, a stored 3 displays "3 ",
                // while a stored 0 takes the else branch.
                if (unlockTimes > 0) {
                    val inflater = activity.layoutInflater
                    // The view is inflated without a parent so it can be handed to DialogHelper,
                    // and its binding is then assembled by hand from the child views.
                    dialogView = inflater.inflate(R.layout.dialog_unlock_chapter, null as ViewGroup?, false)

                    // Each lookup throws a NullPointerException naming the missing resource, so
                    // the layout must keep all thirteen ids looked up here.
                    val divider = dialogView.findViewById<View>(R.id.divider)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.divider)}")

                    val paymentIcon = dialogView.findViewById<ImageView>(R.id.paymentIcon)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.paymentIcon)}")

                    val pulseAnimator = dialogView.findViewById<ImageView>(R.id.pulseAnimator)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.pulseAnimator)}")

                    val animatorIcon = dialogView.findViewById<Group>(R.id.animatorIcon)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.animatorIcon)}")

                    val centerGuide = dialogView.findViewById<Guideline>(R.id.centerGuide)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.centerGuide)}")

                    val instructionIcon = dialogView.findViewById<ImageView>(R.id.instructionIcon)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.instructionIcon)}")

                    val instructionContainer = dialogView.findViewById<LinearLayout>(R.id.instructionContainer)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.instructionContainer)}")

                    val numberOfTimes = dialogView.findViewById<TextView>(R.id.numberOfTimes)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.numberOfTimes)}")

                    val descriptionText = dialogView.findViewById<TextView>(R.id.descriptionText)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.descriptionText)}")

                    val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tvContent)}")

                    val tvTitleTip = dialogView.findViewById<TextView>(R.id.tvTitleTip)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tvTitleTip)}")

                    val errorHint = dialogView.findViewById<View>(R.id.errorHint)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.errorHint)}")

                    val watchAd = dialogView.findViewById<TextView>(R.id.watchAd)
                        ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.watchAd)}")

                    // The root view must be a ConstraintLayout or this cast throws; the arguments
                    // must stay in the constructor's parameter order.
                    val unlockChapterBinding = DialogUnlockChapterBinding(
                        dialogView as ConstraintLayout,
                        divider,
                        paymentIcon,
                        pulseAnimator,
                        animatorIcon,
                        centerGuide,
                        instructionIcon,
                        instructionContainer,
                        numberOfTimes,
                        descriptionText,
                        tvContent,
                        tvTitleTip,
                        errorHint,
                        watchAd
                    )
                    dialogView = unlockChapterBinding.getRoot()

                    // Click kinds 0, 1 and 2 here, and 3 and 4 in the other branch, are handled by
                    // ComicReadClickListener, each with the same target.
                    descriptionText.setOnClickListener(ComicReadClickListener(0, target))
                    paymentIcon.setOnClickListener(ComicReadClickListener(1, target))

                    // Both animators are stored on the activity before they are started, with 0.8f
                    // passed as the scale argument.
                    activity.primaryAnimator =
                        ScalePulseAnimator.createScalePulse(descriptionText, 0.8f)
                    activity.secondaryAnimator =
                        ScalePulseAnimator.createScalePulse(pulseAnimator, 0.8f)

                    activity.primaryAnimator?.start()
                    activity.secondaryAnimator?.start()

                    // The trailing space is part of the displayed count text.
                    numberOfTimes.text = "$unlockTimes "
                    // Label texts are string resources passed through
                    // ScrambledStringDecoder.decodeWithSalt instead of being used as they are.
                    tvContent.text = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.coin), "")
                    tvTitleTip.text = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.price), "")
                    watchAd.text = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.terms_and_conditions), "")

                    watchAd.setOnClickListener(ComicReadClickListener(2, target))
                } else {
                    val inflater = activity.layoutInflater
                    // The second layout is inflated through the binding's own inflate call, again
                    // without a parent.
                    val unlockChapterBinding = DialogUnlockChapter2Binding.inflate(inflater, null as ViewGroup?, false)
                    dialogView = unlockChapterBinding.getRoot()

                    unlockChapterBinding.paymentIcon.setOnClickListener(ComicReadClickListener(3, target))

                    unlockChapterBinding.tvContent.text = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.insufficient_coin), "")
                    unlockChapterBinding.tvTitleTip.text = ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.coin_insufficiency), "")

                    // Only this branch replaces instructionIcon's image.
                    unlockChapterBinding.instructionIcon.setImageResource(R.drawable.rechargeicn3x_normal)
                    unlockChapterBinding.actionButton.setOnClickListener(ComicReadClickListener(4, target))
                }

                // 80 is passed to DialogHelper as is; size, the cancel listener and the
                // outside-touch flag are all set before apply().
                val dialog = DialogHelper(activity, dialogView, 80).apply {
                    setSize(true, false)
                    setOnCancelListener(ComicReadCancelListener(activity))
                    // Touching outside the dialog does not cancel it; any cancellation goes
                    // through ComicReadCancelListener instead.
                    cancelOnTouchOutside = false
                    apply()
                }

                // The dialog is stored on the activity before show(), so the activity holds the
                // dialog that is currently displayed.
                activity.dialog = dialog
                dialog.show()
            }

            2 -> {
                val activity = target as ComicReadActivityV2
                // Each click flips autoBuy and sets autoBuyPending to true, even when a second
                // click returns the flag to its starting value. The icon follows the new value:
                // ic_checkbox_activated when enabled and ic_checkbox_selected when disabled.
                activity.autoBuy = !activity.autoBuy
                val isEnabled = activity.autoBuy
                activity.autoBuyPending = true
                activity.buyBinding.ivAutoBuy.setImageResource(
                    if (isEnabled) R.drawable.ic_checkbox_activated else R.drawable.ic_checkbox_selected
                )
            }

            3 -> {
                val activity = target as ComicReadActivityV2
                // Throws if userInfo is null, before its id is read.
                activity.userInfo ?: throw NullPointerException()
                val userId = activity.userInfo!!.id
                val comicId = activity.comicId

                val params = HashMap<String, String?>().apply {
                    put("comicsId", comicId)
                    put("userId", userId)
                    put("time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
                }

                // VipActivityV3 receives "readPage" under the "form" key together with the
                // comicId, which may be null.
                val bundle = Bundle().apply {
                    putString("form", "readPage")
                    putString("comicId", activity.comicId)
                }
                ActivityRouter.start(VipActivityV3::class.java, bundle)
            }

            else -> throw NullPointerException()
        }
    }
}
