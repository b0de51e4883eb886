/*
 * Looks up the feedback page views once from activity_feedback and keeps them as final fields for
 * the page to read and wire. getRoot returns the LinearLayout root; the word-count hint and the
 * fields get no text or listener here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Holds the views of the feedback page: header frame, back image, submit text, the content and
 * contact fields and the word-count hint.
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout fl;

    /**
     * Bound to R.id.iv_back, and label to R.id.tvSubmit.
     */
    public final ImageView icon;

    public final TextView label;

    public final EditText etContent;

    public final EditText etContact;

    /**
     * Bound to R.id.tvWordCount.
     */
    public final TextView wordCount;

    public ActivityFeedbackBinding(LinearLayout root, FrameLayout fl, ImageView icon, TextView label,
            EditText etContent, EditText etContact, TextView wordCount) {
        this.root = root;
        this.fl = fl;
        this.icon = icon;
        this.label = label;
        this.etContent = etContent;
        this.etContact = etContact;
        this.wordCount = wordCount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is attached.
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        // A missing id leaves its field null, and a view of another type throws ClassCastException
        // at this call.
        return new ActivityFeedbackBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tvSubmit), root.findViewById(R.id.etContent), root.findViewById(R.id.etContact),
                root.findViewById(R.id.tvWordCount));
    }
}
