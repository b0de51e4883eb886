/*
 * Handles the delete key for a VerifyCodeView by removing the last character of the view's shared
 * codeBuffer, recording the key time in lastKeyTime, passing the remaining text to the view's
 * text-change listener and redrawing the view.
 */
package app.imagepick;

import android.view.KeyEvent;
import android.view.View;

import com.melvitix.tools.widget.VerifyCodeView;

import kotlin.jvm.internal.Intrinsics;

/** 按下删除键时删掉最后一位验证码 */
public final class CodeDeleteListener implements View.OnKeyListener {
   public final VerifyCodeView codeView;

    public CodeDeleteListener(final VerifyCodeView codeView) {
       this.codeView = codeView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
       // Only the key-down of delete acts, so one press and release removes exactly one character.
       if(keyCode == KeyEvent.KEYCODE_DEL) {
          Intrinsics.checkNotNullExpressionValue(event, "event");
          if(event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean hasText;
            // An empty buffer is skipped, since deleteCharAt(-1) would throw; e.g. "123" becomes
            // "12", but "" stays "".
            if(codeView.codeBuffer.length() > 0) {
               hasText = true;
            } else {
               hasText = false;
            }

            if(hasText) {
               codeView.lastKeyTime = System.currentTimeMillis();
               StringBuilder stringBuilder = codeView.codeBuffer;
               stringBuilder.deleteCharAt(stringBuilder.length() - 1);
               if(codeView.getOnTextChangeListener() != null) {
                  VerifyCodeView.OnTextChangeListener listener = codeView.getOnTextChangeListener();
                  Intrinsics.checkNotNull(listener);

                  String text = codeView.codeBuffer.toString();
                  Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
                  listener.onTextChange(text);
               }

               codeView.invalidate();
               // Returns false even after deleting, so the event is not reported as consumed.
               return false;
            }
         }
       }

       return false;
    }
}
