/*
 * Shows the user's comic reading history from the local greenDAO database in a vertical list, with
 * an edit mode for selecting and deleting entries, plus a three-column grid of comics supplied
 * through onComics. initView builds both adapters and loads the history, then initData wires
 * pull-to-refresh, row clicks and the two bottom-bar buttons. Selection lives in the history
 * adapter's checkedList. updateCheckAllState and updateDeleteButton read that list back into the
 * allChecked and anyChecked fields and into the bar's labels and icons, and onClick then consults
 * those fields. History is reloaded on refresh, on certain bus events and from initView, and an
 * empty result calls onDone on likeViewModel.
 */
package app.home.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import app.imagepick.DialogHelper;
import app.holder.IndexedValue;
import app.fragment.ActivityRouter;
import app.ui.BaseAdapter;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.SpringListBinding;
import app.net.api.ComicListCallback;
import app.net.api.DoneCallback;
import app.client.comic.mvvm.viewmodel.LikeViewModel;
import app.ui.adapter.ComicGridAdapter;
import app.ui.adapter.ShelfHistoryAdapter;
import ui.listener.VisibilityListener;
import app.pay.bridge.ScrambledStringDecoder;

public final class ShelfHistoryFragment extends BaseFragment<SpringListBinding> implements ComicListCallback {
   /**
    * Both flags are written only by updateCheckAllState and updateDeleteButton. onClick reads them
    * to pick the select-all direction and to decide whether delete opens a dialog.
    */
   public boolean allChecked;
   public boolean anyChecked;
   public ShelfHistoryAdapter adapter;
   public ComicGridAdapter likeAdapter;
   /**
    * Typed as DoneCallback though obtained as a LikeViewModel in initView. updateEmptyView calls
    * onDone on it, so it must be set before the first loadHistory.
    */
   public DoneCallback likeViewModel;
   /**
    * Optional: after each reload, loadHistory calls onShow on it only when it is non-null.
    */
   public VisibilityListener loadingView;

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.layoutOne:
            ShelfHistoryAdapter historyAdapter = this.adapter;
            // The toggle flips relative to the current all-selected state. With three rows all
            // checked, allChecked is true, so every flag becomes false; with any row unchecked,
            // every flag becomes true.
            boolean checked = !this.allChecked;
            int size = historyAdapter.checkedList.size();

            for (int i = 0; i < size; ++i) {
               historyAdapter.checkedList.set(i, checked);
            }

            // The whole list is redrawn because every row may change. The flags are then
            // recomputed so that the next click toggles the right way.
            historyAdapter.notifyDataSetChanged();
            this.updateCheckAllState();
            this.updateDeleteButton();
            break;
         case R.id.layoutTwo:
            // Nothing happens when no row is selected, matching the inactive delete icon that
            // updateDeleteButton shows.
            if (this.anyChecked) {
               Context context = this.getContext();
               if (context != null) {
                  DialogButtonsBinding binding = DialogButtonsBinding.inflate(this.getLayoutInflater());
                  TextView contentView = binding.messageText;
                  String raw = this.getString(R.string.prompt_delete);
                  String text;
                  if (raw != null) {
                     // Each label is passed through the decoder before it is shown; a null
                     // resource string gives empty text.
                     text = ScrambledStringDecoder.decodeWithSalt(raw, "");
                  } else {
                     text = "";
                  }

                  contentView.setText(text);
                  Button confirmButton = binding.confirmButton;
                  raw = this.getString(R.string.yes_confirm);
                  if (raw != null) {
                     text = ScrambledStringDecoder.decodeWithSalt(raw, "");
                  } else {
                     text = "";
                  }

                  confirmButton.setText(text);
                  FrameLayout root = binding.getRoot();
                  // 17 centers the dialog
                  DialogHelper dialog = new DialogHelper(context, root, 17);
                  // The dialog is applied before the listeners are attached and before it is
                  // shown.
                  dialog.apply();
                  // The confirm button gets a DeleteClickListener holding the context, the dialog
                  // and this fragment; the cancel button's listener receives only the dialog.
                  binding.confirmButton.setOnClickListener(new DeleteClickListener(context, dialog, this));
                  binding.cancelButton.setOnClickListener(new HostClickListener(dialog));
                  dialog.show();
               }
            }
            break;
         default:
            break;
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(IndexedValue<Object> event) {
      // Events are delivered on the main thread, so loadHistory can touch views directly from
      // here.
      int code = event.index;
      // these event codes require the history to be reloaded
      if (code == 102 || code == 103 || code == 107 || code == 113) {
         this.loadHistory();
      }

   }

