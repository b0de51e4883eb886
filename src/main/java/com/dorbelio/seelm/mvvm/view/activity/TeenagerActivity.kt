/*
 * Shows whether the teenager mode password is set, and routes the open button to the close screen
 * or to the password setup screen. The initial state comes from the "teenagerStatus"
 * SharedPreferences file in initView. Later changes arrive as EventBus events with index 124 that
 * carry a Boolean. Both paths go through updateTexts, which keeps isPasswordSet and the title and
 * extra texts in step. The subtitle is built from two decoded resource strings placed around the
 * app name.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.view.View
import app.fragment.ActivityRouter
import app.holder.IndexedValue
import app.pay.bridge.ScrambledStringDecoder
import app.ui.BaseActivity
import app.ui.binding.SimpleItemBinding
import com.dorbelio.seelm.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerActivity : BaseActivity<SimpleItemBinding>() {
    /**
     * Chooses the tv_open target, and changes only through updateTexts.
     */
    var isPasswordSet = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_open -> {
                if (isPasswordSet) {
                    ActivityRouter.start(TeenagerCloseActivity::class.java)
                } else {
                    ActivityRouter.start(TeenagerPasswordActivity::class.java)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        // Index 124 carries the new status, for example false when TeenagerCloseActivity has
        // cleared the password; all other indices are ignored.
        if (event.index == 124) updateTexts(event.value as Boolean)
    }

    override fun initView() {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int =
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1
        binding.frame.setPadding(0, statusBarHeight, 0, 0)
        transparentStatusBar(true)

        // The app name is placed between the two decoded fragments; a null lookup contributes
        // nothing instead of failing.
        var string =
            (getString(R.string.res_r_lk)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "") +
                resources.getString(R.string.app_name) +
                (getString(R.string.res_r_eq)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "")
        binding.subtitle.setText(string)

        // Defaults to false when nothing has been stored, so a first visit shows the not-set texts
        // and routes to TeenagerPasswordActivity.
        updateTexts(getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false))
    }

    override fun createBinding(): SimpleItemBinding = SimpleItemBinding.inflate(layoutInflater)

    /**
     * Both text views are set from the same flag, so the title and the extra text always change
     * together.
     */
    fun updateTexts(isSet: Boolean) {
        isPasswordSet = isSet
        binding.title.setText(
            if (isPasswordSet) getString(R.string.res_r_op)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
            else getString(R.string.res_r_os)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        )
        binding.extra.setText(
            if (isPasswordSet) getString(R.string.res_r_oq)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
            else getString(R.string.res_r_op)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        )
    }

    override fun initData() {
        binding.icon.setOnClickListener(this)
        binding.extra.setOnClickListener(this)
    }
}
