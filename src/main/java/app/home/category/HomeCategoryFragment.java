/*
 * Shows a grid of comics under four tag rows (category, type, status, sort) inside a collapsing
 * app bar, and keeps the chosen filters as int request codes in fields that every request reads.
 * initView builds the tag adapters and the grid and must run before initData. initData wires the
 * tag clicks, the app bar collapse animation, pull-to-refresh and load-more, then fills the
 * category row and grid from cache. Each tag click and each refresh calls loadComics, which resets
 * page to 1 and asks the PageApi view model for 30 items, while load-more asks for the next page.
 * The CategoryCallback methods onPage, onCategories and onError handle the Bean responses: they
 * update the adapters and write the categories and the first comic page to shared preferences.
 */
package app.home.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Category;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import app.model.typetoken.ComicViewModel;
import app.net.api.CategoryCallback;
import app.net.api.PageApi;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.BaseAdapter;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.ComicGridAdapter;
import app.ui.adapter.HomeCategoryTagAdapter;
import app.ui.binding.AppBarListBinding;
import app.ui.binding.ProfileItemBinding;
import app.fragment.CacheSerializer;
import app.fragment.CacheStore;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoryFragment extends BaseFragment implements CategoryCallback {
   /**
    * First tag row (listViewOne). Position 0 is the "all" label and later positions are category
    * names taken from categories.
    */
   public HomeCategoryTagAdapter categoryTagAdapter;
   /**
    * Second tag row, with three labels; the click listener turns positions 0, 1 and 2 into
    * typeFilter 0, 2 and 3.
    */
   public HomeCategoryTagAdapter typeTagAdapter;
   /**
    * Third tag row, with three labels; positions 0, 1 and 2 become statusFilter 0, 2 and 1.
    */
   public HomeCategoryTagAdapter statusTagAdapter;
   /**
    * Fourth tag row, with two labels; positions 0 and 1 become sortOrder 2 and 1. Unlike the other
    * rows, its label is always part of the title built by updateFilterText.
    */
   public HomeCategoryTagAdapter sortTagAdapter;
   /**
    * Three-column comic grid; a page 1 response replaces its contents and any later page is
    * appended.
    */
   public ComicGridAdapter comicListAdapter;
   /**
    * True until the fragment is first shown. onVisibilityChanged then starts the first load and
    * clears it, so later visibility changes do not reload.
    */
   public boolean needsLoad = true;
   /**
    * Records whether content and titleText have been slid up, so the offset listener starts each
    * animation once per change of state rather than on every offset callback. It starts true, so
    * the first offset short of full collapse animates both views back to 0.
    */
   public boolean toolbarHidden = true;
   /**
    * Whether layoutOne is shown. It starts false and each llFilter tap in onClick flips it.
    */
   public boolean expanded;
   /**
    * Assigned in initView. Every request path reads it through the uninitialized-property check
    * and throws while it is still null.
    */
   public PageApi viewModel;
   /**
    * Category list from the cache or from the latest successful onCategories. It stays null until
    * one of them supplies a list, and while it is null updateCategoryTags does nothing.
    */
   public List<Category> categories;
   /**
    * Holds only the most recent page received, or the cached first page, not everything shown in
    * the grid. This is what gets written to the cache when page is 1.
    */
   public List<Comic> comics;
   /**
    * One-based page of the last request. loadComics sets it to 1, onLoadMore increments it before
    * asking, and onError steps it back but never below 1.
    */
   public int page;
   /**
    * 0 asks for every category; otherwise it holds the getId of the chosen Category.
    */
   public int categoryId;
   /**
    * typeFilter, statusFilter and sortOrder hold request codes, not tag positions; the click
    * listeners in initData translate one into the other.
    */
   public int typeFilter;
   public int statusFilter;
   public int sortOrder;
   /**
    * When false, initView shows the container padded by the status bar height. When true, initData
    * starts loading at once instead of waiting for onVisibilityChanged.
    */
   public boolean statusBarHidden;

   /**
    * Static accessor that lets the anonymous listeners in initData reach the binding; the cast
    * relies on createBinding having produced an AppBarListBinding.
    */
   public static final AppBarListBinding bindingOf(HomeCategoryFragment fragment) {
      return (AppBarListBinding)fragment.getBinding();
   }

   public HomeCategoryFragment() {
   }

   /**
    * Registered on layoutTwo (llFilter) and titleText (tvCheck) in initData. An llFilter tap
    * toggles layoutOne and the arrow icon, and a tvCheck tap expands the app bar; any other id
    * does nothing.
    */
   @Override
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(view, "v");
      int id = view.getId();
      // Stays true unless the collapse branch runs, and is read only in the llFilter branch.
      boolean newExpanded = true;
      if (id != R.id.llFilter) {
         if (id == R.id.tvCheck) {
            ((AppBarListBinding)this.getBinding()).appBar.setExpanded(true);
         }
      } else {
         // When expanded, hide layoutOne and show the collapse arrow; otherwise show layoutOne
         // with the expand arrow. Either way the flag ends up the opposite of what it was.
         if (this.expanded) {
            LinearLayout layout = ((AppBarListBinding)this.getBinding()).layoutOne;
            Intrinsics.checkNotNullExpressionValue(layout, "mBinding.ll");
            layout.setVisibility(View.GONE);
            ((AppBarListBinding)this.getBinding()).icon.setImageResource(R.mipmap.ic_arrow_collapse);
            newExpanded = false;
         } else {
            LinearLayout layout = ((AppBarListBinding)this.getBinding()).layoutOne;
            Intrinsics.checkNotNullExpressionValue(layout, "mBinding.ll");
            layout.setVisibility(View.VISIBLE);
            ((AppBarListBinding)this.getBinding()).icon.setImageResource(R.mipmap.ic_arrow_expand);
         }

         this.expanded = newExpanded;
      }

   }

   /**
    * Does nothing when the fragment has no context, which leaves every adapter and viewModel null,
    * so initData would then throw. Otherwise it sets up the status bar container, the four tag
    * rows and the comic grid. It then resets the filters and page to values that match position 0
    * of each row.
    */
   @Override
   public void initView() {
      Context context = this.getContext();
      if (context != null) {
         // The container is shown and padded only while statusBarHidden is false; otherwise it is
         // removed from layout with GONE.
         if (!this.statusBarHidden) {
            FrameLayout container = ((AppBarListBinding)this.getBinding()).container;
            Intrinsics.checkNotNullExpressionValue(container, "mBinding.fl");
            container.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            View statusBarView = ((AppBarListBinding)this.getBinding()).container;
            Intrinsics.checkNotNullExpressionValue(statusBarView, "mBinding.fl");
            // Pad the top area by the system status bar height
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such dimension exists, so the pixel size is read
            // only for a positive identifier.
            statusBarView.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
         } else {
            FrameLayout container = ((AppBarListBinding)this.getBinding()).container;
            Intrinsics.checkNotNullExpressionValue(container, "mBinding.fl");
            container.setVisibility(View.GONE);
         }

         // Looked up as ComicViewModel and cast to PageApi; every category and page request in
         // this class goes through this object.
         this.viewModel = (PageApi)ViewModelLookupKt.getViewModel(this, ComicViewModel.class);
         Intrinsics.checkNotNullExpressionValue(context, "context");
         this.categoryTagAdapter = new HomeCategoryTagAdapter(context);
         RecyclerView recyclerView = ((AppBarListBinding)this.getBinding()).listViewOne;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv1");
         // Six tags per row; the same grid is used for all four tag lists.
         recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewOne;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv1");
         HomeCategoryTagAdapter tagAdapter = this.categoryTagAdapter;
         // Kotlin lateinit check, which throws UninitializedPropertyAccessException when the field
         // is null. The same guard comes before every adapter and viewModel read in this class.
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
         }

         recyclerView.setAdapter(tagAdapter);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewOne;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv1");
         // Disabled so that drags on this tag list are not sent to its parents as nested
         // scrolling.
         recyclerView.setNestedScrollingEnabled(false);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewOne;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv1");
         // Removing the item animator makes list changes redraw without RecyclerView's default
         // item animations.
         recyclerView.setItemAnimator(null);
         List<String> categoryLabels = new ArrayList<>();
         String text = this.getString(R.string.all);
         String label;
         // A null string becomes an empty label. Otherwise the resource text goes through
         // ScrambledStringDecoder before use, and every tag label below is handled the same way.
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         // This is the only label until updateCategoryTags adds the category names.
         categoryLabels.add(label);
         tagAdapter = this.categoryTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
         }

         tagAdapter.replaceAll(categoryLabels);
         tagAdapter = this.categoryTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
         }

         // Position 0 is selected to match categoryId 0, which is set at the end of this method.
         tagAdapter.selectItem(0);
         this.typeTagAdapter = new HomeCategoryTagAdapter(context);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewTwo;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv2");
         recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewTwo;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv2");
         tagAdapter = this.typeTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
         }

         recyclerView.setAdapter(tagAdapter);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewTwo;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv2");
         recyclerView.setNestedScrollingEnabled(false);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewTwo;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv2");
         recyclerView.setItemAnimator(null);
         // Labels at positions 0, 1 and 2; the click listener maps them to typeFilter 0, 2 and 3.
         List<String> typeLabels = new ArrayList<>();
         text = this.getString(R.string.all);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         typeLabels.add(label);
         text = this.getString(R.string.guoman);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         typeLabels.add(label);
         text = this.getString(R.string.riman);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         typeLabels.add(label);
         tagAdapter = this.typeTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
         }

         tagAdapter.replaceAll(typeLabels);
         tagAdapter = this.typeTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
         }

         // Position 0 is selected to match typeFilter 0.
         tagAdapter.selectItem(0);
         this.statusTagAdapter = new HomeCategoryTagAdapter(context);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewThree;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv3");
         recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewThree;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv3");
         tagAdapter = this.statusTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
         }

         recyclerView.setAdapter(tagAdapter);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewThree;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv3");
         recyclerView.setNestedScrollingEnabled(false);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewThree;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv3");
         recyclerView.setItemAnimator(null);
         // Labels at positions 0, 1 and 2; the click listener maps them to statusFilter 0, 2 and
         // 1.
         List<String> statusLabels = new ArrayList<>();
         text = this.getString(R.string.all);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         statusLabels.add(label);
         text = this.getString(R.string.ongoing);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         statusLabels.add(label);
         text = this.getString(R.string.fully_ended);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         statusLabels.add(label);
         tagAdapter = this.statusTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
         }

         tagAdapter.replaceAll(statusLabels);
         tagAdapter = this.statusTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
         }

         // Position 0 is selected to match statusFilter 0.
         tagAdapter.selectItem(0);
         this.sortTagAdapter = new HomeCategoryTagAdapter(context);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewFour;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv4");
         recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewFour;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv4");
         tagAdapter = this.sortTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
         }

         recyclerView.setAdapter(tagAdapter);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewFour;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv4");
         recyclerView.setNestedScrollingEnabled(false);
         recyclerView = ((AppBarListBinding)this.getBinding()).listViewFour;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv4");
         recyclerView.setItemAnimator(null);
         // Two labels at positions 0 and 1, which the click listener maps to sortOrder 2 and 1.
         List<String> sortLabels = new ArrayList<>();
         text = this.getString(R.string.popular);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         sortLabels.add(label);
         text = this.getString(R.string.most_recent);
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         sortLabels.add(label);
         tagAdapter = this.sortTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
         }

         tagAdapter.replaceAll(sortLabels);
         tagAdapter = this.sortTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
         }

         tagAdapter.selectItem(0);
         // Must come after all four rows are filled and selected, because it reads each adapter's
         // items at its selectedPosition. With every row at 0, the title is the first sort label
         // alone.
         this.updateFilterText();
         this.comicListAdapter = new ComicGridAdapter(context);
         recyclerView = ((AppBarListBinding)this.getBinding()).recyclerView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
         // Three columns for the comic grid.
         recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
         recyclerView = ((AppBarListBinding)this.getBinding()).recyclerView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
         ComicGridAdapter comicAdapter = this.comicListAdapter;
         if (comicAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
         }

         recyclerView.setAdapter(comicAdapter);
         recyclerView = ((AppBarListBinding)this.getBinding()).recyclerView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
         recyclerView.setItemAnimator(null);
         // Initial codes that agree with position 0 of each row; sortOrder 2 is what sort position
         // 0 maps to.
         this.categoryId = 0;
         this.typeFilter = 0;
         this.statusFilter = 0;
         this.sortOrder = 2;
         this.page = 1;
      }

   }

   /**
    * Rebuilds the category row as "all" followed by each category name, then selects position 0.
    * It returns at once while categories is null, which happens when no cache exists and no
    * response has arrived. Example: two categories named A and B give three labels: all, A and B.
    */
   public final void updateCategoryTags() {
      if (this.categories != null) {
         List<String> labels = new ArrayList<>();
         String text = this.getString(R.string.all);
         String label;
         if (text == null) {
            label = "";
         } else {
            label = ScrambledStringDecoder.decodeWithSalt(text, "");
         }

         labels.add(label);
         List<Category> categoryList = this.categories;
         Intrinsics.checkNotNull(categoryList);

         // A category whose name is null gets no tag.
         for (Category category : categoryList) {
            String name = category.getName();
            if (name != null) {
               labels.add(name);
            }
         }

         HomeCategoryTagAdapter tagAdapter = this.categoryTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
         }

         tagAdapter.replaceAll(labels);
         tagAdapter = this.categoryTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
         }

         // After a rebuild the highlighted tag is always back on "all".
         tagAdapter.selectItem(0);
      }

   }

   /**
    * Undoes the increment that onLoadMore made before its request, so the next load-more asks for
    * the same page again. Example: a failed request for page 3 sets page back to 2, and the next
    * load-more asks for 3 again. At page 1 nothing changes, since loadComics has already set 1.
    */
   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      if (this.page > 1) {
         --this.page;
      }
   }

   /**
    * Handles a page response for a request made by loadComics or onLoadMore. Whether it replaces
    * or appends depends on the current page field, not on anything in the response.
    */
   @Override
   public void onPage(Bean<Page> bean) {
      Intrinsics.checkNotNullParameter(bean, "bean");
      // Only a 200 code changes anything. An empty first page clears the grid. An empty later page
      // leaves both the grid and the page counter as they are, so a load-more past the end does
      // not clear what is shown.
      if (bean.getCode() == 200 && bean.getData() != null) {
         Page data = bean.getData();
         Intrinsics.checkNotNull(data);
         List<Comic> list = data.getList();
         // A non-empty list is handled by page: page 1 replaces the grid and refreshes the cache,
         // and any later page is appended.
         if (list != null && !list.isEmpty()) {
            Page pageData = bean.getData();
            Intrinsics.checkNotNull(pageData);
            List<Comic> pageComics = pageData.getList();
            // Overwritten with just this page, so the cache write below stores only the first
            // page.
            this.comics = pageComics;
            if (this.page == 1) {
               if (pageComics != null) {
                  BaseAdapter adapter = this.comicListAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                  }

                  adapter.replaceAll(pageComics);
               }

               Context context = this.getContext();
               if (context != null) {
                  Intrinsics.checkNotNullExpressionValue(context, "it");
                  // Same name that initData restores from. It is used both as the preferences file
                  // name and as the key inside that file.
                  String title = HomeCategoryFragment.class.getName() + "comicList";
                  List<Comic> content = this.comics;
                  // Cache the first page in shared preferences
                  String json = CacheSerializer.toJson(content);
                  // When CacheSerializer.toJson returns null the write is skipped, and any earlier
                  // cached page stays in place.
                  if (json != null) {
                     SharedPreferences.Editor editor = context.getSharedPreferences(title, Context.MODE_PRIVATE).edit();
                     editor.putString(title, json);
                     // apply writes to disk asynchronously, so this callback does not wait on
                     // storage.
                     editor.apply();
                  }
               }
            } else if (pageComics != null) {
               BaseAdapter adapter = this.comicListAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
               }

               adapter.appendAll(pageComics);
            }
         } else if (this.page == 1) {
            // Replacing with an empty list means results from an earlier query do not stay visible
            // once a new first page comes back empty.
            BaseAdapter adapter = this.comicListAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
            }

            adapter.replaceAll(new ArrayList<Comic>());
         }
      }

   }

   /**
    * Starts a fresh query: it resets page to 1 and requests the first 30 items for the current
    * category, type, status and sort codes. The onPage response for page 1 then replaces the grid.
    * Every tag click, pull-to-refresh and the first load call it.
    */
   public final void loadComics() {
      this.page = 1;
      PageApi pageApi = this.viewModel;
      if (pageApi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      int selectedCategory = this.categoryId;
      int selectedType = this.typeFilter;
      int selectedStatus = this.statusFilter;
      int selectedSort = this.sortOrder;
      // Arguments are category, type, status, sort, page and page size; onLoadMore passes the same
      // filters with its next page.
      pageApi.onPageLoaded(selectedCategory, selectedType, selectedStatus, selectedSort, 1, 30);
   }

   @Override
   public void onCategories(Bean<List<Category>> bean) {
      Intrinsics.checkNotNullParameter(bean, "bean");
      if (bean.getCode() == 200 && bean.getData() != null) {
         this.categories = bean.getData();
         this.updateCategoryTags();
         Context context = this.getContext();
         if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            String title = HomeCategoryFragment.class.getName() + "category";
            List<Category> content = this.categories;
            String json = CacheSerializer.toJson(content);
            if (json != null) {
               SharedPreferences.Editor editor = context.getSharedPreferences(title, Context.MODE_PRIVATE).edit();
               editor.putString(title, json);
               editor.apply();
            }
         }
      }

   }

   /**
    * Builds the one-line summary shown on titleText. The category, type and status labels appear
    * only when their row is not on position 0, separated by two spaces, and the sort label is
    * always appended last. Example: category 0, type 1 labelled T, status 2 labelled S and sort 1
    * labelled R give "T  S  R"; with every row at 0 the text is just the first sort label.
    */
   public final void updateFilterText() {
      StringBuilder builder = new StringBuilder();
      HomeCategoryTagAdapter tagAdapter = this.categoryTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
      }

      int selected = tagAdapter.selectedPosition;
      List<String> items;
      if (selected != 0) {
         items = tagAdapter.items;
         builder.append(items.get(selected));
      }

      tagAdapter = this.typeTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
      }

      if (tagAdapter.selectedPosition != 0) {
         // A separator goes only between labels, never before the first one.
         if (!Intrinsics.areEqual(builder.toString(), "")) {
            builder.append("  ");
         }

         tagAdapter = this.typeTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
         }

         items = tagAdapter.items;
         builder.append(items.get(tagAdapter.selectedPosition));
      }

      tagAdapter = this.statusTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
      }

      if (tagAdapter.selectedPosition != 0) {
         if (!Intrinsics.areEqual(builder.toString(), "")) {
            builder.append("  ");
         }

         tagAdapter = this.statusTagAdapter;
         if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
         }

         items = tagAdapter.items;
         builder.append(items.get(tagAdapter.selectedPosition));
      }

      // The sort label is always added, so a separator is needed whenever anything came before it.
      if (!Intrinsics.areEqual(builder.toString(), "")) {
         builder.append("  ");
      }

      tagAdapter = this.sortTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
      }

      items = tagAdapter.items;
      StringBuilder result = builder.append(items.get(tagAdapter.selectedPosition));
      ((AppBarListBinding)this.getBinding()).titleText.setText(result.toString());
   }

   @Override
   public void onVisibilityChanged(boolean isVisibleToUser) {
      super.onVisibilityChanged(isVisibleToUser);
      if (this.needsLoad && isVisibleToUser) {
         PageApi pageApi = this.viewModel;
         if (pageApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         pageApi.onStart();
         this.loadComics();
         this.needsLoad = false;
      }

   }

   @Override
   public ViewBinding createBinding() {
      // A null parent with attachToRoot false returns the layout's root view without attaching it
      // anywhere.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_home_category, null, false);
      int missingId = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout)view.findViewById(R.id.appBar);
      if (appBar != null) {
         missingId = R.id.cl;
         ConstraintLayout content = (ConstraintLayout)view.findViewById(R.id.cl);
         if (content != null) {
            missingId = R.id.fl;
            FrameLayout container = (FrameLayout)view.findViewById(R.id.fl);
            if (container != null) {
               missingId = R.id.ivArrow;
               ImageView icon = (ImageView)view.findViewById(R.id.ivArrow);
               if (icon != null) {
                  missingId = R.id.ll;
                  LinearLayout layoutOne = (LinearLayout)view.findViewById(R.id.ll);
                  if (layoutOne != null) {
                     missingId = R.id.llFilter;
                     LinearLayout layoutTwo = (LinearLayout)view.findViewById(R.id.llFilter);
                     if (layoutTwo != null) {
                        missingId = R.id.rv;
                        SpaceRecyclerView recyclerView = (SpaceRecyclerView)view.findViewById(R.id.rv);
                        if (recyclerView != null) {
                           missingId = R.id.rv1;
                           RecyclerView listViewOne = (RecyclerView)view.findViewById(R.id.rv1);
                           if (listViewOne != null) {
                              missingId = R.id.rv2;
                              RecyclerView listViewTwo = (RecyclerView)view.findViewById(R.id.rv2);
                              if (listViewTwo != null) {
                                 missingId = R.id.rv3;
                                 RecyclerView listViewThree = (RecyclerView)view.findViewById(R.id.rv3);
                                 if (listViewThree != null) {
                                    missingId = R.id.rv4;
                                    RecyclerView listViewFour = (RecyclerView)view.findViewById(R.id.rv4);
                                    if (listViewFour != null) {
                                       missingId = R.id.springLayout;
                                       SpringLayout springLayout = (SpringLayout)view.findViewById(R.id.springLayout);
                                       if (springLayout != null) {
                                          missingId = R.id.tvCheck;
                                          TextView titleText = (TextView)view.findViewById(R.id.tvCheck);
                                          if (titleText != null) {
                                             // The layout's root view must be a LinearLayout, or
                                             // this cast throws ClassCastException.
                                             AppBarListBinding binding = new AppBarListBinding((LinearLayout)view, appBar, content,
                                                     container, icon, layoutOne, layoutTwo, recyclerView, listViewOne,
                                                     listViewTwo, listViewThree, listViewFour, springLayout, titleText);
                                             Intrinsics.checkNotNullExpressionValue(binding, "FragmentHomeCategoryBind\u2026g.inflate(layoutInflater)");
                                             return binding;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; missingId then holds the id of the first view
      // that was missing.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Must run after initView, because it reads the adapters and viewModel that initView creates.
    * It loads at once when statusBarHidden is set, then attaches the listeners for the four tag
    * rows, the comic grid, the app bar offset and refresh/load-more. Last, it fills the category
    * row and grid from the cache so they show content before any response arrives.
    */
   @Override
   public void initData() {
      if (this.statusBarHidden) {
         PageApi pageApi = this.viewModel;
         if (pageApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         pageApi.onStart();
         this.loadComics();
      }

      BaseAdapter tagAdapter = this.categoryTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
      }

      // Category tap: highlight the tag, refresh the title, turn the position into a category id
      // and reload from page 1.
      tagAdapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object bindingObject, Object dataObject, int position) {
            ProfileItemBinding binding = (ProfileItemBinding)bindingObject;
            String data = (String)dataObject;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            HomeCategoryTagAdapter adapter = HomeCategoryFragment.this.categoryTagAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
            }

            adapter.selectItem(position);
            HomeCategoryFragment.this.updateFilterText();
            HomeCategoryFragment fragment = HomeCategoryFragment.this;
            int selectedId;
            // Position 0 is "all" and maps to categoryId 0.
            if (position == 0) {
               selectedId = 0;
            } else {
               // Position 0 is the "all" tag, so categories are shifted by one
               List<Category> categoryList = fragment.categories;
               Intrinsics.checkNotNull(categoryList);
               // Example: tapping position 3 uses categories.get(2).getId().
               selectedId = categoryList.get(position - 1).getId();
            }

            fragment.categoryId = selectedId;
            HomeCategoryFragment.this.loadComics();
         }
      };
      tagAdapter = this.typeTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
      }

      // Type tap: positions 0, 1 and 2 become typeFilter 0, 2 and 3. The switch has no default, so
      // any other position leaves typeFilter unchanged before the reload.
      tagAdapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object bindingObject, Object dataObject, int position) {
            ProfileItemBinding binding = (ProfileItemBinding)bindingObject;
            String data = (String)dataObject;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            HomeCategoryTagAdapter adapter = HomeCategoryFragment.this.typeTagAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
            }

            adapter.selectItem(position);
            HomeCategoryFragment.this.updateFilterText();
            switch (position) {
               case 0:
                  HomeCategoryFragment.this.typeFilter = 0;
                  break;
               case 1:
                  HomeCategoryFragment.this.typeFilter = 2;
                  break;
               case 2:
                  HomeCategoryFragment.this.typeFilter = 3;
            }

            HomeCategoryFragment.this.loadComics();
         }
      };
      tagAdapter = this.statusTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
      }

      // Status tap: positions 0, 1 and 2 become statusFilter 0, 2 and 1, so positions 1 and 2 map
      // to codes in descending order.
      tagAdapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object bindingObject, Object dataObject, int position) {
            ProfileItemBinding binding = (ProfileItemBinding)bindingObject;
            String data = (String)dataObject;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            HomeCategoryTagAdapter adapter = HomeCategoryFragment.this.statusTagAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
            }

            adapter.selectItem(position);
            HomeCategoryFragment.this.updateFilterText();
            switch (position) {
               case 0:
                  HomeCategoryFragment.this.statusFilter = 0;
                  break;
               case 1:
                  HomeCategoryFragment.this.statusFilter = 2;
                  break;
               case 2:
                  HomeCategoryFragment.this.statusFilter = 1;
            }

            HomeCategoryFragment.this.loadComics();
         }
      };
      tagAdapter = this.sortTagAdapter;
      if (tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
      }

      // Sort tap: position 0 becomes sortOrder 2 and position 1 becomes sortOrder 1.
      tagAdapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object bindingObject, Object dataObject, int position) {
            ProfileItemBinding binding = (ProfileItemBinding)bindingObject;
            String data = (String)dataObject;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            HomeCategoryTagAdapter adapter = HomeCategoryFragment.this.sortTagAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
            }

            adapter.selectItem(position);
            HomeCategoryFragment.this.updateFilterText();
            switch (position) {
               case 0:
                  HomeCategoryFragment.this.sortOrder = 2;
                  break;
               case 1:
                  HomeCategoryFragment.this.sortOrder = 1;
            }

            HomeCategoryFragment.this.loadComics();
         }
      };
      ((AppBarListBinding)this.getBinding()).appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
         // Receives the app bar's vertical offset, which is 0 when fully expanded and grows more
         // negative as the bar collapses.
         @Override
         public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
            // Example: with an app bar height of 400 and a content height of 100, the hide branch
            // runs only at offset -300, and any other offset such as -299 takes the show branch.
            int height = appBarLayout.getHeight();
            ViewGroup content = HomeCategoryFragment.bindingOf(HomeCategoryFragment.this).content;
            Intrinsics.checkNotNullExpressionValue(content, "mBinding.cl");
            // Hide the filter bar once the app bar is fully collapsed
            if (height - content.getHeight() == Math.abs(i)) {
               HomeCategoryFragment fragment = HomeCategoryFragment.this;
               // toolbarHidden guards both branches, so each animation starts once per transition
               // instead of on every offset callback.
               if (!fragment.toolbarHidden) {
                  // Slides content and titleText up by their own heights.
                  ViewPropertyAnimator contentAnimator = ((AppBarListBinding)fragment.getBinding()).content.animate();
                  ViewGroup collapsedContent = HomeCategoryFragment.bindingOf(HomeCategoryFragment.this).content;
                  Intrinsics.checkNotNullExpressionValue(collapsedContent, "mBinding.cl");
                  contentAnimator.translationY(-(float)collapsedContent.getHeight()).start();
                  ViewPropertyAnimator titleAnimator = HomeCategoryFragment.bindingOf(HomeCategoryFragment.this).titleText.animate();
                  TextView titleText = HomeCategoryFragment.bindingOf(HomeCategoryFragment.this).titleText;
                  Intrinsics.checkNotNullExpressionValue(titleText, "mBinding.tvCheck");
                  titleAnimator.translationY(-(float)titleText.getHeight()).start();
                  HomeCategoryFragment.this.toolbarHidden = true;
               }
            } else {
               HomeCategoryFragment fragment = HomeCategoryFragment.this;
               // Any offset short of full collapse moves both views back to translation 0.
               if (fragment.toolbarHidden) {
                  ((AppBarListBinding)fragment.getBinding()).content.animate().translationY(0.0F).start();
                  HomeCategoryFragment.bindingOf(HomeCategoryFragment.this).titleText.animate().translationY(0.0F).start();
                  HomeCategoryFragment.this.toolbarHidden = false;
               }
            }
         }
      });
      SpringLayout springLayout = ((AppBarListBinding)this.getBinding()).springLayout;
      // Turns on both pull-to-refresh and load-more for the SpringLayout.
      springLayout.setRefreshEnabled(true);
      ((AppBarListBinding)this.getBinding()).springLayout.setLoadMoreEnabled(true);
      ((AppBarListBinding)this.getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
         @Override
         public void onRefresh() {
            HomeCategoryFragment.this.loadComics();
         }

         @Override
         public void onLoadMore() {
            HomeCategoryFragment fragment = HomeCategoryFragment.this;
            // The page counter is advanced before the request and is rolled back in onError when
            // the request fails. An empty load-more leaves it advanced.
            int nextPage = ++fragment.page;
            PageApi pageApi = fragment.viewModel;
            if (pageApi == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            // Same filter codes as the current query, so the appended items continue the list that
            // loadComics started.
            int selectedCategory = fragment.categoryId;
            int selectedType = fragment.typeFilter;
            int selectedStatus = fragment.statusFilter;
            int selectedSort = fragment.sortOrder;
            pageApi.onPageLoaded(selectedCategory, selectedType, selectedStatus, selectedSort, nextPage, 30);
         }
      });
      ((AppBarListBinding)this.getBinding()).layoutTwo.setOnClickListener(this);
      ((AppBarListBinding)this.getBinding()).titleText.setOnClickListener(this);
      // Comic taps go to ComicClickListener, which opens the details screen with the comic's id.
      BaseAdapter comicAdapter = this.comicListAdapter;
      if (comicAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
      }

      comicAdapter.itemClickListener = new ComicClickListener();
      // Restores the cached category list; if nothing was cached, updateCategoryTags returns early
      // and the row keeps only "all".
      Context context = this.getContext();
      List cachedCategories;
      if (context != null) {
         Intrinsics.checkNotNullExpressionValue(context, "it");
         // The key matches the one onCategories writes, and CategoryTypeToken supplies the list's
         // generic type.
         cachedCategories = CacheStore.load(context, HomeCategoryFragment.class.getName() + "category", new CategoryTypeToken());
      } else {
         cachedCategories = null;
      }

      this.categories = cachedCategories;
      this.updateCategoryTags();
      // Cached first page, written by onPage when page was 1. It is shown only when non-empty, so
      // an empty or missing cache leaves the grid as it is.
      FragmentActivity activity = this.getActivity();
      List cachedComics;
      if (activity != null) {
         Intrinsics.checkNotNullExpressionValue(activity, "it");
         cachedComics = CacheStore.load(activity, HomeCategoryFragment.class.getName() + "comicList", new ComicTypeToken());
      } else {
         cachedComics = null;
      }

      this.comics = cachedComics;
      if (cachedComics != null && !cachedComics.isEmpty()) {
         BaseAdapter adapter = this.comicListAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
         }

         List<Comic> comicList = this.comics;
         Intrinsics.checkNotNull(comicList);
         adapter.replaceAll(comicList);
      }

   }
}
