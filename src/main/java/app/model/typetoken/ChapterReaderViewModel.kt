/*
 * Loads comic chapter details for a reader screen and passes each result to a view callback
 * through its own observable field. createObserver must run before any request method, because it
 * creates all five lateinit fields and binds each one to the view. onAdded, onRemoved and
 * onUpdated share one flow. They look up GlobalState.chapterDetailsCache first. On a miss they
 * fetch, decode and parse the chapter, cache it only when the code is 200, and then set their own
 * field. onProgress skips the cache and forwards an Int bean. With no network, each request path
 * fails at once and posts an EventBus event.
 */
package app.model.typetoken

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.api.ComicChapterRepository
import app.common.GlobalState
import app.fragment.CacheSerializer
import app.holder.IndexedValue
import app.mvvm.model.remote.source.ComicChapterDataSource
import app.net.api.ChapterActionCallback
import app.net.api.ChapterCallback
import app.pay.bridge.ScrambledStringDecoder
import app.ui.BaseHost
import app.ui.BasePresenter
import app.ui.BeanCallbackAdapter
import app.ui.ObservableLiveData
import app.ui.ResultCallback
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean

/**
 * Each request path fills one of the observable fields, and each field forwards to a view callback
 * whose name does not match the field: getNext feeds onPrevChapter, getPrev feeds onChapter,
 * details feeds onChapterCount.
 */
class ChapterReaderViewModel : BasePresenter<ChapterCallback, ComicChapterDataSource>(), ChapterActionCallback {

    /**
     * Set only by onRemoved, from either the cache or the network.
     */
    lateinit var details: ObservableLiveData<Bean<ChapterDetails>>
    /**
     * Set only by onUpdated, from either the cache or the network.
     */
    lateinit var getPrev: ObservableLiveData<Bean<ChapterDetails>>
    /**
     * Set only by onAdded, from either the cache or the network.
     */
    lateinit var getNext: ObservableLiveData<Bean<ChapterDetails>>
    /**
     * Forwarded to view.onObject as a Bean<Any>.
     */
    lateinit var chapterContent: ObservableLiveData<Bean<Any>>
    /**
     * Set only by onProgress with the raw Bean<Int> from fetchComicCount.
     */
    lateinit var watchAdUnlockChapter: ObservableLiveData<Bean<Int>>

