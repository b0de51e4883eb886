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

/**
 * Seventeen views are passed in, but searchImage is not stored, so it has no field here.
 */
public final class SearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final SpaceRecyclerView historyList;

    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final LinearLayout hotContainer;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView backImage;

    /**
     * Three LinearLayout-typed lists and containers share adjacent positions; mixing up argument
     * order still compiles but binds the wrong view.
     */
    public SearchBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull FrameLayout searchContainer, @NonNull ImageView searchImage, @NonNull ImageView clearImage, @NonNull ImageView backImage, @NonNull LinearLayout historyContainer, @NonNull LinearLayout hotContainer, @NonNull LinearLayout resultContainer, @NonNull LinearLayout emptyContainer, @NonNull NestedScrollView scrollView, @NonNull SpaceRecyclerView historyList, @NonNull RecyclerView hotList, @NonNull RecyclerView resultList, @NonNull SpringLayout springLayout, @NonNull TagView tagView, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearImage = clearImage;
        this.backImage = backImage;
        this.historyContainer = historyContainer;
        this.hotContainer = hotContainer;
        this.resultContainer = resultContainer;
        this.emptyContainer = emptyContainer;
        this.scrollView = scrollView;
        this.historyList = historyList;
        this.hotList = hotList;
        this.resultList = resultList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the outer LinearLayout; historyContainer, hotContainer, resultContainer and
        // emptyContainer are all inside it.
        return rootLayout;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search, null, false);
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
