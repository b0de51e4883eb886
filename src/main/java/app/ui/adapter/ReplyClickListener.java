/*
 * Opens the comment details screen for a reply, passing its comment id under "commentId" and its
 * own id under "replyId".
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.comment.Reply;
import com.dorbelio.seelm.mvvm.view.activity.ComicCommentDetailsActivity;

import app.fragment.ActivityRouter;

public final class ReplyClickListener implements View.OnClickListener {
  public final Reply reply;

  @Override
  public final void onClick(final View view) {
    final Bundle bundle = new Bundle();
    bundle.putString("commentId", reply.getCommentId());
    bundle.putString("replyId", reply.getId());
    ActivityRouter.open(ComicCommentDetailsActivity.class, bundle);
  }

  public ReplyClickListener(Reply reply) {
    this.reply = reply;
  }
}
