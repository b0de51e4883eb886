/*
 * Truncates a StretchTextView's text to its maximum line count just before drawing, replacing the
 * tail of the last allowed line with an ellipsis suffix. When the view is not stretched and its
 * layout has more lines than maxLines, the listener keeps the full text up to the start of the
 * last allowed line, shrinks that line with the view's fitText so the suffix fits in the padded
 * width, and appends either a colored ellipsis text or an inline image. The result is stored in
 * the view's spannable and set as its text, and stretchDone is marked.
 */
package app.reader.widget;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.mvvm.view.widget.StretchTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StretchTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final StretchTextView textView;

   @Override
   public final boolean onPreDraw() {
      if (!this.textView.isStretched && this.textView.getLineCount() > this.textView.maxLines) {
         // These offsets index fullText directly, so the laid-out text must match fullText
         // character for character; with maxLines 3 they bound the third line.
         int startIndex = this.textView.getLayout().getLineStart(this.textView.maxLines - 1);
         int endIndex = this.textView.getLayout().getLineEnd(this.textView.maxLines - 1);
         int allWidth = this.textView.getWidth() - this.textView.getPaddingStart() - this.textView.getPaddingEnd();
         String tmpStr = this.textView.fullText;
         Intrinsics.checkNotNull(tmpStr);

         String lineText = tmpStr.substring(startIndex, endIndex);
         Intrinsics.checkNotNullExpressionValue(lineText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
         // Line breaks are removed so the fitted line runs straight into the suffix.
         String lastLine = StringsKt.replace(lineText, "\n", "", false);
         String newText;
         if (this.textView.ellipsisResId == 0) {
            // Text ellipsis: "..." followed by the colored ellipsis text
            String ellipsis = new StringBuilder().append("...").append(this.textView.ellipsisText).toString();
            Paint paint = this.textView.paint;
            Intrinsics.checkNotNull(paint);

            // The extra space reserves a little slack beyond the suffix itself when fitting the
            // line.
            float suffixWidth = paint.measureText(ellipsis + " ");
            String newLastLine = this.textView.fitText(lastLine, (float) allWidth - suffixWidth);
            String fullText = this.textView.fullText;
            Intrinsics.checkNotNull(fullText);

            String head = fullText.substring(0, startIndex);
            Intrinsics.checkNotNullExpressionValue(head, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            newText = head + newLastLine + ellipsis;
            this.textView.spannable = new SpannableString(newText);
            String ellipsisText = this.textView.ellipsisText;
            Intrinsics.checkNotNull(ellipsisText);

            // The suffix is appended at the very end, so its last occurrence is the appended one
            // even if the same text appears earlier in the text.
            int start = newText.lastIndexOf(ellipsisText);
            SpannableString spannable = this.textView.spannable;
            Intrinsics.checkNotNull(spannable);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(this.textView.getContext(), this.textView.ellipsisColor));
            String spanText = this.textView.ellipsisText;
            Intrinsics.checkNotNull(spanText);

            spannable.setSpan(colorSpan, start, spanText.length() + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
         } else {
            // Image ellipsis: the drawable replaces the trailing ideographic space
            Paint paint = this.textView.paint;
            Intrinsics.checkNotNull(paint);

            // The ideographic space holds the place of the image, reserving about one full-width
            // character for it.
            float suffixWidth = paint.measureText("...\u3000 ");
            String newLastLine = this.textView.fitText(lastLine, (float) allWidth - suffixWidth);
            String fullText = this.textView.fullText;
            Intrinsics.checkNotNull(fullText);

            String head = fullText.substring(0, startIndex);
            Intrinsics.checkNotNullExpressionValue(head, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            newText = head + newLastLine + "...\u3000";
            this.textView.spannable = new SpannableString(newText);
            Drawable drawable = this.textView.getResources().getDrawable(this.textView.ellipsisResId);
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            float scale;
            // Scales the longer side to the text size and keeps the aspect ratio: a 48 by 24
            // drawable with 32px text gives a scale of 1.5 and bounds of 32 by 16.
            if (drawable.getMinimumWidth() > drawable.getMinimumHeight()) {
               scale = (float) drawable.getMinimumWidth() / this.textView.getTextSize();
               drawable.setBounds(0, 0, (int) this.textView.getTextSize(), (int) ((float) drawable.getMinimumHeight() / scale));
            } else {
               scale = (float) drawable.getMinimumHeight() / this.textView.getTextSize();
               drawable.setBounds(0, 0, (int) ((float) drawable.getMinimumWidth() / scale), (int) this.textView.getTextSize());
            }

            ImageSpan span = new ImageSpan(drawable);
            SpannableString spannable = this.textView.spannable;
            Intrinsics.checkNotNull(spannable);

            // The span covers only the final character, the ideographic space.
            spannable.setSpan(span, newText.length() - 1, newText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
         }

         StretchTextView view = this.textView;
         view.setText(view.spannable);
         this.textView.stretchDone = true;
      }

      // Returning true lets the current draw pass go ahead.
      return true;
   }

   public StretchTextPreDrawListener(StretchTextView view) {
      this.textView = view;
   }
}
