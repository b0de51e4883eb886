/*
 * Binds one Reply into a list row, showing the sender's avatar, name, level badge, formatted time,
 * like state and count, and reply text whose " @name " mention is colored. Tapping the like area
 * does anything only when the VibrationListener reports vibration enabled. In that case it
 * vibrates briefly and sends the opposite like state through the repository's comment API. A
 * code-200 response then updates both the Reply fields and the row's icon and count. With no
 * available network it calls the callback's onError and posts IndexedValue(99, null) on the
 * default EventBus, while tapping the content area forwards the view, binding, reply and adapter
 * position to replyClickListener.
 */
package app.comic.comment.detail.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.api.CommentRepositoryImpl
import app.comic.comment.detail.view.CommentDetailsHolder.VibrationListener
import app.fragment.TimeFormatter
import app.holder.IndexedValue
import com.bumptech.glide.Glide
import app.ui.BeanCallbackAdapter
import app.ui.ItemBinder
import app.ui.ResultCallback
import app.ui.binding.ItemComicCommentDetailsReplyBinding
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.comment.Reply
import com.melvitix.tools.bean.Bean

/**
 * 回复列表
 */
class CommentReplyHolder(reply: Reply, layoutId: Int = R.layout.item_comic_comment_details_reply) : ItemBinder<Reply, androidx.viewbinding.ViewBinding>(reply) {

    /**
     * When null, taps on the content area do nothing.
     */
    var replyClickListener: OnReplyClickListener? = null
    /**
     * Gates the whole like action: if this is null or isVibrationEnabled() is not true, tapping
     * the like area neither vibrates nor sends a request.
     */
    var settings: VibrationListener? = null
    /**
     * Created once per holder and used only to reach commentApi for like requests.
     */
    private val presenter: CommentRepositoryImpl
    private val layoutId: Int

    init {
        this.layoutId = layoutId
        presenter = CommentRepositoryImpl()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Always binds with ItemComicCommentDetailsReplyBinding whatever layoutId was given, so any
     * layout passed in must contain the same view ids.
     */
    override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return ItemComicCommentDetailsReplyBinding.bind(view)
    }

