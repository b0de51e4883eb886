/*
 * Handles a tap on a system message. An unread message is marked read on the server, and
 * MessageDetailsActivity opens at once with the whole message serialized into the bundle. A
 * successful mark-read sets the message's flag, hides its row divider and reports the adapter's
 * remaining unread count through onItemSelect.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.holder.IndexedValue
import app.ui.BeanCallbackAdapter
import app.ui.ResultCallback
import app.ui.binding.ProfileItemBinding2
import org.greenrobot.eventbus.EventBus
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage
import com.dorbelio.seelm.mvvm.view.activity.MessageDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SystemMessageClickListener(val adapter: SystemMessageAdapter, val message: SystemMessage, val binding: ProfileItemBinding2) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any isRead other than 1 counts as unread; messages already read go straight to
        // navigation.
        if (message.isRead != 1) {
            val context = adapter.context
            val observer: Observable<Bean<Any>> = adapter.helper.readMessage(message.id)
            val callback = object : ResultCallback<Bean<Any>>() {
                override fun onSuccess(bean: Bean<Any>) {
                    if (bean.code == 200) {
                        // Set before the recount, so this message, if it is in adapter.items, no
                        // longer counts as unread.
                        message.isRead = 1
                        binding.divider.setVisibility(View.GONE)
                        val listener = adapter.listener
                        if (listener != null) {
                            var count = 0
                            for (m in adapter.items) {
                                if (m.isRead != 1) {
                                    count++
                                }
                            }
                            listener.onItemSelect(count)
                        }
                    }
                }

                override fun onError(e: Throwable) {}
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            // Offline, no request is made; the error callback runs directly and an IndexedValue
            // tagged 99 is posted.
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
        // The request's callback is delivered on the main thread only after this click returns, so
        // the serialized copy carries isRead as it was when tapped.
        bundle.putString("data", CacheSerializer.serialize(message)) //序列化为字符串
        ActivityRouter.start(MessageDetailsActivity::class.java, bundle)
    }
}
