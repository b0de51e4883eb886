package com.dorbelio.seelm.mvvm.view.widget;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import java.util.Arrays;

import app.imagepick.DialogHelper;
import app.reader.widget.ViewModelHelper;
import unnamed.BrightnessClickListener;

/**
 * The reader's menu, a bottom sheet: the first row switches between the system brightness and the
 * reader's own, the second turns night mode on or off (BrightnessClickListener kinds 0 and 1).
 */
public final class ComicReadHelper {
    public final DialogHelper dialog;

    public ComicReadHelper(ComicReadActivityV2 activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ViewModelHelper.ClickCallbacks adapter = new ViewModelHelper.ClickCallbacks(activity);
        // The row position is passed to BrightnessClickListener as its kind: 0 is brightness, 1 is
        // night mode. Reordering the rows swaps their actions.
        adapter.replaceAll(Arrays.asList(new ViewModelHelper.ItemHolder(R.mipmap.intc, "亮度跟随系统"),
                new ViewModelHelper.ItemHolder(R.mipmap.heioz, "夜间模式")));
        list.setAdapter(adapter);
        dialog = new DialogHelper(activity, list, Gravity.BOTTOM);
        dialog.setSize(true, false).apply();
        adapter.listener = (view, item, holder, position) -> {
            // The sheet closes after a tap on either row.
            new BrightnessClickListener(position, activity).onClick(view);
            dialog.dismiss();
        };
    }
}