    /**
     * Both click listeners are cleared first, so if data is null the row keeps no click handlers
     * and no other view is touched.
     */
    override fun init() {
        (binding as ItemComicCommentDetailsReplyBinding).layoutTwo.setOnClickListener(null)
        (binding as ItemComicCommentDetailsReplyBinding).layoutOne.setOnClickListener(null)
        val reply = data
        if (reply != null) {
            val request = Glide.with(context).load(reply.fromAvatar)
            request.placeholder(R.mipmap.ic_portrait_default)
            request.into((binding as ItemComicCommentDetailsReplyBinding).avatar)
            (binding as ItemComicCommentDetailsReplyBinding).tvNickName.text = reply.fromName
            // Levels above 1 show a badge: level 5 gets the super-VIP plate, while levels such as
            // 2, 3, 4 or 6 get the regular one, and level 1 or below hides it.
            if (reply.level > 1) {
                if (reply.level == 5) {
                    (binding as ItemComicCommentDetailsReplyBinding).ivVip.setImageResource(R.mipmap.ic_nameplate_super_vip)
                } else {
                    (binding as ItemComicCommentDetailsReplyBinding).ivVip.setImageResource(R.mipmap.ic_nameplate_vip)
                }
                (binding as ItemComicCommentDetailsReplyBinding).ivVip.visibility = View.VISIBLE
            } else {
                (binding as ItemComicCommentDetailsReplyBinding).ivVip.visibility = View.GONE
            }
            (binding as ItemComicCommentDetailsReplyBinding).tvTime.text = TimeFormatter.format(reply.replyTime)
            // Only isLike == 1 counts as liked, and any other value shows the normal icon; the
            // count here is shown unclamped, unlike after a like in the callback.
            if (reply.isLike == 1) {
                (binding as ItemComicCommentDetailsReplyBinding).image.setImageResource(R.mipmap.ic_like_checked)
            } else {
                (binding as ItemComicCommentDetailsReplyBinding).image.setImageResource(R.mipmap.ic_like_normal)
            }
            (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = reply.likeCount.toString()
            (binding as ItemComicCommentDetailsReplyBinding).layoutTwo.setOnClickListener {
                if (settings?.isVibrationEnabled() == true) {
                    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        // A 20 ms one-shot vibration, using VibrationEffect on API 26 and above
                        // and the duration-only overload on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(20)
                        }
                    }
                    // Requests the opposite state: isLike 1 sends false to unlike, and 0 or any
                    // other value sends true to like.
                    val like = reply.isLike
                    val newLike: Boolean = like != 1
                    val observer: io.reactivex.Observable<Bean<Any>> = presenter.commentApi.starReply(reply
                            .id!!, newLike)
                    val callback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>>() {
                        override fun onSuccess(bean: Bean<Any>) {
                            // Only code 200 changes anything; other codes and errors (onError is
                            // empty) leave the Reply and the row as they were.
                            if (bean.code == 200) {
                                if (newLike) {
                                    reply.isLike = 1
                                    (binding as ItemComicCommentDetailsReplyBinding).image.setImageResource(R.mipmap.ic_like_checked)
                                    // A like adds one and caps only the displayed text at 9999, so
                                    // a stored 10000 shows 9999 while reply.likeCount keeps the
                                    // real value.
                                    ++reply.likeCount
                                    (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = Math.min(reply.likeCount, 9999).toString()
                                } else {
                                    reply.isLike = 0
                                    (binding as ItemComicCommentDetailsReplyBinding).image.setImageResource(R.mipmap.ic_like_normal)
                                    // An unlike subtracts one but floors at 0, so a stored count
                                    // of 0 stays 0.
                                    var likeCount = reply.likeCount - 1
                                    if (likeCount < 0) {
                                        likeCount = 0
                                    }
                                    reply.likeCount = likeCount
                                    (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = reply.likeCount.toString()
                                }
                            }
                        }

                        override fun onError(e: Throwable) {}
                    }
                    // The network is checked before subscribing; the request runs on the io
                    // scheduler and results arrive on the main thread so the callback can change
                    // views.
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                    if (activeNetworkInfo?.isAvailable == true) {
                        observer.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(BeanCallbackAdapter(callback))
                    } else {
                        callback.onError(Throwable())
                        // Without an available network no request is sent; the callback's onError
                        // runs and this event goes to any subscribers of the default EventBus.
                        org.greenrobot.eventbus.EventBus.getDefault().post(IndexedValue(99, null))
                    }
                }
            }
            // The prefix has a space on each side; for example, toName "Ann" and content "hi"
            // build "回复 @Ann ：hi", while an empty toId shows the content alone.
            val prefix = " @" + reply.toName + " "
            val text: String
            if (reply.toId.equals("", false)) {
                text = reply.content!!
            } else {
                text = StringBuilder().append("回复").append(prefix).append("：")
                        .append(reply.content).toString()
            }
            val content = SpannableString(text)
            // indexOf takes the first match; in "回复 @Ann ：hi" the index is 2 and the six-character
            // prefix " @Ann " is colored from 2 to 8, and content alone gets a span only if it
            // contains the prefix.
            val index: Int = text.indexOf(prefix)
            if (index >= 0) {
                content.setSpan(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context,
                        R.color.mention_text)), index, index + prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            (binding as ItemComicCommentDetailsReplyBinding).tvContent.text = content
            (binding as ItemComicCommentDetailsReplyBinding).layoutOne.setOnClickListener {
                if (replyClickListener != null) {
                    // The adapter position is read at tap time, not when the row was bound.
                    replyClickListener!!.onReplyClick(it, binding as ItemComicCommentDetailsReplyBinding, reply, holder.adapterPosition)
                }
            }
        }
    }

    /**
     * Implemented by the owner to handle taps on a reply's content area.
     */
    interface OnReplyClickListener {
        fun onReplyClick(view: View, binding: ItemComicCommentDetailsReplyBinding, reply: Reply, position: Int)
    }
}
