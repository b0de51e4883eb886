/*
 * Turns teenager mode off after the user re-enters the stored four-character password. initView
 * opens the keyboard on the code view and loads the saved password from the "teenagerPassword"
 * preferences. A text listener enables the confirm view only at exactly four characters. On a
 * match, onClick clears the password file, writes false to "teenagerStatus" and posts index 124.
 * TeenagerActivity refreshes its texts on that event, and this activity's own onEvent finishes the
 * screen.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.holder.IndexedValue
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.VerifyCodeItemBinding
import com.dorbelio.seelm.R
import com.melvitix.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerCloseActivity : BaseActivity<VerifyCodeItemBinding>() {
    /**
     * Read once in initView, so a password changed while this screen is open is not seen.
     */
    var savedPassword: String? = null

    /**
     * True only at exactly four characters, for example three gives false and four gives true.
     */
    var isCodeComplete = false


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv -> {
                // Compares the whole typed code with the stored string, so the case and every
                // character must match.
                if (savedPassword != null && savedPassword == binding.codeView.getText().toString()) {
                    val sp = getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE)
                    val editor = sp.edit()
                    // clear() removes every key in the "teenagerPassword" file; apply() writes it
                    // asynchronously without blocking the click.
                    editor.clear()
                    editor.apply()

                    val prefs =
                        getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
                            .edit()
                    // Updates the same file and key that TeenagerActivity reads in initView, so a
                    // later visit also starts in the not-set state.
                    prefs.putBoolean("teenagerStatus", false)
                    prefs.apply()

                    // The false value tells TeenagerActivity to show its not-set texts; the same
                    // event reaches this activity's onEvent, which closes the screen, so there is
                    // no finish call here.
                    EventBus.getDefault().post(IndexedValue(124, false))
                } else {
                    // A wrong entry leaves the screen open so the user can try again.
                    ToastUtil.showError("密码错误")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any?>) {
        // Any event with index 124 closes the screen, whatever value it carries.
        if (event.index == 124) {
            finish()
        }
    }

    override fun initView() {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int =
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1
        binding.frameLayout.setPadding(0, statusBarHeight, 0, 0)
        transparentStatusBar(true)

        val editText: View = binding.codeView
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        val imm: InputMethodManager =
            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, 0)

        savedPassword = getSharedPreferences(
            "teenagerPassword",
            Context.MODE_PRIVATE
        ).getString("teenagerPassword", "")
    }

    override fun createBinding(): VerifyCodeItemBinding = VerifyCodeItemBinding.inflate(layoutInflater)

    override fun initData() {
        binding.imageView.setOnClickListener(this)
        binding.codeView.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(text: String) {
                // 检查是否为4位密码
                isCodeComplete = (text.length == 4)

                if (isCodeComplete) {
                    binding.textView.setBackgroundResource(R.drawable.shape_bg_fe003e_corner_45dp)
                    binding.textView.setEnabled(true)
                } else {
                    binding.textView.setBackgroundResource(R.drawable.shape_bg_c5c5c5_corner_45dp)
                    binding.textView.setEnabled(false)
                }
            }
        })

        binding.textView.setOnClickListener(this)
    }
}
