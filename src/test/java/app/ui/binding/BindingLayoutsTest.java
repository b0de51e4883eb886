/*
 * Checks with Robolectric that every XML file in the layout resource folder inflates, then that
 * each binding class listed in BINDINGS yields a binding with a root view. Layout names become
 * resource ids by reading R.layout fields reflectively, so a file with no matching field fails
 * with NoSuchFieldException rather than an assertion. Binding classes are looked up by name in
 * app.ui.binding and driven through a static bind(View) when they have one, else through a static
 * inflate(LayoutInflater).
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Every layout of the app inflates, and every binding class that looks views up finds them all in
 * its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** Binding class and the layout it binds. */
    private static final String[][] BINDINGS = {
            {"BookCardBinding", "book_card"}, {"BookShelfBinding", "activity_main"}, {"ConstraintRootBinding", "activity_splash"},
            {"PercentCardBinding", "dialog_new_version"}, {"CardInfoBinding", "card_info"}, {"CardItemBinding", "card_item"},
            {"CardItem2Binding", "card_item2"}, {"CardTagBinding", "card_tag"}, {"ChapterBinding", "chapter"},
            {"CoverItemBinding", "cover_item"}, {"ItemVipPayBinding", "item_vip_pay"}, {"DialogButtonsBinding", "view_dialog_buttons"},
            {"FrameItemBinding", "item_frame"}, {"FrameTitleBinding", "frame_title"}, {"ImageCardBinding", "simple_image_card"},
            {"ImageItemBinding", "item_shelf_history"}, {"ImageOnlyBinding", "dialog_promo_image"}, {"ImagePanelBinding", "item_comic_read_image"},
            {"ImageTripleBinding", "image_triple"}, {"ItemProfileBinding", "item_profile"}, {"LinearInfoBinding", "linear_info"},
            {"ProfileCardBinding", "profile_card"}, {"ProfileItemBinding", "profile_item"}, {"ProfileItemBinding2", "profile_item2"},
            {"RatioImageCardBinding", "item_home_recommend_child_grid"}, {"RatioImageItemBinding", "item_home_recommend_child_2"},
            {"RatioItemBinding", "ratio_item"}, {"RecyclerPanelBinding", "item_home_recommend_list"}, {"ShakeHeaderBinding", "dialog_gold_reward"},
            {"SimpleItemBinding2", "simple_item2"}, {"TagCardBinding", "tag_card"}, {"TagCard2Binding", "tag_card2"},
            {"TagItemBinding", "tag_item"}, {"UserItemBinding", "user_item"}, {"ViewDragFloatActionBinding", "view_drag_float_action"},
    };

    /**
     * Both passes run in one test, so the first layout that fails to inflate stops the test before
     * any binding is checked.
     */
    @Test
    public void layoutsInflateAndBindingsFindTheirViews() throws Exception {
        // The inflater takes its context, and so its theme, from a fully set-up Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent is only passed with attachToRoot false so that root layout parameters are
        // read; no view is ever added to it.
        FrameLayout parent = new FrameLayout(activity);
        // The path is relative to the working directory, which must be the module root; otherwise
        // listFiles returns null and the loop throws NullPointerException.
        for (File file : new File("src/main/res/layout").listFiles()) {
            // For example card_item.xml becomes card_item, the field name in R.layout.
            String name = file.getName().replace(".xml", "");
            // getInt(null) reads the static field; a file without a field throws
            // NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            assertNotNull(name, inflater.inflate(id, parent, false));
        }
        for (String[] binding : BINDINGS) {
            // A name in BINDINGS with no class throws ClassNotFoundException and fails the test.
            Class<?> type = Class.forName("app.ui.binding." + binding[0]);
            int id = R.layout.class.getField(binding[1]).getInt(null);
            Object bound;
            try {
                // A class with bind(View) is given a freshly inflated copy of its paired layout; a
                // class without one must offer inflate(LayoutInflater), and for it the layout in
                // binding[1] is only checked to exist as a field.
                Method bind = type.getMethod("bind", View.class);
                bound = bind.invoke(null, inflater.inflate(id, parent, false));
            } catch (NoSuchMethodException e) {
                bound = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            // The cast requires every listed class to implement ViewBinding; a non-null root is
            // the pass condition.
            assertNotNull(binding[0], ((androidx.viewbinding.ViewBinding) bound).getRoot());
        }
    }
}
