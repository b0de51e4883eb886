/*
 * Builds a chapter catalog shown in a dialog: the constructor inflates the layout, wires a
 * vertical RecyclerView to its layout manager and adapter, and registers itself as the click
 * listener on three views and as a scroll listener on the list. setChapters should run before most
 * other calls, since it fills both chapters and the adapter, and several methods throw on a null
 * chapters list. The adapter's selectedPosition drives scrollToCurrent and the next and previous
 * lookups. sortOrder and the layout manager's reverse flag change together and decide which end of
 * the list is its top edge, which updateSkipButton uses to show or hide the skip button.
 */
package app.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import java.util.List;

import app.imagepick.DialogHelper;
import app.ui.BaseAdapter;
import app.ui.adapter.ChapterCatalogAdapter;
import app.ui.binding.FeedItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterCatalogView implements View.OnClickListener {
   /**
    * Zero while the list is in natural order and one while it is reversed; it starts at 0 to match
    * the non-reversed layout manager created in the constructor.
    */
   public int sortOrder;
   /**
    * Set in the constructor; the null checks before each use throw an uninitialized-property
    * exception naming binding rather than a plain NullPointerException.
    */
   public FeedItemBinding binding;
   public ChapterCatalogAdapter adapter;
   public LinearLayoutManager layoutManager;
   public DialogHelper popup;
   /**
    * Null until setChapters runs; indexOfChapter tolerates that, while onClick, updateSkipButton
    * in reversed mode and the chapter lookups throw through checkNotNull.
    */
   public List<ChapterList> chapters;

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");

      FeedItemBinding feedItemBinding;
      // Only three view ids are handled; a click on any other view falls through the switch with
      // no effect.
      switch (v.getId()) {
         case R.id.iv_close:
            List<ChapterList> chapterList = this.chapters;
            Intrinsics.checkNotNull(chapterList);

            // An empty list has no position to scroll to, so the click does nothing.
            if (!chapterList.isEmpty()) {
               LinearLayoutManager skipManager = this.layoutManager;
               Intrinsics.checkNotNull(skipManager);

               // Jump to the top edge of the list, which is the last item when the layout is reversed
               if (skipManager.getReverseLayout()) {
                  feedItemBinding = this.binding;

                  if (feedItemBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  RecyclerView listView = feedItemBinding.listView;
                  List<ChapterList> list = this.chapters;
                  Intrinsics.checkNotNull(list);
                  // With 20 chapters this scrolls to position 19, the row drawn at the top when
                  // the layout is reversed.
                  listView.scrollToPosition(list.size() - 1);
               } else {
                  feedItemBinding = this.binding;

                  if (feedItemBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  feedItemBinding.listView.scrollToPosition(0);
               }
            }
            break;
         case R.id.iv_off:
            this.scrollToCurrent();
            break;
         case R.id.ll_sort:
            // `sortOrder` only toggles between 0 and 1. Both branches pass the same flag to setReverseLayout and
            // to setStackFromEnd, so those two calls must stay paired.
            if (this.sortOrder == 0) {
               // Switching to 1 reverses the list so the last chapter sits at the top, and shows
               // the ascending icon with its label.
               this.sortOrder = 1;
               feedItemBinding = this.binding;

               if (feedItemBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               TextView ascendingText = feedItemBinding.footer;
               Intrinsics.checkNotNullExpressionValue(ascendingText, "binding.tvSort");
               ascendingText.setText("升序");
               feedItemBinding = this.binding;

               if (feedItemBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               feedItemBinding.icon.setImageResource(R.mipmap.ic_sort_asc);
               LinearLayoutManager ascendingManager = this.layoutManager;
               Intrinsics.checkNotNull(ascendingManager);
               ascendingManager.setReverseLayout(true);
               ascendingManager = this.layoutManager;
               Intrinsics.checkNotNull(ascendingManager);
               ascendingManager.setStackFromEnd(true);
            } else {
               this.sortOrder = 0;
               feedItemBinding = this.binding;

               if (feedItemBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               TextView descendingText = feedItemBinding.footer;
               Intrinsics.checkNotNullExpressionValue(descendingText, "binding.tvSort");
               descendingText.setText("降序");
               feedItemBinding = this.binding;

               if (feedItemBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
               }

               feedItemBinding.icon.setImageResource(R.mipmap.ic_sort_desc);
               LinearLayoutManager descendingManager = this.layoutManager;
               Intrinsics.checkNotNull(descendingManager);
               descendingManager.setReverseLayout(false);
               descendingManager = this.layoutManager;
               Intrinsics.checkNotNull(descendingManager);
               descendingManager.setStackFromEnd(false);
            }

            // The top edge has just moved to the other end of the list, so the skip button's
            // visibility is recomputed for the new direction.
            this.updateSkipButton();
      }
   }

   /**
    * Reads the first and last visible positions from the layout manager's most recent layout and
    * shows the skip button when the list has moved away from the top edge for the current
    * direction. Because scrollToPosition only takes effect on the next layout pass, a call made
    * right after a scroll still sees the old positions.
    */
   public final void updateSkipButton() {
      LinearLayoutManager manager = this.layoutManager;
      Intrinsics.checkNotNull(manager);
      // Either position can be RecyclerView.NO_POSITION, -1, when no rows are laid out; in natural
      // order that keeps start > 0 false and the button hidden.
      int start = manager.findFirstVisibleItemPosition();
      manager = this.layoutManager;
      Intrinsics.checkNotNull(manager);
      int end = manager.findLastVisibleItemPosition();
      manager = this.layoutManager;
      Intrinsics.checkNotNull(manager);

      // The skip button is shown while the list is scrolled away from its top edge
      boolean canSkip;
      // Example with 20 chapters: without reverse layout the button shows once `start` passes 0; with it, it
      // shows while `end` is 18 or less and hides at 19.
      if (!manager.getReverseLayout() && start > 0) {
         canSkip = true;
      } else {
         manager = this.layoutManager;
         Intrinsics.checkNotNull(manager);
         if (manager.getReverseLayout()) {
            List<ChapterList> list = this.chapters;
            Intrinsics.checkNotNull(list);
            // This is the only branch that reads chapters, so it throws if setChapters has not run
            // yet.
            canSkip = end < list.size() - 1;
         } else {
            canSkip = false;
         }
      }

      FeedItemBinding feedItemBinding = this.binding;

      if (feedItemBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ImageView skipButton = feedItemBinding.image;
      Intrinsics.checkNotNullExpressionValue(skipButton, "binding.ivSkip");
      if (canSkip) {
         skipButton.setVisibility(View.VISIBLE);
      } else {
         skipButton.setVisibility(View.GONE);
      }
   }

   /**
    * Does nothing for a null comic; otherwise writes the comic's title into the subtitle view and
    * sets the cover image to one fixed resource.
    */
   public final void bindComic(Comic comic) {
      if (comic != null) {
         FeedItemBinding feedItemBinding = this.binding;

         if (feedItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView nameText = feedItemBinding.subtitle;
         Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
         nameText.setText(comic.getTitle());
         feedItemBinding = this.binding;

         if (feedItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         ImageView logo = feedItemBinding.cover;
         comic.isEnd();
         logo.setImageResource(R.mipmap.ic_logo_status);
      }
   }

   /**
    * Throws the uninitialized-property exception instead of returning null.
    */
   public final ChapterCatalogAdapter getAdapter() {
      ChapterCatalogAdapter catalogAdapter = this.adapter;

      if (catalogAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return catalogAdapter;
   }

   /**
    * Returns the chapter after the adapter's selected position, or null when nothing is selected
    * (a negative position) or the selection is already the last chapter. With five chapters,
    * position 3 yields item 4 and position 4 yields null.
    */
   public final ChapterList getNextChapter() {
      ChapterCatalogAdapter catalogAdapter = this.adapter;
      ChapterList next = null;

      if (catalogAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      int position = catalogAdapter.selectedPosition;

      if (position >= 0) {
         List<ChapterList> list = this.chapters;
         Intrinsics.checkNotNull(list);
         // The bound comes from chapters while the item is read from the adapter's items, so both
         // must hold the same sequence; setChapters passes one list to both.
         if (position < list.size() - 1) {
            BaseAdapter baseAdapter = this.adapter;

            if (baseAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            List items = baseAdapter.items;
            next = (ChapterList) items.get(position + 1);
         }
      }

      return next;
   }

   /**
    * Mirror of getNextChapter: a position of 0 or less yields null because nothing comes before
    * the first chapter, and a position at or beyond the size of chapters also yields null. With
    * five chapters, position 3 yields item 2.
    */
   public final ChapterList getPreviousChapter() {
      ChapterCatalogAdapter catalogAdapter = this.adapter;
      ChapterList previous = null;

      if (catalogAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      int position = catalogAdapter.selectedPosition;

      if (position > 0) {
         List<ChapterList> list = this.chapters;
         Intrinsics.checkNotNull(list);
         if (position < list.size()) {
            BaseAdapter baseAdapter = this.adapter;

            if (baseAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            List items = baseAdapter.items;
            previous = (ChapterList) items.get(position - 1);
         }
      }

      return previous;
   }

   /**
    * Stores the given list itself, not a copy, then writes the count label built from its size and
    * hands the list to the adapter; later changes to the caller's list also change what chapters
    * holds.
    */
   public final void setChapters(List<ChapterList> chapterLists) {
      Intrinsics.checkNotNullParameter(chapterLists, "chapterLists");
      this.chapters = chapterLists;
      // For 12 chapters the label is the prefix, then 12, then the suffix, with no spaces between
      // them.
      String text = new StringBuilder().append("共").append(chapterLists.size()).append("话").toString();
      FeedItemBinding feedItemBinding = this.binding;

      if (feedItemBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      TextView countText = feedItemBinding.titleText;
      Intrinsics.checkNotNullExpressionValue(countText, "binding.tvCount");
      countText.setText(text);
      ChapterCatalogAdapter catalogAdapter = this.adapter;

      if (catalogAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      catalogAdapter.replaceAll(chapterLists);
   }

   /**
    * Scrolling first means the dialog opens with the selected chapter in view instead of wherever
    * the list was left.
    */
   public final void showCatalog() {
      this.scrollToCurrent();
      DialogHelper dialog = this.popup;
      Intrinsics.checkNotNull(dialog);
      dialog.show();
   }

   /**
    * Scrolls only when selectedPosition is a valid adapter index, so a negative or out-of-range
    * selection leaves the list where it is; the skip button is refreshed in every case.
    */
   public final void scrollToCurrent() {
      ChapterCatalogAdapter catalogAdapter = this.adapter;

      if (catalogAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      int position = catalogAdapter.selectedPosition;

      if (position >= 0 && position < catalogAdapter.getItemCount()) {
         FeedItemBinding feedItemBinding = this.binding;

         if (feedItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         RecyclerView listView = feedItemBinding.listView;
         ChapterCatalogAdapter currentAdapter = this.adapter;

         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         listView.scrollToPosition(currentAdapter.selectedPosition);
      }

      this.updateSkipButton();
   }

   /**
    * Linear search returning the index of the first chapter whose id equals the argument, or -1
    * when chapters is null, empty or has no match; since id is never null, a chapter with a null
    * id never matches.
    */
   public final int indexOfChapter(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      List<ChapterList> list = this.chapters;

      if (list != null) {
         Intrinsics.checkNotNull(list);
         if (list.size() > 0) {
            List<ChapterList> sizeList = this.chapters;
            Intrinsics.checkNotNull(sizeList);
            int size = sizeList.size();

            for (int index = 0; index < size; ++index) {
               List<ChapterList> current = this.chapters;
               Intrinsics.checkNotNull(current);
               if (Intrinsics.areEqual(current.get(index).getChapter_id(), id)) {
                  return index;
               }
            }
         }
      }

      return -1;
   }

   /**
    * Inflates without a parent and looks up each required child in a fixed order; missingId is set
    * before each lookup, so if one is absent the thrown exception names the first missing id.
    */
   public ChapterCatalogView(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      View root = LayoutInflater.from(context).inflate(R.layout.view_catalog, null, false);
      int missingId = R.id.iv_close;
      ImageView closeIcon = root.findViewById(R.id.iv_close);
      if (closeIcon != null) {
         missingId = R.id.ivSort;
         ImageView markIcon = root.findViewById(R.id.ivSort);
         if (markIcon != null) {
            missingId = R.id.iv_off;
            ImageView offIcon = root.findViewById(R.id.iv_off);
            if (offIcon != null) {
               missingId = R.id.llHeader;
               LinearLayout headerLayout = root.findViewById(R.id.llHeader);
               if (headerLayout != null) {
                  missingId = R.id.ll_sort;
                  LinearLayout sortLayout = root.findViewById(R.id.ll_sort);
                  if (sortLayout != null) {
                     missingId = R.id.rv;
                     RecyclerView recyclerView = root.findViewById(R.id.rv);
                     if (recyclerView != null) {
                        missingId = R.id.tvCount;
                        TextView countText = root.findViewById(R.id.tvCount);
                        if (countText != null) {
                           missingId = R.id.tvName;
                           TextView nameText = root.findViewById(R.id.tvName);
                           if (nameText != null) {
                              missingId = R.id.tvSort;
                              TextView sortText = root.findViewById(R.id.tvSort);
                              if (sortText != null) {
                                 missingId = R.id.ivComicStatus;
                                 ImageView trailingIcon = root.findViewById(R.id.ivComicStatus);
                                 if (trailingIcon != null) {
                                    // The root is cast to FrameLayout, so the inflated layout's
                                    // root element must be one, or the cast throws.
                                    FrameLayout rootLayout = (FrameLayout) root;
                                    FeedItemBinding viewBinding = new FeedItemBinding(rootLayout, closeIcon, markIcon,
                                            offIcon, headerLayout, sortLayout, recyclerView, countText, nameText,
                                            sortText, trailingIcon);
                                    Intrinsics.checkNotNullExpressionValue(viewBinding,
                                            "ViewCatalogBinding.infla\u2026utInflater.from(context))");
                                    this.binding = viewBinding;
                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                    DialogHelper dialog = new DialogHelper(context, rootLayout, 80);
                                    dialog.setSize(true, false);
                                    dialog.apply();
                                    this.popup = dialog;
                                    this.adapter = new ChapterCatalogAdapter(context);
                                    // A vertical, non-reversed manager, matching the initial
                                    // sortOrder of 0; the ll_sort click later flips its reverse
                                    // and stack-from-end flags in place.
                                    this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    RecyclerView listView = this.binding.listView;
                                    Intrinsics.checkNotNullExpressionValue(listView, "binding.rv");
                                    listView.setLayoutManager(this.layoutManager);
                                    listView = this.binding.listView;
                                    Intrinsics.checkNotNullExpressionValue(listView, "binding.rv");
                                    listView.setAdapter(this.adapter);
                                    // One listener serves all three views, and onClick tells them
                                    // apart by view id.
                                    this.binding.badge.setOnClickListener(this);
                                    this.binding.image.setOnClickListener(this);
                                    this.binding.container.setOnClickListener(this);
                                    this.binding.listView.addOnScrollListener(new CatalogScrollListener(this));
                                    return;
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

      // Reached only when a lookup returned null; getResourceName turns missingId into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }
}