   @Override
   public void initView() {
      // Everything here needs an attached context. initData and the update methods assume the
      // adapters created below already exist.
      Context context = this.getContext();
      if (context != null) {
         // Obtained first because loadHistory at the end reaches updateEmptyView, which calls
         // onDone on this object.
         this.likeViewModel = ViewModelLookupKt.getViewModel(this, LikeViewModel.class);

         this.adapter = new ShelfHistoryAdapter(context);
         RecyclerView list = this.getBinding().recyclerView;
         Context layoutContext = this.getContext();
         list.setLayoutManager(new LinearLayoutManager(layoutContext));
         list = this.getBinding().recyclerView;
         list.setAdapter(this.adapter);
         list = this.getBinding().recyclerView;
         // With no item animator, the full notifyDataSetChanged calls used for selection redraw
         // rows without change animations.
         list.setItemAnimator(null);
         this.likeAdapter = new ComicGridAdapter(context);
         list = this.getBinding().listView;
         list.setLayoutManager(new GridLayoutManager(context, 3));
         list = this.getBinding().listView;
         list.setAdapter(this.likeAdapter);
         list = this.getBinding().listView;
         // Nested scrolling is off, so the grid moves with its parent's scrolling instead of
         // scrolling on its own.
         list.setNestedScrollingEnabled(false);
         this.loadHistory();
      }

   }

   public final void updateDeleteButton() {
      // Stops at the first checked flag: one selection is enough to enable the delete colour and
      // icon and set anyChecked. An empty or all-false list disables them. Without a context
      // nothing changes and anyChecked keeps its old value.
      Context context = this.getContext();
      if (context != null) {
         for (Boolean checked : this.adapter.checkedList) {
            if (checked) {
               this.getBinding().subtitle.setTextColor(ContextCompat.getColor(context, R.color.delete_text_enabled));
               this.getBinding().image.setImageResource(R.mipmap.ic_shelf_delete_active);
               this.anyChecked = true;
               return;
            }
         }

         this.getBinding().subtitle.setTextColor(ContextCompat.getColor(context, R.color.delete_text_disabled));
         this.getBinding().image.setImageResource(R.mipmap.ic_shelf_delete_inactive);
         this.anyChecked = false;
      }

   }

   public final void updateCheckAllState() {
      // An empty adapter always shows the tick_all label with the unchecked icon, and a single
      // false flag gives that same state. Only when every flag is true does the label switch to
      // untick_all and allChecked become true. Example: flags true, false, true give tick_all and
      // allChecked false.
      int count = this.adapter.getItemCount();
      TextView checkAllText;
      String raw;
      if (count == 0) {
         checkAllText = this.getBinding().titleText;
         raw = this.getString(R.string.tick_all);
         checkAllText.setText(raw != null ? ScrambledStringDecoder.decodeWithSalt(raw, "") : "");
         this.getBinding().cover.setImageResource(R.mipmap.ic_shelf_all_unchecked);
         this.allChecked = false;
      } else {
         for (Boolean checked : this.adapter.checkedList) {
            if (!checked) {
               checkAllText = this.getBinding().titleText;
               raw = this.getString(R.string.tick_all);
               checkAllText.setText(raw != null ? ScrambledStringDecoder.decodeWithSalt(raw, "") : "");
               this.getBinding().cover.setImageResource(R.mipmap.ic_shelf_all_unchecked);
               this.allChecked = false;
               return;
            }
         }

         checkAllText = this.getBinding().titleText;
         raw = this.getString(R.string.untick_all);
         checkAllText.setText(raw != null ? ScrambledStringDecoder.decodeWithSalt(raw, "") : "");
         this.getBinding().cover.setImageResource(R.mipmap.ic_shelf_select_all_checked);
         this.allChecked = true;
      }
   }

