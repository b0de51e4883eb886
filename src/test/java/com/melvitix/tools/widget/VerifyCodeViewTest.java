/*
 * Checks VerifyCodeView's key handling on a bare activity: five digit keys and then delete, with
 * every text change recorded through setOnTextChangeListener.
 */
package com.melvitix.tools.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The teenager password screens read the code from VerifyCodeView: digits fill four places, a fifth
 * is dropped, and the delete key (CodeDeleteListener) takes the last one back.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeViewTest {

    @Test
    public void digitsFillFourPlacesAndDeleteTakesTheLastBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeView codeView = new VerifyCodeView(activity, null);
        activity.setContentView(codeView);
        List<String> changes = new ArrayList<>();
        codeView.setOnTextChangeListener(changes::add);

        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5}) {
            press(codeView, key);
        }
        assertEquals("1234", codeView.getText());
        press(codeView, KeyEvent.KEYCODE_DEL);

        assertEquals("123", codeView.getText());
        // The listener fires once for each accepted change, four additions and the delete, and not
        // for the dropped fifth digit.
        assertEquals(Arrays.asList("1", "12", "123", "1234", "123"), changes);
    }

    private static void press(VerifyCodeView view, int keyCode) {
        // Sends a full down and up pair like a real key press, whereas the teenager tests send
        // only the down.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