    /**
     * Every field must be created here before a request method touches it, or a lateinit access
     * throws. If lifecycleCallback is null, the fields are still created but nothing observes
     * them, so later setValue calls reach no view.
     */
    override fun createObserver(): BaseHost {
        details = ObservableLiveData()
        lifecycleCallback?.let {
            details.observe(it, object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // The unchecked cast relies on details only ever holding Bean<ChapterDetails>.
                    // A null view drops the value silently.
                    view?.onChapterCount(value as Bean<ChapterDetails>)
                }
            })
        }
        getPrev = ObservableLiveData()
        lifecycleCallback?.let {
            getPrev.observe(it, object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    view?.onChapter(value as Bean<ChapterDetails>)
                }
            })
        }
        getNext = ObservableLiveData()
        lifecycleCallback?.let {
            getNext.observe(it, object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // getNext, filled by onAdded, is routed to onPrevChapter.
                    view?.onPrevChapter(value as Bean<ChapterDetails>)
                }
            })
        }
        chapterContent = ObservableLiveData()
        lifecycleCallback?.let {
            chapterContent.observe(it, object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    view?.onObject(value as Bean<Any>)
                }
            })
        }
        watchAdUnlockChapter = ObservableLiveData()
        lifecycleCallback?.let {
            watchAdUnlockChapter.observe(it, object : androidx.lifecycle.Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // watchAdUnlockChapter, filled by onProgress, is routed to onNextChapter.
                    view?.onNextChapter(value as Bean<Int>)
                }
            })
        }
        return ComicChapterRepository()
    }

    override fun onAdded(work_id: String, chapter_id: String) {
        // For example, work_id "12" and chapter_id "7" give the key "12|7". onRemoved and
        // onUpdated build the same key, so a chapter fetched by any of the three paths is served
        // from the cache to the others.
        val cacheKey = "${work_id}|${chapter_id}"
        val test = GlobalState.chapterDetailsCache[cacheKey]
        // A hit is reused with no connectivity check and no expiry.
        if (test != null) {
            // 命中缓存，转换为Bean<ChapterDetails>
            val nextChapterResponse = CacheSerializer.convertBean(test, NextChapterTypeToken())
            // When convertBean yields null, nothing is set and the view gets no callback at all.
            nextChapterResponse?.let {
                getNext.setValue(it)
            }
        } else {
            // Both getContext()!! and model!! throw NullPointerException if the presenter has no
            // context or model yet.
            val context: Context = getContext()!!
            val observable = model!!.fetchComicText(work_id, chapter_id)
            val callback = object : ResultCallback<Any>() {
                override fun onSuccess(t: Any) {
                    // 处理顶层Bean解密
                    val topLevelBean = t as Bean<String>
                    val scrambledData = topLevelBean.data
                    // Null data skips decoding, and parseJson then receives null.
                    val decryptedData = if (scrambledData != null) {
                        ScrambledStringDecoder.decodeScrambled(scrambledData)
                    } else {
                        null
                    }

                    // 将解密后的数据转换为ChapterDetails
                    val details = CacheSerializer.parseJson(decryptedData, ChapterDetails::class.java)

                    // 组装ChapterDetails类型的Bean
                    val impregnatedBean = Bean<ChapterDetails>().apply {
                        data = details
                        code = topLevelBean.code
                        msg = topLevelBean.msg
                    }

                    // Only code 200 is cached. For example, a response with code 500 still reaches
                    // the view, but the next call for the same key requests it again.
                    if (topLevelBean.code == 200) {
                        GlobalState.chapterDetailsCache[cacheKey] = impregnatedBean
                    }
                    // 转换为Bean<ChapterDetails>后分发
                    val nextChapterResponse = CacheSerializer.convertBean(impregnatedBean, object : TypeToken<Bean<ChapterDetails>>() {})
                    nextChapterResponse?.let {
                        getNext.setValue(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            val activeNetworkInfo: NetworkInfo? =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            // 有网络时订阅请求，无网络时直接回调错误并发送事件
            if (activeNetworkInfo?.isAvailable ?: false) {
                // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
                // delivers onSuccess and onError on the main thread, where setValue is called.
                observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(BeanCallbackAdapter(callback))
            } else {
                // The error is raised synchronously with a bare Throwable that carries no message
                // or cause.
                callback.onError(Throwable())
                // Posts IndexedValue(99, null) to the default EventBus, alongside the view error,
                // on every offline attempt.
                org.greenrobot.eventbus.EventBus.getDefault().post(IndexedValue(99, null))
            }
        }
    }

    /**
     * Same flow as onAdded, but the result goes to details and reaches the view through
     * onChapterCount.
     */
    override fun onRemoved(work_id: String, chapter_id: String) {
        // Builds the same key format as onAdded, so both paths share cache entries.
        val cacheKey = "${work_id}|${chapter_id}"
        val test = GlobalState.chapterDetailsCache[cacheKey]
        if (test != null) {
            // 命中缓存，转换为Bean<ChapterDetails>
            val nextChapterResponse = CacheSerializer.convertBean(test, DetailsTypeToken())
            nextChapterResponse?.let {
                details.setValue(it)
            }
        } else {
            val context: Context = getContext()!!
            val observable = model!!.fetchComicText(work_id, chapter_id)
            val callback = object : ResultCallback<Any>() {
                override fun onSuccess(t: Any) {
                    // 处理顶层Bean解密
                    val topLevelBean = t as Bean<String>
                    val scrambledData = topLevelBean.data
                    val decryptedData = if (scrambledData != null) {
                        ScrambledStringDecoder.decodeScrambled(scrambledData)
                    } else {
                        null
                    }

                    // 将解密后的数据转换为ChapterDetails
                    val details = CacheSerializer.parseJson(decryptedData, ChapterDetails::class.java)

                    // 组装ChapterDetails类型的Bean
                    val impregnatedBean = Bean<ChapterDetails>().apply {
                        data = details
                        code = topLevelBean.code
                        msg = topLevelBean.msg
                    }

                    if (topLevelBean.code == 200) {
                        GlobalState.chapterDetailsCache[cacheKey] = impregnatedBean
                    }
                    // 转换为Bean<ChapterDetails>后分发
                    val nextChapterResponse = CacheSerializer.convertBean(impregnatedBean, object : TypeToken<Bean<ChapterDetails>>() {})
                    nextChapterResponse?.let {
                        // The this@ qualifier is needed because the local details declared above
                        // shadows the field. Without it, setValue would target the ChapterDetails
                        // object.
                        this@ChapterReaderViewModel.details.setValue(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            val activeNetworkInfo: NetworkInfo? =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            // 有网络时订阅请求，无网络时直接回调错误并发送事件
            if (activeNetworkInfo?.isAvailable ?: false) {
                observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(BeanCallbackAdapter(callback))
            } else {
                callback.onError(Throwable())
                org.greenrobot.eventbus.EventBus.getDefault().post(IndexedValue(99, null))
            }
        }
    }

    /**
     * Same flow as onAdded, but the result is set on getPrev.
     */
    override fun onUpdated(work_id: String, chapter_id: String) {
        val cacheKey = "${work_id}|${chapter_id}"
        val test = GlobalState.chapterDetailsCache[cacheKey]
        if (test != null) {
            // 命中缓存，转换为Bean<ChapterDetails>
            val nextChapterResponse = CacheSerializer.convertBean(test, PrevChapterTypeToken())
            nextChapterResponse?.let {
                getPrev.setValue(it)
            }
        } else {
            val context: Context = getContext()!!
            val observable = model!!.fetchComicText(work_id, chapter_id)
            val callback = object : ResultCallback<Any>() {
                override fun onSuccess(t: Any) {
                    // 处理顶层Bean解密
                    val topLevelBean = t as Bean<String>
                    val scrambledData = topLevelBean.data
                    val decryptedData = if (scrambledData != null) {
                        ScrambledStringDecoder.decodeScrambled(scrambledData)
                    } else {
                        null
                    }

                    // 将解密后的数据转换为ChapterDetails
                    val details = CacheSerializer.parseJson(decryptedData, ChapterDetails::class.java)

                    // 组装ChapterDetails类型的Bean
                    val impregnatedBean = Bean<ChapterDetails>().apply {
                        data = details
                        code = topLevelBean.code
                        msg = topLevelBean.msg
                    }

                    if (topLevelBean.code == 200) {
                        // Only code 200 results are stored, under the key shared with onAdded and
                        // onRemoved.
                        GlobalState.chapterDetailsCache[cacheKey] = impregnatedBean
                    }
                    // 转换为Bean<ChapterDetails>后分发
                    val nextChapterResponse = CacheSerializer.convertBean(impregnatedBean, object : TypeToken<Bean<ChapterDetails>>() {})
                    nextChapterResponse?.let {
                        // A null result from convertBean leaves getPrev unchanged.
                        getPrev.setValue(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            val activeNetworkInfo: NetworkInfo? =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            // 有网络时订阅请求，无网络时直接回调错误并发送事件
            if (activeNetworkInfo?.isAvailable ?: false) {
                observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(BeanCallbackAdapter(callback))
            } else {
                callback.onError(Throwable())
                org.greenrobot.eventbus.EventBus.getDefault().post(IndexedValue(99, null))
            }
        }
    }

    /**
     * Never cached; each call sends a request, and the Int result goes to watchAdUnlockChapter and
     * then to onNextChapter.
     */
    override fun onProgress(chapter_id: String, count: Int) {
        val context: Context = getContext()!!
        // The request takes chapter_id and count as given. Nothing is cached and no work_id is
        // involved.
        val observable = model!!.fetchComicCount(chapter_id, count)
        val callback = object : ResultCallback<Any>() {
            override fun onSuccess(t: Any) {
                // Unlike the chapter paths, no decoding or re-wrapping happens here, and the
                // unchecked cast assumes an Int payload.
                watchAdUnlockChapter.setValue(t as Bean<Int>)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val activeNetworkInfo: NetworkInfo? =
            (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        // 有网络时订阅请求，无网络时直接回调错误并发送事件
        if (activeNetworkInfo?.isAvailable ?: false) {
            // The same thread arrangement as the chapter paths, so setValue runs on the main
            // thread.
            observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BeanCallbackAdapter(callback))
        } else {
            // Offline handling is identical: an immediate bare Throwable to the view, plus the
            // event with index 99.
            callback.onError(Throwable())
            org.greenrobot.eventbus.EventBus.getDefault().post(IndexedValue(99, null))
        }
    }
}
