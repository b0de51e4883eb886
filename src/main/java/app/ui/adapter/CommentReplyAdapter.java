/*
 * Shows each comment reply as one text line with colored names, and opens the reply's details when
 * it is tapped. The text has the form "from回复 @to ：content" when the reply has a target id and
 * "from：content" when it has none. The sender name and the mention are found by substring search
 * and get the mention color. The single root TextView serves as both fields of the binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import app.ui.BaseAdapter;
import app.ui.binding.TwoTextBinding;

public final class CommentReplyAdapter extends BaseAdapter {
  public CommentReplyAdapter(Context context) {
    super(context, null, 2);
  }

  @Override
  public final ViewBinding bindView(final View view) {
    // The root view is the TextView itself, so it fills both fields of the binding.
    final TextView textView = (TextView)view;
    final TwoTextBinding bind = new TwoTextBinding(textView, textView);
    return bind;
  }

  @Override
  public final void bindItem(final ViewBinding viewBinding, final Object o, int position) {
    final TwoTextBinding twoTextBinding = (TwoTextBinding)viewBinding;
    final Reply reply = (Reply)o;
    final String fromName = reply.getFromName();
    // The mention carries a space on each side, so it matches only the " @name " text built below.
    final StringBuilder mentionBuilder = new StringBuilder();
    mentionBuilder.append(" @");
    mentionBuilder.append(reply.getToName());
    mentionBuilder.append(" ");
    final String mention = mentionBuilder.toString();
    final String toId = reply.getToId();
    String string;
    // When toId is set, the text reads "from回复 @to ：content". A null or empty toId is a direct
    // reply and reads "from：content", with no mention in it.
    if (toId != null && toId.length() != 0) {
      final StringBuilder sb = new StringBuilder();
      sb.append(fromName);
      sb.append("回复");
      sb.append(mention);
      sb.append("：");
      sb.append(reply.getContent());
      string = sb.toString();
    }
    else {
      final StringBuilder sb2 = new StringBuilder();
      sb2.append(fromName);
      sb2.append("：");
      sb2.append(reply.getContent());
      string = sb2.toString();
    }
    final SpannableString spannableString = new SpannableString(string);
    final String fromName2 = reply.getFromName();
    Integer n;
    if (fromName2 != null) {
      // The first match is used. If the content repeated the name earlier, the match would still
      // be at index 0, because the text begins with the name.
      n = kotlin.text.StringsKt.indexOf(string, fromName2, 0, false);
    }
    else {
      n = null;
    }
    // The mention is searched for in both forms, so in the direct form a match can only come from
    // the content text.
    final int mentionIndex = kotlin.text.StringsKt.indexOf(string, mention, 0, false);
    // Highlight the sender's name and the mentioned user, when present.
    if (n != null && n >= 0) {
      position = n;
      // For example, with from "A", to "B" and content "hi", the text is "A回复 @B ：hi": the name
      // spans 0 to 1 and " @B " spans 3 to 7.
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.mention_text)), position, reply.getFromName().length() + n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (mentionIndex >= 0) {
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.mention_text)), mentionIndex, mention.length() + mentionIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    final TextView subtitleView = twoTextBinding.subtitleView;
    subtitleView.setText((CharSequence)spannableString);
    // The listener holds this reply, so a tap opens the details for the reply shown on that row.
    twoTextBinding.subtitleView.setOnClickListener((View.OnClickListener)new ReplyClickListener(reply));
  }

  @Override
  public final ViewBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
    final View inflate = layoutInflater.inflate(R.layout.item_comic_comment_reply, viewGroup, false);
    if (b) {
      viewGroup.addView(inflate);
    }
    // The layout's root must be a TextView for the cast below to succeed.
    Objects.requireNonNull(inflate, "rootView");
    final TextView textView = (TextView)inflate;
    return (ViewBinding)new TwoTextBinding(textView, textView);
  }
}
