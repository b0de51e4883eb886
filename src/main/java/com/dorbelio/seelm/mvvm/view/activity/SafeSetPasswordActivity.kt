/*
 * Lets the user type a new password, enables the submit label only once the input holds at least
 * six characters, and hands the text to a view model that answers through the BeanCallback
 * methods. initView pads the layout below the status bar, obtains the view model and opens the
 * soft keyboard on the input. initData wires the click listeners and the text watcher. Clicks are
 * dispatched by view id in onClick. A response with code 200 shows a toast, posts an IndexedValue
 * with index 116 on EventBus and closes the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.holder.IndexedValue
import app.model.typetoken.SafeSetPasswordViewModel
import app.net.api.BeanCallback
import app.net.api.StringCallback
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.SearchBarBinding
import app.ui.getViewModel
import com.dorbelio.seelm.R
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class SafeSetPasswordActivity : BaseActivity<SearchBarBinding>(), BeanCallback<Any> {
    /**
     * Assigned in initView, and onClick's tv_finish branch calls onString on it, so a click
     * handled before initView runs would throw UninitializedPropertyAccessException.
     */
    lateinit var safeSetPasswordViewModel: StringCallback
    /**
     * Recomputed on every text change; for example "12345" gives false and "123456" gives true.
     */
    var passwordValid = false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_password_clear -> binding.input.setText("")
            // No length check happens here; the text is passed on exactly as typed.
            R.id.tv_finish -> safeSetPasswordViewModel.onString(binding.input.getText().toString())
        }
    }

    override fun onSuccess(bean: Bean<Any>) {
        // Any other code shows the server's msg as an error, and the screen stays open for another
        // try.
        if (bean.code == 200) {
            ToastUtil.show(this, getString(R.string.res_db_po)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "")
            // Broadcasts index 116 with a null value on the default bus before the activity
            // closes.
            EventBus.getDefault().post(IndexedValue(116, null))
            finish()
        } else ToastUtil.showError(bean.msg)
    }

    /**
     * Failures are dropped: no toast is shown and the screen is left as it is.
     */
    override fun onError(e: Throwable) {}
    override fun initView() {
        // Asks the platform for its status bar height dimen; an unknown id yields 0, so the height
        // falls back to -1.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int =
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1
        binding.container.setPadding(0, statusBarHeight, 0, 0)
        transparentStatusBar(true)
        safeSetPasswordViewModel = getViewModel(this, SafeSetPasswordViewModel::class.java)
        val editText: EditText = binding.input
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        // The view is focused before showSoftInput, because the input method only opens for the
        // view that has focus.
        val imm: InputMethodManager =
            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }

    override fun createBinding(): SearchBarBinding = SearchBarBinding.inflate(layoutInflater)

    override fun initData() {
        binding.iconOne.setOnClickListener(this)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                passwordValid = text.length >= 6

                // The clear icon shows only while there is text to clear.
                if (s.length > 0) {
                    binding.iconTwo.setVisibility(View.VISIBLE)
                } else {
                    binding.iconTwo.setVisibility(View.GONE)
                }

                // A valid length swaps in the red background and white text and enables the label;
                // otherwise it is greyed out and disabled.
                if (passwordValid) {
                    binding.label.setBackgroundResource(R.drawable.shape_bg_fe003e_corner_45dp)
                    binding.label.setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, R.color.white))
                    binding.label.setEnabled(true)
                } else {
                    binding.label.setBackgroundResource(R.drawable.shape_bg_c5c5c5_corner_45dp)
                    binding.label.setTextColor(
                        ContextCompat.getColor(
                            this@SafeSetPasswordActivity,
                            R.color.color_c2c2c2
                        )
                    )
                    binding.label.setEnabled(false)
                }
            }
        })
        binding.iconTwo.setOnClickListener(this)
        binding.label.setOnClickListener(this)
    }
}
