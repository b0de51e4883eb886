/*
 * Hosts a two-page tab pager over a collection list and a history list, and keeps one shared title
 * button in step with them. Edit mode is a single flag owned here and pushed into whichever child
 * page is current. Switching pages or an event with index 100 leaves edit mode before anything
 * else changes. The button label follows the flag, and its visibility follows whether the current
 * page's adapter has items. initView must run before page changes, clicks or child callbacks reach
 * this fragment, since they read its lateinit children.
 */
package app.home.category

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.holder.IndexedValue
import app.ui.BaseFragment
import app.ui.TabPagerAdapter
import com.dorbelio.seelm.R
import app.common.GlobalState
import app.ui.binding.TabPagerBinding
import ui.listener.VisibilityListener
import app.pay.bridge.ScrambledStringDecoder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

class ShelfFragment : BaseFragment<ViewBinding>() {

    /**
     * Titles are matched by index to fragments, so index 0 is the collection page and 1 the
     * history page, the same numbering that updateEditButton and toggleEdit switch on.
     */
    private val tabTitles = arrayOf("收藏", "历史")
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var collectionFragment: ShelfCollectionFragment
    private lateinit var historyFragment: ShelfHistoryFragment
    /**
     * Index of the page last selected; only 0 and 1 are acted on elsewhere.
     */
    private var currentPage = 0
    /**
     * True while the current page is in edit mode; it changes only through toggleEdit, so the
     * child page and this flag stay equal.
     */
    private var editMode = false
    private var teenagerMode = false

    private val shelfBinding: TabPagerBinding
        get() = binding as TabPagerBinding

    override fun onClick(v: View) {
        when (v.id) {
            // Flips edit mode on the page currently shown.
            R.id.tv_edit -> toggleEdit(currentPage)
        }
    }

    override fun createBinding(): ViewBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Returns early when detached, leaving the lateinit fields unset.
        val context = context ?: return
        // Pad the top bar by the status bar height
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        shelfBinding.tabContainer.setPadding(
            0, if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0
        )
        fragments = mutableListOf()
        collectionFragment = ShelfCollectionFragment().apply {
            // Either child's show or hide callback refreshes the button, so its visibility tracks
            // the list becoming empty or filled.
            stateView = object : VisibilityListener {
                override fun onShow() {
                    updateEditButton(currentPage)
                }

                override fun onHide() {
                    updateEditButton(currentPage)
                }
            }
        }
        fragments.add(collectionFragment)
        historyFragment = ShelfHistoryFragment().apply {
            loadingView = object : VisibilityListener {
                override fun onShow() {
                    updateEditButton(currentPage)
                }

                override fun onHide() {
                    updateEditButton(currentPage)
                }
            }
        }
        fragments.add(historyFragment)
        shelfBinding.tabLayout.addOnTabSelectedListener(TabScaleListener())
        // The adapter gets the titles and fragments in the same order, so tab i shows
        // fragments[i].
        pagerAdapter = TabPagerAdapter(childFragmentManager, tabTitles, fragments)
        shelfBinding.viewPager.adapter = pagerAdapter
        shelfBinding.tabLayout.setupWithViewPager(shelfBinding.viewPager)
        if (GlobalState.appVersion == "") {
            currentPage = 1
        }
        // Applied after the adapter is attached, so the page to select already exists.
        shelfBinding.viewPager.currentItem = currentPage
        // Teenager mode starts from the saved preference, defaulting to off; later changes arrive
        // through event 124.
        val teenagerStatus = context.getSharedPreferences(
            "teenagerStatus", Context.MODE_PRIVATE
        ).getBoolean("teenagerStatus", false)
        setTeenagerMode(teenagerStatus)
    }

    override fun initData() {
        shelfBinding.titleText.setOnClickListener(this)
        shelfBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Edit mode is closed on the page being left, using the old currentPage, before
            // currentPage moves to the new position; reversing these would send setEditMode to the
            // wrong child.
            override fun onPageSelected(position: Int) {
                if (editMode) {
                    toggleEdit(currentPage)
                }
                updateEditButton(position)
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Sets the label from editMode and hides the button when the given page's list is empty, e.g.
     * position 1 with zero history items gives GONE; any position other than 0 or 1 leaves
     * visibility unchanged.
     */
    private fun updateEditButton(position: Int) {
        shelfBinding.titleText.text = if (editMode) getString(R.string.exit_edit)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        else getString(R.string.edit)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        hashMapOf<String, String>().apply {
            put("time", timestamp)
        }
        when (position) {
            0 -> {
                if (collectionFragment.adapter.itemCount == 0) {
                    shelfBinding.titleText.visibility = View.GONE
                } else {
                    shelfBinding.titleText.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (historyFragment.adapter.itemCount == 0) {
                    shelfBinding.titleText.visibility = View.GONE
                } else {
                    shelfBinding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Passes the negated flag to the page's child first, then flips the flag, so both end with the
     * same value; for a position outside 0..1 only the flag flips.
     */
    private fun toggleEdit(position: Int) {
        when (position) {
            0 -> {
                collectionFragment.setEditMode(!editMode)
            }
            1 -> {
                historyFragment.setEditMode(!editMode)
            }
        }
        editMode = !editMode
        updateEditButton(position)
    }

    /**
     * Shows exactly one of the two title containers: the right one when true, the left one when
     * false.
     */
    fun setTeenagerMode(teenagerMode: Boolean) {
        this.teenagerMode = teenagerMode
        if (teenagerMode) {
            shelfBinding.rightContainer.visibility = View.VISIBLE
            shelfBinding.leftContainer.visibility = View.GONE
        } else {
            shelfBinding.rightContainer.visibility = View.GONE
            shelfBinding.leftContainer.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        // Index 100 leaves edit mode if it is active; index 124 carries a Boolean for teenager
        // mode, and a non-Boolean value would throw ClassCastException.
        when (event.index) {
            100 -> {
                if (editMode) {
                    toggleEdit(currentPage)
                }
            }
            124 -> {
                val teenagerMode = event.value as Boolean
                setTeenagerMode(teenagerMode)
            }
            else -> {

            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            hashMapOf<String, String>().apply {
                put("time", timestamp)
            }
        }
    }

    // Enlarges and lifts the selected tab, restores the others
    internal class TabScaleListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        /**
         * Resets scale and lift so only the selected tab stays enlarged.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Scales to 1.4 times and lifts by 6 pixels; onTabUnselected reverses both.
            tab.view.animate().scaleX(1.4f).scaleY(1.4f).translationY(-6f).start()
        }

    }
}
