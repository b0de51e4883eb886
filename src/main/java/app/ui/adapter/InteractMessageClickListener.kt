/*
 * Handles a tap on an interaction message. An unread message is first marked read on the server,
 * and the comment details screen opens at once, without waiting for that request. A successful
 * mark-read updates the message and its row, then reports the adapter's remaining unread count to
 * the adapter's listener.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.fragment.ActivityRouter
import app.holder.IndexedValue
import app.ui.BeanCallbackAdapter
import app.ui.ResultCallback
import app.ui.binding.UserItemBinding
import org.greenrobot.eventbus.EventBus
import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage
import com.dorbelio.seelm.mvvm.view.activity.ComicCommentDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InteractMessageClickListener(val adapter: MessageInteractAdapter, val message: InteractMessage, val binding: UserItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any isRead other than 1 counts as unread; messages already read skip straight to
        // navigation.
        if (message.isRead != 1) {
            val context = adapter.context
            val observer: Observable<Bean<Any>> = adapter.helper.readMessage(message.id)
            val callback = object : ResultCallback<Bean<Any>>() {
                override fun onSuccess(bean: Bean<Any>) {
                    if (bean.code == 200) {
                        // The flag is set before the recount, so this message, if it is in
                        // adapter.items, is no longer counted. For example, items with isRead 1,
                        // 0, 0, where the first is the one just marked, give a count of 2.
                        message.isRead = 1
                        binding.dividerView.setVisibility(View.GONE)
                        val listener = adapter.listener
                        if (listener != null) {
                            var count = 0
                            for (m in adapter.items) {
                                if (m.isRead != 1) {
                                    count++
                                }
                            }
                            listener.onItemClick(count)
                        }
                    }
                }

                override fun onError(e: Throwable) {}
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            // Offline, no request is made; the error callback runs directly, an IndexedValue
            // tagged 99 is posted, and the message stays unread.
            if (info?.isAvailable == true) {
                observer.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BeanCallbackAdapter(callback))
            } else {
                callback.onError(Throwable())
                EventBus.getDefault().post(IndexedValue(99, null))
            }
        }
        val bundle = Bundle()
        bundle.putString("commentId", message.commentId)
        bundle.putString("replyId", message.replyId)
        ActivityRouter.start(ComicCommentDetailsActivity::class.java, bundle)
    }
}
