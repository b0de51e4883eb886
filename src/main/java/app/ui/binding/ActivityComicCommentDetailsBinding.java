/*
 * Collects the comment details screen's views from activity_comic_comment_details into final
 * fields in one inflate. The caller reads rv and springLayout to show and page the thread, reads
 * etReply, and treats tvSend as the send action. getRoot returns the LinearLayout root; nothing is
 * wired here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * The comment details screen (layout activity_comic_comment_details): the comment and its replies
 * in one list that pulls to load more, and the reply box with its send button.
 */
public final class ActivityComicCommentDetailsBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final SpringLayout springLayout;
    public final RecyclerView rv;
    public final EditText etReply;
    public final TextView tvSend;

    public ActivityComicCommentDetailsBinding(LinearLayout root, ImageView ivBack, TextView tvTitle,
            SpringLayout springLayout, RecyclerView rv, EditText etReply, TextView tvSend) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.springLayout = springLayout;
        this.rv = rv;
        this.etReply = etReply;
        this.tvSend = tvSend;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityComicCommentDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes give no LayoutParams until
        // the root is attached.
        View root = inflater.inflate(R.layout.activity_comic_comment_details, null, false);
        // Each lookup is cast to its constructor parameter's type at this call: a view of another
        // type throws ClassCastException, and an id missing from the layout leaves that field
        // null.
        return new ActivityComicCommentDetailsBinding((LinearLayout) root, root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tvTitle), root.findViewById(R.id.springLayout), root.findViewById(R.id.rv),
                root.findViewById(R.id.etReply), root.findViewById(R.id.tvSend));
    }
}
