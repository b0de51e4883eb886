/*
 * Tests the profile editor for a user signed in with a fixed mobile number. The first test fills
 * in the form and tries to save with no sex set, which only brings a toast. It then picks a sex
 * from the dialog, saves again and waits for the screen to close. Last it reads the profile back
 * from the server through the user repository to check each saved value. The second test picks a
 * gallery photo for the avatar and checks the file provider URI and the compressed output on disk.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.fragment.PermissionChecker;
import app.holder.IndexedValue;
import app.ui.binding.RoundAvatarFormBinding;

/**
 * The profile screen fills in the signed-in user, refuses a save without a sex, and saves
 * the nickname, sex and signature on the server (my/edit_info), then posts 111 and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpEditActivityTest extends TestSupport {
    /**
     * Every test here logs in with this same number, so both tests act on one account.
     */
    private static final String MOBILE = "13900000301";
    /**
     * Used after saving to read the profile back from the server, not from the screen.
     */
    private final UserRepositoryImpl users = new UserRepositoryImpl();
    private final List<Integer> events = new ArrayList<>();

    /**
     * Events are recorded from sign-in onwards; only the 111 posted after a successful save is
     * asserted.
     */
    @Before
    public void setUp() throws Exception {
        logIn(MOBILE);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IndexedValue<?> event) {
        events.add(event.index);
    }


    @Test
    public void editedProfileIsSavedOnTheServer() throws InterruptedException {
        SetUpEditActivity screen = Robolectric.buildActivity(SetUpEditActivity.class).setup().get();
        RoundAvatarFormBinding form = SetUpEditActivity.bindingOf(screen);
        assertEquals("reader0301", form.nameInput.getText().toString());
        // Expected texts come from the string resources through decoded, so the test follows
        // whatever the resources hold.
        assertEquals(decoded(R.string.profile_unknown_sex), form.actionText.getText().toString());

        form.nameInput.setText("Mira Lane");
        // phoneInput is the field that carries the signature here, as the check on getSign shows.
        form.phoneInput.setText("Reads at night.");
        // hintText is the save action on this form.
        form.hintText.performClick();
        // The user has no sex yet, so nothing is sent.
        assertEquals(decoded(R.string.profile_unset_sex), ShadowToast.getTextOfLatestToast());

        form.actionText.performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        // tvGirl sets the sex that the server later reports as 2, and the dialog closes on the
        // choice.
        genders.findViewById(R.id.tvGirl).performClick();
        assertFalse(genders.isShowing());
        assertEquals(decoded(R.string.her), form.actionText.getText().toString());

        form.hintText.performClick();
        // Saving is asynchronous; the screen finishes only after the server accepted the edit and
        // 111 was posted.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(events.contains(111));

        UserInfo saved = users.fetchUserInfo().blockingFirst().getData();
        // The spaces are taken out of the nickname before it is sent.
        assertEquals("MiraLane", saved.getUsername());
        assertEquals(2, saved.getSex());
        assertEquals("Reads at night.", saved.getSign());
    }

    /** A gallery photo for the avatar is copied, handed on through the app's file provider and compressed. */
    @Test
    public void aGalleryPhotoIsCompressedForTheAvatar() throws Exception {
        SetUpEditActivity screen = Robolectric.buildActivity(SetUpEditActivity.class).setup().get();
        // The permissions in PermissionChecker.PERMISSIONS are granted before the avatar tap, so
        // the flow runs as for a user who already allowed them.
        shadowOf(screen.getApplication()).grantPermissions(PermissionChecker.PERMISSIONS);
        screen.findViewById(R.id.clHead).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        // The gallery request is caught as an intent started for a result, so it can be answered
        // below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;

        // A real 40×30 PNG is written to a temp file, so the screen has an actual image to copy
        // and compress.
        File photo = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file URI as data stands for the user picking that photo in
        // the gallery.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The copy is handed on through a content URI whose authority is the package name plus
        // ".fileprovider".
        assertEquals(screen.getPackageName() + ".fileprovider", screen.picker.cameraUri.getAuthority());
        File compressed = new File(screen.getCacheDir(), "luban_disk_cache");
        // Compression runs in the background; the test waits until exactly one file appears in the
        // cache folder "luban_disk_cache".
        await(() -> compressed.list() != null && compressed.list().length == 1);
    }
}
