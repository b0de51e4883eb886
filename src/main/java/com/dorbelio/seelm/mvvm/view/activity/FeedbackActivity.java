/*
 * Collects feedback text and a contact value, checks their lengths and submits them through a view
 * model, closing the screen once a result with code 200 arrives. initView obtains the view model
 * through ViewModelLookupKt.getViewModel and stores it as a TwoStringListener. onClick validates
 * the input and calls viewModel.onPair(content, contact). The activity also implements
 * FeedbackCallback, whose onSuccess shows the confirmation. A TextWatcher on the content field
 * shows or hides the word-count hint.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.bean.Bean;

import app.ui.binding.ActivityFeedbackBinding;
import app.net.api.FeedbackCallback;
import app.net.api.TwoStringListener;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.core.common.mvvm.viewmodel.CategoryViewModel;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;

public final class FeedbackActivity extends BaseActivity implements FeedbackCallback<Object> {
    /**
     * Null until initView assigns it; the submit branch of onClick dereferences it, so initView
     * must run before any submit tap.
     */
    public TwoStringListener viewModel;
    public static final int ZERO_VALUE;

    @Override
    public void onSuccess(Bean<Object> bean) {
        // Only code 200 shows the confirmation toast and finishes the activity; any other code
        // leaves the screen open with no message.
        if (bean.getCode() == 200) {
            String message = this.getString(R.string.feedback_submitted);

            // The message resource goes through ScrambledStringDecoder.decodeWithSalt, and an
            // empty string is shown if getString returns null.
            ToastUtil.show(this, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
            this.finish();
        }
    }

    @Override
    public void initData() {
        ((ActivityFeedbackBinding) this.getBinding()).icon.setOnClickListener(this);
        ((ActivityFeedbackBinding) this.getBinding()).label.setOnClickListener(this);
        ((ActivityFeedbackBinding) this.getBinding()).etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean flag;
                // Any non-empty content counts as present, even a single space.
                if (editable.toString().length() > 0) {
                    flag = true;
                } else {
                    flag = false;
                }

                // The word count hint is only shown while the content is empty
                if (flag) {
                    TextView wordCount = ((ActivityFeedbackBinding) FeedbackActivity.this.getBinding()).wordCount;

                    wordCount.setVisibility(View.GONE);
                } else {
                    TextView wordCount = ((ActivityFeedbackBinding) FeedbackActivity.this.getBinding()).wordCount;

                    wordCount.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        String message;
        switch(id) {
            // Ids other than the back and submit controls fall out of the switch with no action.
            case R.id.iv_back:
                this.finish();
                return;
            case R.id.tvSubmit:
                Editable text = ((ActivityFeedbackBinding) this.getBinding()).etContent.getText();

                String content = text.toString();
                // The content needs at least 10 characters. For example, 9 characters shows the
                // short-content toast and returns before the contact field is even checked.
                if (content.length() < 10) {
                    message = this.getString(R.string.feedback_content_short);

                    ToastUtil.show(this, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
                    return;
                }

                text = ((ActivityFeedbackBinding) this.getBinding()).etContact.getText();

                String email = text.toString();
                // The contact needs at least 6 characters. Length is counted on the raw text, so
                // spaces count toward the minimum.
                if (email.length() < 6) {
                    message = this.getString(R.string.feedback_phone_short);

                    ToastUtil.show(this, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
                    return;
                }

                // Both values pass validation and are sent as entered, untrimmed.
                this.viewModel.onPair(content, email);

                return;
        }

    }

    @Override
    public ViewBinding createBinding() {
        ViewBinding binding = ActivityFeedbackBinding.inflate(this.getLayoutInflater());

        return binding;
    }

    @Override
    public void initView() {
        FrameLayout ll = ((ActivityFeedbackBinding) this.getBinding()).fl;

        // Push the header below the status bar
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
        ll.setPadding(0, height, 0, 0);
        this.setLightStatusBar(true);
        // This assignment is the last step of initView, and any submit handled before it would
        // find viewModel still null.
        this.viewModel = ViewModelLookupKt.getViewModel(this, CategoryViewModel.class);
    }

    @Override
    public void onError(Throwable e) {
    }

    static {
        ZERO_VALUE = 0;
    }
}
