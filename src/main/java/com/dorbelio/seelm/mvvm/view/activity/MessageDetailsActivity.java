package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;

import app.fragment.CacheSerializer;
import app.fragment.TimeFormatter;
import app.ui.BaseActivity;
import app.ui.binding.AvatarItemBinding;

/**
 * One system message in full: its title, time and text. It comes as JSON in the "data" extra
 * (SystemMessageClickListener).
 */
public final class MessageDetailsActivity extends BaseActivity<AvatarItemBinding> {
    public SystemMessage message;

    @Override
    public AvatarItemBinding createBinding() {
        return AvatarItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The title bar sits below the status bar
        getBinding().frame.setPadding(0, getStatusBarHeight(), 0, 0);
        setLightStatusBar(true);
        // initData reads message, so it has to be parsed here before initData runs.
        message = CacheSerializer.fromJson(getIntent().getStringExtra("data"), SystemMessage.class);
    }

    @Override
    public void initData() {
        getBinding().background.setOnClickListener(this);
        getBinding().name.setText(message.getTitle());
        // Shown as year-month-day and 24-hour time to the minute.
        getBinding().caption.setText(TimeFormatter.INSTANCE.format(message.getTime(), "yyyy-MM-dd HH:mm"));
        getBinding().text.setText(message.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
