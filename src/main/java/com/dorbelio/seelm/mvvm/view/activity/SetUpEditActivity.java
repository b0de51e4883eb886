/*
 * Shows and edits the user's profile: nickname, signature, sex and avatar. initView sets up the
 * screen and the view model, and observes the shared user-info LiveData. The first emission fills
 * the form and stores the userInfo field, and every emission reloads the avatar. Editing either
 * text field reveals the save view, and onClick checks the form before passing nickname, sex and
 * signature to the view model. onActivityResult turns an image result into a local file path and
 * hands it to the picker. onFirst and onSecond post an EventBus event on code 200, or show the
 * server message otherwise.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Collection;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;

import app.ui.binding.RoundAvatarFormBinding;
import common.app.main.module.contract.ObjectCallback;
import app.net.api.SelectCallback;
import app.pay.bridge.AppContextGuard;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.ui.listener.ForwardClickListener;
import common.app.main.module.viewmodel.EditProfileViewModel;
import app.common.GlobalState;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.holder.IndexedValue;
import app.fragment.CacheSerializer;
import app.imagepick.DialogHelper;
import app.imagepick.ImageSelectDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.ui.util.LayoutInflaters;
import kotlin.text.CharsKt;
import org.greenrobot.eventbus.EventBus;

import unnamed.GenderSelectClickListener;

/**
 * Also serves as the click listener for its own views, since initData passes this to
 * setOnClickListener, and as the ObjectCallback that receives Bean results.
 */
public final class SetUpEditActivity extends BaseActivity implements ObjectCallback {

    /**
     * Created in initView; in this class it is read only by the photo callback's null check.
     */
    public AppContextGuard loader;
    /**
     * Created in initView with modifyAvatar set to true. onClick shows its dialog, and
     * onActivityResult reads and writes its cameraUri and imagePath.
     */
    public ImageSelectDialog picker;
    /**
     * Starts false and is set true once showSaveButton reveals the save view; it is never reset
     * here, so later edits change nothing more.
     */
    public boolean saveShown;
    /**
     * Looked up in initView; the save branch of onClick throws an uninitialized-property exception
     * if it is still null.
     */
    public SelectCallback viewModel;
    /**
     * Null until the first LiveData emission and assigned only there. The save click, the text
     * watchers and the photo callback all do nothing while it is null.
     */
    public UserInfo userInfo;

