/*
 * Handles a tap on a comment's like control. It gives a short vibration, then sends a like or
 * unlike request through the holder's repository service, but only when a network is available. A
 * successful result is announced on the EventBus. The request runs on the IO scheduler and reports
 * back on the main thread.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.fragment.ActivityRouter
import app.holder.IndexedValue
import app.ui.BeanCallbackAdapter
import app.ui.ResultCallback
import app.ui.binding.ChapterBinding
import org.greenrobot.eventbus.EventBus
import com.dorbelio.seelm.mvvm.model.bean.comment.Comment
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentLikeListener(val comment: Comment, val holder: CommentHolder, binding: ChapterBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a likeView, the tap only opens LoginSmsActivity and does no like handling.
        if (holder.likeView != null) {
            val context = holder.context
            val vibrator = (if (context != null) context.getSystemService(Context.VIBRATOR_SERVICE) else null) as Vibrator
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above this vibrates for 20 ms at the default amplitude (-1);
                    // older releases take the plain 20 ms call below.
                    vibrator.vibrate(VibrationEffect.createOneShot(20, -1))
                } else {
                    vibrator.vibrate(20)
                }
            }
            // Flips the current state: isLike 1 sends false (unlike), and any other value sends
            // true (like). The comment object itself is not updated here.
            val isLike = comment.isLike != 1
            val appContext = holder.appContext
            val observer: Observable<Bean<Any>> = holder.repository.service.setLike(comment.id!!, isLike)
            val callback = object : ResultCallback<Bean<Any>>() {
                override fun onSuccess(bean: Bean<Any>) {
                    // Only code 200 posts an event: 126 with the comment id after a like, 127
                    // after an unlike.
                    if (bean.code == 200) {
                        if (isLike) {
                            EventBus.getDefault().post(IndexedValue(126, comment.id))
                        } else {
                            EventBus.getDefault().post(IndexedValue(127, comment.id))
                        }
                    }
                }

                override fun onError(e: Throwable) {}
            }
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            // Offline, the request is never subscribed; the error callback runs directly and an
            // IndexedValue tagged 99 is posted.
            if (info?.isAvailable == true) {
                observer.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BeanCallbackAdapter(callback))
            } else {
                callback.onError(Throwable())
                EventBus.getDefault().post(IndexedValue(99, null))
            }
        } else {
            ActivityRouter.open(LoginSmsActivity::class.java)
        }
    }
}
