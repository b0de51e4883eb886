/*
 * Binds one CommentDetails entry into the item layout: the comment part fills in the avatar, name,
 * VIP badge, time, source chapter and text, and the book part fills in the cover, title, tags and
 * description and sets up two click handlers. The like button can send a follow or unfollow
 * request through the holder's ShelfRepository and reports the result by toast and EventBus. The
 * card opens the comic's details page, or goes back to one already open. init casts binding to
 * ItemComicCommentDetailsContentBinding throughout, so it relies on createBinding building that
 * exact type.
 */
package app.comic.comment.detail.view

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import app.api.ShelfRepository
import app.fragment.ActivityRouter
import app.fragment.TimeFormatter
import app.holder.IndexedValue
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.tagview.TagItem
import app.ui.BeanCallbackAdapter
import app.ui.ItemBinder
import app.ui.ResultCallback
import app.ui.binding.ItemComicCommentDetailsContentBinding
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity
import com.melvitix.tools.bean.Bean
import java.util.ArrayList
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide

/**
 * 评论详情的Holder
 **/
class CommentDetailsHolder @JvmOverloads constructor(data: CommentDetails?,
                            @LayoutRes
                            private val layoutId: Int = R.layout.item_comment_details_layout):
    ItemBinder<CommentDetails, androidx.viewbinding.ViewBinding>(data) {

    /**
     * Returns the layout given to the constructor, item_comment_details_layout by default; any
     * other layout must still hold every view ItemComicCommentDetailsContentBinding.bind looks up.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Each holder has its own repository, and only the like button's handler uses its api.
     */
    private val presenter = ShelfRepository()
    /**
     * The like handler asks this before doing anything, so it controls both the vibration and the
     * request.
     */
    interface VibrationListener {
        fun isVibrationEnabled(): Boolean
    }

    // 用于存储和传递 VibrationListener
    var vibrationListener: VibrationListener? = null

    /**
     * Each section runs only when its part of data is non-null, so a missing comment or book
     * leaves those views as they are.
     */
    override fun init() {
        data?.comment?.let { itx ->
            Glide.with(context)
                .load(itx.userAvatar)
                .apply { placeholder(R.drawable.article_short_shade) }
                .into((binding as ItemComicCommentDetailsContentBinding).avatarImage)
            (binding as ItemComicCommentDetailsContentBinding).tvNickName.text = itx.userName
            // The badge depends only on level: 5 shows the super VIP icon, any other value above 1
            // (2, 3, 4, 6…) shows the plain VIP icon, and 1 or less hides it.
            if (itx.level > 1) {
                if(itx.level == 5) {
                    (binding as ItemComicCommentDetailsContentBinding).ivVip.setImageResource(R.drawable.ic_super_vip)
                } else {
                    (binding as ItemComicCommentDetailsContentBinding).ivVip.setImageResource(R.drawable.ic_vip)
                }
                (binding as ItemComicCommentDetailsContentBinding).ivVip.visibility = View.VISIBLE
            } else {
                (binding as ItemComicCommentDetailsContentBinding).ivVip.visibility = View.GONE
            }
            (binding as ItemComicCommentDetailsContentBinding).tvTime.text = TimeFormatter.format(itx.commentTime)
            // The test is on chapterId, but the text shown is chapterTitle; if chapterId is null
            // or empty, tvFrom is not set at all.
            if (!itx.chapterId.isNullOrEmpty()) {
                val label = "来自："
                val fullText = label + itx.chapterTitle
                val spannable = SpannableString(fullText)
                // indexOf returns the first match, so with title "Ch 3" the span covers indices 3
                // to 7 (the label is three characters long), while a title of "：" matches inside
                // the label at 2 and colours the label's colon instead.
                val start = fullText.indexOf(itx.chapterTitle)
                if (start >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.charts_column)),
                        start,
                        start + itx.chapterTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                (binding as ItemComicCommentDetailsContentBinding).tvFrom.text = spannable
            }
            (binding as ItemComicCommentDetailsContentBinding).tvContent.text = itx.content
        }

        data?.book?.let { itx ->
            Glide.with(context)
                .load(itx.vThumb)
                .into((binding as ItemComicCommentDetailsContentBinding).badgeImage)
            (binding as ItemComicCommentDetailsContentBinding).tvBookName.text = itx.title
            // Only isLike == 1 shows the liked icon; every other value shows the wish icon.
            if (itx.isLike == 1) {
                (binding as ItemComicCommentDetailsContentBinding).coverImage.setImageResource(R.drawable.ic_like)
            } else {
                (binding as ItemComicCommentDetailsContentBinding).coverImage.setImageResource(R.drawable.ic_wish)
            }
            (binding as ItemComicCommentDetailsContentBinding).coverImage.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // With no listener set, or one returning false, a tap does nothing: no
                        // vibration, no request.
                        vibrationListener?.let {
                            if (it.isVibrationEnabled()) {
                                val vibrator =
                                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                if (vibrator.hasVibrator()) {
                                    // Both branches give a 20 ms pulse; the VibrationEffect form
                                    // needs API 26, and older devices use the plain duration
                                    // overload.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        vibrator.vibrate(
                                            VibrationEffect.createOneShot(
                                                20,
                                                VibrationEffect.DEFAULT_AMPLITUDE
                                            )
                                        )
                                    } else {
                                        vibrator.vibrate(20)
                                    }
                                }
                                // isLiking is read from itx when the tap happens: isLike 1 sends
                                // unfollowComic, any other value sends followComic. Both calls
                                // throw if id is null.
                                val isLiking = itx.isLike != 1
                                val postRequest: Observable<Bean<String?>> = if (isLiking) {
                                    presenter.api.followComic(itx.id!!)
                                } else {
                                    presenter.api.unfollowComic(itx.id!!)
                                }
                                val callback = object : ResultCallback<Bean<String?>>() {
                                    override fun onSuccess(bean: Bean<String?>) {
                                        // Only a response code of 200 shows a toast or posts an
                                        // event; any other code is ignored.
                                        if (bean.code == 200) {
                                            if (isLiking) {
                                                // The liked branch needs the holder's context to be
                                                // an Activity, or this cast throws.
                                                val action = context as Activity
                                                val likeText = ScrambledStringDecoder.decodeWithSalt(context.getString(R.string.like_success), "")
                                                ToastUtil.showOnActivity(action, likeText)
                                                // Posts an IndexedValue tagged 108 with the comic id
                                                // to the default EventBus; the unlike branch below
                                                // posts tag 109 in the same way.
                                                EventBus.getDefault().post(IndexedValue(108, itx.id))
                                            } else {
                                                val unlikeText = ScrambledStringDecoder.decodeWithSalt(context.getString(R.string.like_cancel), "")
                                                ToastUtil.show(unlikeText)
                                                EventBus.getDefault().post(IndexedValue(109, itx.id)) // 发出取消喜欢的通知
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                    }
                                }
                                // activeNetworkInfo is null when there is no default network,
                                // which this check treats the same as an unavailable one.
                                val connectivityManager =
                                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val networkInfo = connectivityManager.activeNetworkInfo
                                if (networkInfo != null && networkInfo.isAvailable) {
                                    // The request runs on the io scheduler and its result comes
                                    // back on the main thread, where the callback shows its toast.
                                    postRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(BeanCallbackAdapter(callback))
                                } else {
                                    // With no usable network the request is never subscribed;
                                    // instead an IndexedValue tagged 99 with no payload is posted.
                                    EventBus.getDefault().post(IndexedValue(99, null))
                                }
                            }
                        }
                    }
                }
            )
            // A null category list leaves the tag view untouched; an empty one sets an empty tag
            // list.
            itx.categories?.let {
                (binding as ItemComicCommentDetailsContentBinding).tagView.setTags(ArrayList<TagItem>().apply {
                    // Builds one TagItem per category, in list order, each with the same
                    // background and colour.
                    for (i in it.indices) {
                        val tagItem = TagItem(it[i]).apply {
                            // lineCount is the chip's background drawable (it was given the
                            // dimension qb_px_2, which TagView cannot draw), and lineIndex receives
                            // a resolved colour.
                            lineCount = R.drawable.bg_tag_text
                            lineIndex = androidx.core.content.ContextCompat.getColor(context, R.color.bg_tag_color)
                        }
                        add(tagItem)
                    }
                })
            }
            (binding as ItemComicCommentDetailsContentBinding)?.tvDesc?.text = itx.describe
            (binding as ItemComicCommentDetailsContentBinding).cardLayout.setOnClickListener (object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // args is used only when a new page has to be started.
                    val args = Bundle()
                    args.putString("id", itx.id)
                    // 详情页已在栈中时，关闭其上方的页面，不再重复打开
                    val aboveActivities = ArrayList<Activity>()
                    // The scan runs from the top of the stack (the last entry) down. Every
                    // activity met before the first ComicDetailsActivity of this comic is collected,
                    // so for a stack of [Main, ComicDetails, Reader, Comments] it finishes Comments and
                    // Reader and returns without starting anything.
                    var index = ActivityRouter.activities.size
                    // The pre-decrement makes the first read size - 1, and an empty list skips the
                    // loop.
                    while (--index >= 0) {
                        val activity = ActivityRouter.activities[index]
                        // A page matches only if its class is exactly ComicDetailsActivity and its
                        // "id" extra equals this comic's id; details pages for other comics are
                        // treated like any other page above.
                        if (activity.javaClass != ComicDetailsActivity::class.java || activity.intent.getStringExtra("id") != itx.id) {
                            aboveActivities.add(activity)
                            continue
                        }
                        // Pages are finished from the top of the stack downward, leaving the
                        // matching details page in front.
                        for (above in aboveActivities) {
                            above.finish()
                        }
                        // Returning here skips startActivity, so no second details page is opened.
                        return
                    }
                    // This is reached only when no ComicDetailsActivity of this comic is in
                    // ActivityRouter.activities, including when the list is empty.
                    ActivityRouter.startActivity(ComicDetailsActivity::class.java, args)
                }
            })
        }
    }

    /**
     * Binds the inflated view with ItemComicCommentDetailsContentBinding, the type every cast in
     * init expects.
     */
    public override fun createBinding(view: View): androidx.viewbinding.ViewBinding {
        return ItemComicCommentDetailsContentBinding.bind(view)
    }
}
