/*
 * Carries a Bitmap together with a width, a height and a Bundle in public, non-final fields, all
 * set by the single constructor.
 */
package app.ui.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 图片载荷数据模型
 */
public final class BitmapPayload {

    public Bitmap bitmap;

    public int width;
    public int height;
    public Bundle bundle;

    public BitmapPayload(@NonNull Bitmap bitmap, int width, int height, @NonNull Bundle bundle) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.bundle = bundle;
    }
}
