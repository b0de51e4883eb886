/*
 * Hosts a FrameHolderBinding layout whose image view closes the activity when tapped, and whose
 * frame is padded down by the status bar height in initView. The activity-level onClick is empty,
 * so only the anonymous listener on the image reacts to taps.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FrameHolderBinding;
import app.ui.BaseActivity;

public final class BookActivity extends BaseActivity {
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        ((FrameHolderBinding) this.getBinding()).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookActivity.this.finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        ViewBinding binding = FrameHolderBinding.inflate(this.getLayoutInflater());

        return binding;
    }

    @Override
    public void initView() {
        FrameLayout ll = ((FrameHolderBinding) this.getBinding()).frame;

        // Push the header below the status bar
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the status_bar_height id lookup returns 0, the padding falls back to -1.
        int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
        ll.setPadding(0, height, 0, 0);
    }

}