   public final void loadHistory() {
      List<DtoComicHistory> history;
      // Fetches every history row whose uid is the current userId or empty, newest UpdateTime
      // first. Any exception is printed and treated like an empty result.
      try {
         DaoSession session = DaoSessionHolder.daoSession;
         QueryBuilder<DtoComicHistory> builder = session.getDtoComicHistoryDao().queryBuilder();
         Property uid = DtoComicHistoryDao.Properties.Uid;
         // entries of the current user or with an empty uid
         builder.where(builder.or(uid.eq(GlobalState.userId), uid.eq("")));
         builder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
         history = builder.build().list();
      } catch (Exception e) {
         e.printStackTrace();
         history = null;
      }

      // A failed or empty query clears the adapter rather than leaving rows from the previous
      // load.
      if (history != null && !history.isEmpty()) {
         this.adapter.replaceAll(history);
      } else {
         this.adapter.clear();
      }

      // The empty view and the loading listener are updated after every reload, including failed
      // ones.
      this.updateEmptyView();
      VisibilityListener listener = this.loadingView;
      if (listener != null) {
         listener.onShow();
      }
   }

   public final void updateEmptyView() {
      // When there are no rows, the scrollView layout is shown and onDone is called on
      // likeViewModel. This happens on every empty reload, not just the first.
      if (this.adapter.getItemCount() == 0) {
         this.likeViewModel.onDone();
         FrameLayout emptyView = this.getBinding().scrollView;
         emptyView.setVisibility(View.VISIBLE);
      } else {
         FrameLayout emptyView = this.getBinding().scrollView;
         emptyView.setVisibility(View.GONE);
      }
   }

