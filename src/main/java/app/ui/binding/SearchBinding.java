/*
 * Inflates the activity_search layout, a LinearLayout, and gathers its search input, images,
 * containers, lists, spring layout, tag view and text into one binding. inflate looks every view
 * up by id and hands them to the constructor strictly by position. Which view lands in which field
 * therefore depends on argument order rather than on ids or names. getRoot returns the outer
 * LinearLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView clearHistoryText;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final SpaceRecyclerView searchResultList;

    @NonNull
    public final LinearLayout hotSearchContainer;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final LinearLayout historyTagContainer;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final RecyclerView likeList;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView backImage;

    /**
     * Arguments arrive in a fixed order that inflate must match one for one. Reordering either
     * side swaps views of the same type without any compile error.
     */
    public SearchBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull FrameLayout searchContainer, @NonNull ImageView searchImage, @NonNull ImageView clearImage, @NonNull ImageView backImage, @NonNull LinearLayout historyContainer, @NonNull LinearLayout historyTagContainer, @NonNull LinearLayout hotSearchContainer, @NonNull LinearLayout likeContainer, @NonNull NestedScrollView scrollView, @NonNull SpaceRecyclerView searchResultList, @NonNull RecyclerView hotList, @NonNull RecyclerView likeList, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView clearHistoryText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearImage = clearImage;
        this.backImage = backImage;
        this.historyContainer = historyContainer;
        this.historyTagContainer = historyTagContainer;
        this.hotSearchContainer = hotSearchContainer;
        this.likeContainer = likeContainer;
        this.scrollView = scrollView;
        this.searchResultList = searchResultList;
        this.hotList = hotList;
        this.likeList = likeList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.clearHistoryText = clearHistoryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the outer LinearLayout; historyContainer, historyTagContainer, hotSearchContainer and
        // likeContainer are all inside it.
        return rootLayout;
    }

    /**
     * The layout is inflated with no parent and is not attached. The root must be a LinearLayout,
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // Fields get views by position. historyTagContainer comes from hot_container,
        // hotSearchContainer from result_container and likeContainer from empty_container.
        // searchResultList comes from history_list, likeList from result_list and clearHistoryText
        // from empty_text. findViewById infers each argument's type from the parameter, so a view
        // of another class at one of these ids throws ClassCastException here.
        return new SearchBinding((LinearLayout) root, root.findViewById(R.id.search_input),
                root.findViewById(R.id.search_container), root.findViewById(R.id.search_image),
                root.findViewById(R.id.clear_image), root.findViewById(R.id.back_image),
                root.findViewById(R.id.history_container), root.findViewById(R.id.hot_container),
                root.findViewById(R.id.result_container), root.findViewById(R.id.empty_container),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.history_list),
                root.findViewById(R.id.hot_list), root.findViewById(R.id.result_list),
                root.findViewById(R.id.springLayout), root.findViewById(R.id.tag_view),
                root.findViewById(R.id.empty_text));
    }
}