    /**
     * Static accessor so the anonymous listener classes can reach the binding already cast to
     * RoundAvatarFormBinding.
     */
    public static final RoundAvatarFormBinding bindingOf(SetUpEditActivity activity) {
        return (RoundAvatarFormBinding) activity.getBinding();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates without attaching to a parent, then looks up each required child in turn.
        // Before each lookup, id is set to that view's ID, so when a lookup returns null the code
        // after the nested ifs can name exactly the missing view. For example, if etSign is
        // absent, id still holds R.id.etSign when control falls through.
        View view = getLayoutInflater().inflate(R.layout.activity_set_up_edit, null, false);
        int id = R.id.clHead;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.clHead);
        if (constraintLayout != null) {
            id = R.id.etNickName;
            EditText editText = (EditText) view.findViewById(R.id.etNickName);
            if (editText != null) {
                id = R.id.etSign;
                EditText editText2 = (EditText) view.findViewById(R.id.etSign);
                if (editText2 != null) {
                    id = R.id.fl;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                    if (frameLayout != null) {
                        id = R.id.iv_back;
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
                        if (imageView != null) {
                            id = R.id.ivRight;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivRight);
                            if (imageView2 != null) {
                                id = R.id.ivHead;
                                RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.ivHead);
                                if (roundImageView != null) {
                                    id = R.id.tvId;
                                    TextView textView = (TextView) view.findViewById(R.id.tvId);
                                    if (textView != null) {
                                        id = R.id.tvSave;
                                        TextView textView2 = (TextView) view.findViewById(R.id.tvSave);
                                        if (textView2 != null) {
                                            id = R.id.tvSex;
                                            TextView textView3 = (TextView) view.findViewById(R.id.tvSex);
                                            if (textView3 != null) {
                                                // The root view is cast to LinearLayout, so the
                                                // layout's top element must be one. The ten children
                                                // are passed in this fixed order.
                                                RoundAvatarFormBinding binding = new RoundAvatarFormBinding(
                                                        (LinearLayout) view, constraintLayout, editText, editText2,
                                                        frameLayout, imageView, imageView2, roundImageView, textView,
                                                        textView2, textView3);
                                                Intrinsics.checkNotNullExpressionValue(binding, "ActivitySetUpEditBinding.inflate(layoutInflater)");
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded ID into its full
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {

        // The top padding goes on the frameLayout, so the content sits below the status bar.
        View contentview = ((RoundAvatarFormBinding) getBinding()).frameLayout;
        Intrinsics.checkNotNullExpressionValue(contentview, "binding.fl");
        Context context = this;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentview, "view");
        Intrinsics.checkNotNullParameter(context, "context");

        Resources resources = getResources();

        // Pad the header by the status bar height.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, so the pixel size is read
        // only for a positive ID.
        contentview.setPadding(0, identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);


        TextView textView1 = ((RoundAvatarFormBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvSave");
        // The save view starts hidden. showSaveButton is the only code here that makes it visible
        // again.
        textView1.setVisibility(View.GONE);
        viewModel = ViewModelLookupKt.getViewModel(this, EditProfileViewModel.class);
        // The observer is tied to this activity's lifecycle, so LiveData delivers only while the
        // activity is active and drops the observer when it is destroyed.
        GlobalState.userInfoLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Bean bean = (Bean) o;
                // The form is filled only while userInfo is null, so later emissions keep the
                // user's typed edits and only refresh the avatar. userInfo is assigned before
                // setText runs. Any text watcher already attached therefore sees text equal to the
                // stored value, and filling the form does not reveal the save view.
                if (userInfo == null) {
                    userInfo = (UserInfo) CacheSerializer.deserialize(bean.getData(), UserInfo.class);
                    bindingOf(SetUpEditActivity.this).nameInput.setText(userInfo.getUsername());
                    bindingOf(SetUpEditActivity.this).phoneInput.setText(userInfo.getSign());
                    TextView textView2 = bindingOf(SetUpEditActivity.this).actionText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSex");
                    textView2.setText(getSexText(SetUpEditActivity.this, userInfo.getSex()));
                    TextView textView3 = bindingOf(SetUpEditActivity.this).labelText;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvId");
                    textView3.setText(userInfo.getIdnumber());
                }
                // The avatar is read from each emission's data, cast straight to UserInfo. Null
                // data gives Glide a null model, and the placeholder drawable is set for the load.
                UserInfo data = (UserInfo) bean.getData();
                DrawableTypeRequest<String> request = Glide.with(SetUpEditActivity.this).load(data != null ? data.getThumb() : null);
                request.centerCrop();
                request.placeholder(R.mipmap.ic_portrait_default);
                request.into(bindingOf(SetUpEditActivity.this).avatarImage);
            }
        });
        loader = new AppContextGuard(this);
        picker = new ImageSelectDialog(this);
        // With this flag set, onActivityResult sends the chosen image to compressImage rather than
        // to callback.
        picker.modifyAvatar = true;
        // onActivityResult invokes this only when modifyAvatar is false.
        picker.callback = new ImageSelectDialog.ImageCallback() {
            @Override
            public void onPhotoReady(File file) {
                Intrinsics.checkNotNullParameter(file, "file");
                if (userInfo == null) {
                    return;
                }
                try {
                    Intrinsics.checkNotNull(userInfo);
                    String id = userInfo.getId();
                    Intrinsics.checkNotNull(id);
                    // parseLong throws NumberFormatException for a non-numeric id, which the catch
                    // below prints. Integer division drops the last three digits, so "1234567"
                    // gives 1234. A null id fails checkNotNull instead, and that exception is not
                    // caught here.
                    long uid = Long.parseLong(id) / 1000;
                    UserInfo userInfo1 = userInfo;
                    Intrinsics.checkNotNull(userInfo1);
                    userInfo1.getId();
                    System.currentTimeMillis();

                    Intrinsics.checkNotNull(loader);
                    file.getPath();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        };
    }

    @Override
    public void initData() {
        ((RoundAvatarFormBinding) getBinding()).imageView.setOnClickListener(this);
        ((RoundAvatarFormBinding) getBinding()).hintText.setOnClickListener(this);
        ((RoundAvatarFormBinding) getBinding()).contentLayout.setOnClickListener(this);
        ((RoundAvatarFormBinding) getBinding()).actionText.setOnClickListener(this);

        ((RoundAvatarFormBinding) getBinding()).nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The save view appears only when the field is non-empty, the profile is loaded,
                // and the text differs from the stored username. With "Tom" stored, typing "Tim"
                // shows it, while retyping "Tom" or clearing the field does not.
                if (!Intrinsics.areEqual(s.toString(), "")) {
                    UserInfo userInfo1 = userInfo;
                    if (userInfo1 != null) {
                        Intrinsics.checkNotNull(userInfo1);
                        if (!Intrinsics.areEqual(userInfo1.getUsername(), s.toString())) {
                            showSaveButton(SetUpEditActivity.this);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The before and during hooks only enforce a non-null argument; all the logic is
                // in afterTextChanged.
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ((RoundAvatarFormBinding) getBinding()).phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Same rule as the nickname watcher, but compared against the stored signature
                // from getSign.
                if (!Intrinsics.areEqual(s.toString(), "")) {
                    UserInfo userInfo1 = userInfo;
                    if (userInfo1 != null) {
                        Intrinsics.checkNotNull(userInfo1);
                        if (!Intrinsics.areEqual(userInfo1.getSign(), s.toString())) {
                            showSaveButton(SetUpEditActivity.this);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // IDs not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.tvSave:
                // Save does nothing until the first LiveData emission has set userInfo.
                UserInfo userInfo2 = userInfo;
                if (userInfo2 != null) {
                    EditText editText = ((RoundAvatarFormBinding) getBinding()).nameInput;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.etNickName");
                    String s = editText.getText().toString();
                    // Every space character is removed before the length check, and the stripped
                    // text is what gets sent. "a b" becomes "ab", length 2, and passes. " a "
                    // becomes "a" and triggers the short-nickname toast.
                    String replace = StringsKt.replace(s, " ", "", false);
                    if (replace.length() < 2) {
                        String string = getString(R.string.profile_nickname_short);
                        ToastUtil.showMessage(string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
                    } else {
                        UserInfo userInfo1 = userInfo;
                        Intrinsics.checkNotNull(userInfo1);
                        // Sex 0 blocks saving with its own toast; getSexText shows 0 as the
                        // unknown-sex text.
                        if (userInfo1.getSex() == 0) {
                            String string = getString(R.string.profile_unset_sex);
                            ToastUtil.showMessage(string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
                        } else {
                            EditText editText2 = ((RoundAvatarFormBinding) getBinding()).phoneInput;
                            Intrinsics.checkNotNullExpressionValue(editText2, "binding.etSign");
                            String editTextString = editText2.getText().toString();
                            SelectCallback selectCallback = viewModel;
                            if (selectCallback == null) {
                                // This call throws, so onItemSelected is never reached with a null
                                // view model.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            }
                            UserInfo userInfo3 = userInfo;
                            Intrinsics.checkNotNull(userInfo3);
                            // Sends the stripped nickname, the sex stored in userInfo, and the
                            // signature text as typed, with its spaces kept.
                            selectCallback.onItemSelected(replace, userInfo3.getSex(), editTextString);
                        }
                    }
                }
                break;
            case R.id.clHead:
                // Does nothing if initView has not yet created the picker.
                ImageSelectDialog imageSelectDialog = picker;
                if (imageSelectDialog != null) {
                    imageSelectDialog.dialog.show();
                    break;
                }
                break;
            case R.id.tvSex: {
                // The gender dialog is inflated anew on each tap. A missing child is reported with
                // the same id-tracking scheme as createBinding.
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_gender, null, false);
                int id = R.id.tvBoy;
                TextView textView1 = (TextView) view.findViewById(R.id.tvBoy);
                if (textView1 != null) {
                    id = R.id.tvCancel;
                    TextView textView2 = (TextView) view.findViewById(R.id.tvCancel);
                    if (textView2 != null) {
                        id = R.id.tvGirl;
                        TextView textView3 = (TextView) view.findViewById(R.id.tvGirl);
                        if (textView3 != null) {
                            FrameLayout root = (FrameLayout) view;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            // The root must be a FrameLayout; the helper is sized and applied
                            // before the listeners are wired and before show.
                            DialogHelper dialogHelper = new DialogHelper(this, root, Gravity.BOTTOM);
                            dialogHelper.setSize(true, false);
                            dialogHelper.apply();
                            // The first argument is 0 for tvBoy and 1 for tvGirl. Both listeners
                            // also receive the dialog helper, and cancel hands it to
                            // ForwardClickListener.
                            textView1.setOnClickListener(new GenderSelectClickListener(0, this, dialogHelper));
                            textView3.setOnClickListener(new GenderSelectClickListener(1, this, dialogHelper));
                            textView2.setOnClickListener(new ForwardClickListener(dialogHelper));
                            dialogHelper.show();
                            break;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The whole body sits in the try, so any Throwable is rethrown through sneakyThrow,
        // including an IOException from closing a channel.
        try {
            super.onActivityResult(i, i2, intent);
            ImageSelectDialog imageSelectDialog = picker;
            // Acts only when the picker exists and the result code is RESULT_OK. Request codes
            // other than the three below change nothing.
            if (imageSelectDialog != null && i2 == Activity.RESULT_OK) {
                // 10000 takes the URI from the result intent and copies that file. 10086 first
                // resolves the picker's cameraUri to a path. 10010 uses whatever imagePath the
                // picker already holds.
                if (i != 10000) {
                    if (i != 10010) {
                        if (i == 10086) {
                            Uri cameraUri = imageSelectDialog.cameraUri;
                            if (cameraUri != null) {
                                Context context = imageSelectDialog.activity;
                                Intrinsics.checkNotNullParameter(context, "context");
                                Intrinsics.checkNotNullParameter(cameraUri, "uri");
                                String scheme = cameraUri.getScheme();
                                String cameraPath = null;
                                if (scheme == null) {
                                    cameraPath = cameraUri.getPath();
                                } else if (Intrinsics.areEqual("file", scheme)) {
                                    cameraPath = cameraUri.getPath();
                                } else if (Intrinsics.areEqual("content", scheme)) {
                                    Cursor query = context.getContentResolver().query(cameraUri, new String[]{"_data"}, null, null, null);
                                    if (query != null) {
                                        if (query.moveToFirst()) {
                                            int columnIndex = query.getColumnIndex("_data");
                                            if (columnIndex > -1) {
                                                cameraPath = query.getString(columnIndex);
                                            }
                                        }
                                        // The cursor is closed after reading whether or not a row
                                        // or column was found. In that case cameraPath stays null
                                        // and imagePath is overwritten with null.
                                        query.close();
                                    }
                                }
                                imageSelectDialog.imagePath = cameraPath;
                            }
                            // A null imagePath means neither compressImage nor the callback runs.
                            if (imageSelectDialog.modifyAvatar) {
                                String imagePath = imageSelectDialog.imagePath;
                                if (imagePath != null) {
                                    imageSelectDialog.compressImage(imageSelectDialog.activity, imagePath);
                                }
                            } else {
                                ImageSelectDialog.ImageCallback imageCallback = imageSelectDialog.callback;
                                if (imageCallback != null) {
                                    String imagePath2 = imageSelectDialog.imagePath;
                                    if (imagePath2 != null) {
                                        imageCallback.onPhotoReady(new File(imagePath2));
                                    }
                                }
                            }
                        }
                    } else if (imageSelectDialog.modifyAvatar) {
                        String imagePath3 = imageSelectDialog.imagePath;
                        if (imagePath3 != null) {
                            imageSelectDialog.compressImage(imageSelectDialog.activity, imagePath3);
                        }
                    } else {
                        ImageSelectDialog.ImageCallback imageCallback2 = imageSelectDialog.callback;
                        if (imageCallback2 != null) {
                            String imagePath4 = imageSelectDialog.imagePath;
                            if (imagePath4 != null) {
                                imageCallback2.onPhotoReady(new File(imagePath4));
                            }
                        }
                    }
                } else if (intent != null) {
                    Uri data = intent.getData();
                    imageSelectDialog.cameraUri = data;
                    if (data != null) {
                        Context context2 = imageSelectDialog.activity;
                        Uri uri = data;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        Intrinsics.checkNotNullParameter(uri, "uri");
                        String scheme = uri.getScheme();
                        String path = null;
                        if (scheme == null) {
                            path = uri.getPath();
                        } else if (Intrinsics.areEqual("file", scheme)) {
                            path = uri.getPath();
                        } else if (Intrinsics.areEqual("content", scheme)) {
                            Cursor query = context2.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                            if (query != null) {
                                if (query.moveToFirst()) {
                                    int columnIndex = query.getColumnIndex("_data");
                                    if (columnIndex > -1) {
                                        path = query.getString(columnIndex);
                                    }
                                }
                                query.close();
                            }
                        }
                        // If the path cannot be resolved, the copy is skipped and imagePath keeps
                        // its earlier value, which the dispatch below then uses.
                        if (path != null) {
                            // Copy the picked image into the app's picture folder.
                            File file = new File(path);
                            String oldFileName = file.getName();
                            String fileName = file.getName();
                            Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                            String fileNameForIndex = file.getName();
                            Intrinsics.checkNotNullExpressionValue(fileNameForIndex, "file.name");
                            // The index of the last "." marks where the extension starts; with no
                            // dot the extension is empty, so the original name is kept.
                            int dotIndex = StringsKt.lastIndexOf(fileNameForIndex, ".", StringsKt.getLastIndex(fileNameForIndex), false);
                            String substring = fileName.substring(dotIndex < 0 ? fileName.length() : dotIndex);
                            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                            Intrinsics.checkNotNullParameter(substring, "$this$isBlank");
                            // The extension keeps its leading dot, so it can be blank only when
                            // the name has no dot. "photo.jpg" gives ".jpg" and "photo." gives
                            // ".", and neither is blank.
                            boolean blank = true;
                            if (substring.length() != 0) {
                                Intrinsics.checkNotNullParameter(substring, "$this$indices");
                                IntProgression intRange = new IntRange(0, substring.length() - 1);
                                boolean allWhitespace = true;
                                if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                                    IntIterator iterator = intRange.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            break;
                                        } else if (!CharsKt.isWhitespace(substring.charAt(iterator.nextInt()))) {
                                            allWhitespace = false;
                                            break;
                                        }
                                    }
                                }
                                blank = allWhitespace;
                            }
                            // Keep the original name when the extension is blank.
                            String newFileName = ((blank ^ true ? 1 : 0) == 1 ? 1 : 0) != 0 ? LayoutInflaters.newFileName("avatar", substring) : oldFileName;
                            StringBuilder sb = new StringBuilder();
                            Context context3 = imageSelectDialog.activity;
                            Intrinsics.checkNotNullParameter(context3, "context");
                            // The copy goes into this app's external Pictures directory. Its full
                            // path is stored in imagePath before copying.
                            File externalFilesDir = context3.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            sb.append(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
                            sb.append("/");
                            sb.append(newFileName);
                            imageSelectDialog.imagePath = sb.toString();
                            String imagePath5 = imageSelectDialog.imagePath;
                            if (imagePath5 != null) {
                                File file2 = new File(imagePath5);
                                Intrinsics.checkNotNullParameter(file, "source");
                                Intrinsics.checkNotNullParameter(file2, "dest");
                                FileChannel channel = null;
                                FileChannel channel2 = null;
                                try {
                                    // transferFrom copies the whole source from position 0. Copy
                                    // errors are printed, not rethrown, and flow continues to the
                                    // FileProvider step and the dispatch.
                                    channel = new FileInputStream(file).getChannel();
                                    channel2 = new FileOutputStream(file2).getChannel();
                                    channel2.transferFrom(channel, 0, channel.size());
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                } finally {
                                    if (channel != null) {
                                        channel.close();
                                    }
                                    if (channel2 != null) {
                                        channel2.close();
                                    }
                                }
                                // Replaces cameraUri with a content URI. getUriForFile throws
                                // unless a provider with this package-name authority is declared
                                // with paths covering the copied file.
                                imageSelectDialog.cameraUri = FileProvider.getUriForFile(imageSelectDialog.activity, imageSelectDialog.activity.getPackageName() + ".fileprovider", file2);
                            }
                        }
                    }
                    // Runs for request 10000 whether or not a copy happened, using the current
                    // imagePath.
                    if (imageSelectDialog.modifyAvatar) {
                        String imagePath6 = imageSelectDialog.imagePath;
                        if (imagePath6 != null) {
                            imageSelectDialog.compressImage(imageSelectDialog.activity, imagePath6);
                        }
                    } else {
                        ImageSelectDialog.ImageCallback imageCallback3 = imageSelectDialog.callback;
                        if (imageCallback3 != null) {
                            String imagePath7 = imageSelectDialog.imagePath;
                            if (imagePath7 != null) {
                                imageCallback3.onPhotoReady(new File(imagePath7));
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw here only satisfies the compiler's flow check.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void onFirst(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Code 200 posts an IndexedValue with key 111 on the default EventBus and closes the
        // screen. Any other code shows the bean's message and leaves the screen open.
        if (bean.getCode() == 200) {
            EventBus.getDefault().post(new IndexedValue<>(111, null));
            finish();
            return;
        }
        ToastUtil.showMessage(bean.getMsg());
    }

    @Override
    public void onSecond(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Unlike onFirst, success shows a toast and posts the same 111 event but keeps the screen
        // open.
        if (bean.getCode() == 200) {
            String string = getString(R.string.avatar_update_success);
            ToastUtil.showToast(this, string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
            EventBus.getDefault().post(new IndexedValue<>(111, null));
            return;
        }
        ToastUtil.showMessage(bean.getMsg());
    }

    @Override
    public void onError(Throwable th) {
        // Only enforces a non-null argument; nothing else happens on error.
        Intrinsics.checkNotNullParameter(th, "e");
    }


    /**
     * The first call makes the save view visible and sets saveShown. Every later call returns at
     * once.
     */
    public static final void showSaveButton(SetUpEditActivity activity) {
        if (!activity.saveShown) {
            TextView textView = ((RoundAvatarFormBinding) activity.getBinding()).hintText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSave");
            textView.setVisibility(View.VISIBLE);
            activity.saveShown = true;
        }
    }

    /**
     * 1 maps to R.string.boy and 2 to R.string.her. Any other value, 0 included, maps to
     * profile_unknown_sex, so sex 2 yields the R.string.her text. Each string goes through
     * decodeWithSalt.
     */
    public static final String getSexText(SetUpEditActivity activity, int sex) {
        if (sex == 1) {
            String string = activity.getString(R.string.boy);
            if (string != null) {
                return ScrambledStringDecoder.decodeWithSalt(string, "");
            }
        } else if (sex == 2) {
            String string2 = activity.getString(R.string.her);
            if (string2 != null) {
                return ScrambledStringDecoder.decodeWithSalt(string2, "");
            }
        } else {
            String string3 = activity.getString(R.string.profile_unknown_sex);
            if (string3 != null) {
                return ScrambledStringDecoder.decodeWithSalt(string3, "");
            }
        }
        return "";
    }

    // Rethrows checked exceptions from the file copy without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged.
        // Callers let T be inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
