/*
 * Shows a bottom sheet offering camera, gallery or cancel, and starts the matching system activity
 * through the host activity with request code 10086 for camera and 0x2710 for gallery, so the
 * results arrive in that activity's onActivityResult. A camera shot is written to cameraUri, a new
 * MediaStore image row that the host must read back. compressImage then shrinks a chosen image
 * with Luban and hands it to callback.
 */
package app.imagepick;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melvitix.tools.R;

import java.io.File;

import app.fragment.PermissionChecker;
import app.pay.bridge.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class ImageSelectDialog {
    
	public final Activity activity;
    // 底部弹窗
    public final DialogHelper dialog;

    /**
     * Must be set before compressImage finishes, or the compressed file is dropped.
     */
    public ImageCallback callback;

    public Uri cameraUri;// 相机照片路径

    public int selectedIndex;
    public int maxCount;
    public boolean modifyAvatar;

    public String imagePath;

    /**
     * Throws if activity is null; selectedIndex and maxCount start at -1.
     */
    public ImageSelectDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        this.selectedIndex = -1;
        this.maxCount = -1;
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_image, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "LayoutInflater.from(acti\u2026ialog_select_image, null)");
        // 80 is Gravity.BOTTOM, giving the bottom style and gravity; setSize(true, false) makes
        // the sheet full width and as tall as its content.
        DialogHelper dialogHelper = new DialogHelper(activity, contentView, 80);
        dialogHelper.setSize(true, false);
        dialogHelper.apply();
        this.dialog = dialogHelper;
        contentView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // 动态检查权限
                if (PermissionChecker.INSTANCE.check(activity, PermissionChecker.PERMISSIONS, 43096)) {
                    dialog.dismiss();
                    // 调用系统相机
                    if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        ContentValues contentValues = new ContentValues();
                        // An empty ContentValues creates a blank image entry that the camera fills
                        // via EXTRA_OUTPUT.
                        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        activity.startActivityForResult(intent, 10086);
                    } else {
                        Activity context = activity;
                        if (context != null && !Intrinsics.areEqual("手机未插入内存卡", "")) {
                            // ToastUtil.toast is one shared Toast, created once and then reused
                            // with reset duration and text, so a repeated message replaces the
                            // last one rather than stacking.
                            if (ToastUtil.toast == null) {
                                ToastUtil.toast = Toast.makeText(context, "手机未插入内存卡", Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastUtil.toast;
                            if (toast != null) {
                                toast.setDuration(Toast.LENGTH_SHORT);
                            }
                            Toast textToast = ToastUtil.toast;
                            if (textToast != null) {
                                textToast.setText("手机未插入内存卡");
                            }
                            Toast shownToast = ToastUtil.toast;
                            if (shownToast != null) {
                                shownToast.show();
                            }
                        }
                    }
                }
            }

        });
        contentView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // 动态检查权限
                if (PermissionChecker.INSTANCE.check(activity, PermissionChecker.PERMISSIONS, 43096)) {
                    dialog.dismiss();
                    // 调用系统相册
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, 0x2710);
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Compresses the file at imagePath on AsyncTask's serial executor and hands the result to
     * callback on success; failures are only null-checked and are otherwise ignored.
     */
    public final void compressImage(final Context context, String imagePath) {
        // The path parameter, not the imagePath field, is the file that is compressed.
        File file = new File(imagePath);
        Luban.Builder builder = Luban.with(context);
        builder.load(file);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                Intrinsics.checkNotNullParameter(file, "file");
                // 压缩成功回调
                ImageCallback callback = ImageSelectDialog.this.callback;
                // With no callback set, the compressed file is dropped.
                if (callback != null) {
                    callback.onPhotoReady(file);
                }
            }

            // Start and error events are received but trigger no action.
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        });
        // Each file is queued once and removed from the builder, so a second run does not repeat
        // earlier work.
        builder.launch();
    }

    /**
     * Receives the compressed image file from compressImage.
     */
    public interface ImageCallback {
        void onPhotoReady(File file);
    }
}
