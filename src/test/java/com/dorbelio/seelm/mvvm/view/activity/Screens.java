package com.dorbelio.seelm.mvvm.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/** Test support for the list screens: waiting for answers, and tapping a list's rows. */
final class Screens {

    /** Runs the main looper until answered holds, for at most five seconds. */
    static void await(BooleanSupplier answered) throws InterruptedException {
        for (int i = 0; i < 250 && !answered.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out and taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String openedComic(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent().getClassName().equals(ComicDetailsActivity.class.getName())
                ? next.getStringExtra("id") : null;
    }
}