   @Override
   public void onComics(Bean<List<Comic>> bean) {
      // Only code 200 with non-null data replaces the grid and reveals layoutFour. Other
      // responses, like onError, leave the grid and its visibility unchanged.
      if (bean.getCode() == 200 && bean.getData() != null) {
         this.likeAdapter.replaceAll(bean.getData());
         LinearLayout likeLayout = this.getBinding().layoutFour;
         likeLayout.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public SpringListBinding createBinding() {
      // Inflates without a parent, then looks up fourteen required views in a fixed order, moving
      // missingId to each id just before its lookup. Example: if llLike is absent, missingId holds
      // R.id.llLike when the chain stops, so the exception names that resource. The root must be a
      // RelativeLayout.
      View root = this.getLayoutInflater().inflate(R.layout.fragment_shelf_history, null, false);
      int missingId = R.id.iv;
      ImageView checkAllIcon = (ImageView)root.findViewById(R.id.iv);
      if (checkAllIcon != null) {
         missingId = R.id.ivDelete;
         ImageView deleteIcon = (ImageView)root.findViewById(R.id.ivDelete);
         if (deleteIcon != null) {
            missingId = R.id.layoutOne;
            LinearLayout checkAllLayout = (LinearLayout)root.findViewById(R.id.layoutOne);
            if (checkAllLayout != null) {
               missingId = R.id.layoutTwo;
               LinearLayout deleteLayout = (LinearLayout)root.findViewById(R.id.layoutTwo);
               if (deleteLayout != null) {
                  missingId = R.id.llBottom;
                  LinearLayout bottomLayout = (LinearLayout)root.findViewById(R.id.llBottom);
                  if (bottomLayout != null) {
                     missingId = R.id.llLike;
                     LinearLayout likeLayout = (LinearLayout)root.findViewById(R.id.llLike);
                     if (likeLayout != null) {
                        missingId = R.id.nsvNull;
                        SpringScrollView emptyView = (SpringScrollView)root.findViewById(R.id.nsvNull);
                        if (emptyView != null) {
                           missingId = R.id.rv;
                           SpaceRecyclerView historyList = (SpaceRecyclerView)root.findViewById(R.id.rv);
                           if (historyList != null) {
                              missingId = R.id.rvLike;
                              RecyclerView likeList = (RecyclerView)root.findViewById(R.id.rvLike);
                              if (likeList != null) {
                                 missingId = R.id.springLayout;
                                 SpringLayout springLayout = (SpringLayout)root.findViewById(R.id.springLayout);
                                 if (springLayout != null) {
                                    missingId = R.id.tv;
                                    TextView checkAllText = (TextView)root.findViewById(R.id.tv);
                                    if (checkAllText != null) {
                                       missingId = R.id.tvCheckAll;
                                       TextView deleteText = (TextView)root.findViewById(R.id.tvCheckAll);
                                       if (deleteText != null) {
                                          missingId = R.id.tvDelete;
                                          TextView likeTitle = (TextView)root.findViewById(R.id.tvDelete);
                                          if (likeTitle != null) {
                                             missingId = R.id.ivCheckAll;
                                             ImageView trailingIcon = (ImageView)root.findViewById(R.id.ivCheckAll);
                                             if (trailingIcon != null) {
                                                // The binding constructor takes views by position,
                                                // so this argument order decides which view each
                                                // binding field refers to.
                                                return new SpringListBinding((RelativeLayout)root, checkAllIcon, deleteIcon, checkAllLayout, deleteLayout, bottomLayout, likeLayout, emptyView, historyList, likeList, springLayout, checkAllText, deleteText, likeTitle, trailingIcon);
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
      }

      // Reached only when one of the lookups above returned null.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initData() {
      // Relies on initView having created both adapters. Pull-to-refresh reloads the history, and
      // load-more does nothing.
      this.getBinding().springLayout.setRefreshEnabled(true);
      this.getBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore() {
         }

         @Override
         public void onRefresh() {
            ShelfHistoryFragment.this.loadHistory();
         }
      });
      this.adapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object binding, Object data, int position) {
            // A history row click only recomputes the two bar states from checkedList; this
            // listener does not change any flag itself.
            ShelfHistoryFragment.this.updateCheckAllState();
            ShelfHistoryFragment.this.updateDeleteButton();
         }
      };
      this.likeAdapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, Object binding, Object data, int position) {
            // Grid items are cast to Comic, and the comic's id is passed under the "id" key when
            // opening ComicDetailsActivity.
            Comic comic = (Comic) data;
            Bundle extras = new Bundle();
            extras.putString("id", comic.getId());
            ActivityRouter.navigate(ComicDetailsActivity.class, extras);
         }
      };
      this.getBinding().layoutOne.setOnClickListener(this);
      this.getBinding().layoutTwo.setOnClickListener(this);
   }

   @Override
   public void onError(Throwable e) {
   }

   public final void setEditMode(boolean editMode) {
      // Shows layoutThree and disables pull-to-refresh while editing, and passes the mode to the
      // adapter through checkMode.
      this.updateCheckAllState();
      this.updateDeleteButton();

      LinearLayout bottomLayout;
      int visibility;
      if (editMode) {
         bottomLayout = this.getBinding().layoutThree;
         visibility = View.VISIBLE;
      } else {
         bottomLayout = this.getBinding().layoutThree;
         visibility = View.GONE;
      }

      bottomLayout.setVisibility(visibility);
      this.getBinding().springLayout.setRefreshEnabled(!editMode);
      ShelfHistoryAdapter historyAdapter = this.adapter;
      historyAdapter.checkMode = editMode;
      // Leaving edit mode resets every true flag to false. The redraw below then applies the new
      // mode and flags whichever way the mode changed.
      if (!editMode) {
         int size = historyAdapter.checkedList.size();

         for (int i = 0; i < size; ++i) {
            if (historyAdapter.checkedList.get(i)) {
               historyAdapter.checkedList.set(i, Boolean.FALSE);
            }
         }
      }

      this.adapter.notifyDataSetChanged();
   }
}
