/*
 * Handles a tap on a reading history row. Outside check mode it opens the reader at the saved
 * comic and chapter. In check mode it flips that row's flag and rebinds the row. In both cases it
 * then passes the tap to the adapter's item click listener, if one is set.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

import app.fragment.ActivityRouter;
import app.ui.BaseAdapter;
import app.ui.binding.ImageItemBinding;

public final class ShelfHistoryClickListener implements View.OnClickListener {
  public final ShelfHistoryAdapter adapter;

  public final DtoComicHistory history;

  public final int position;

  public final ImageItemBinding binding;

  @Override
  public final void onClick(View view) {
    ShelfHistoryAdapter shelfHistoryAdapter = this.adapter;
    if (!shelfHistoryAdapter.checkMode) {
      Bundle bundle = new Bundle();
      bundle.putString("comicId", history.getId());
      bundle.putString("chapterId", history.getChapterId());
      ActivityRouter.open(ComicReadActivityV2.class, bundle);
    } else {
      final List list = shelfHistoryAdapter.checkedList;
      final int position = this.position;
      // Flipping the flag at this position and then notifying only this row redraws its checkbox
      // alone.
      list.set(position, !((Boolean) list.get(position)).booleanValue());
      adapter.notifyItemChanged(position);
    }
    // This call runs after both branches, so an outside listener also sees taps in check mode.
    final BaseAdapter.OnItemClickListener<ImageItemBinding, DtoComicHistory> itemClickListener = adapter.itemClickListener;
    if (itemClickListener != null) {
      itemClickListener.onItemClick(view, binding, history, position);
    }
  }

  public ShelfHistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory history, int position, ImageItemBinding binding) {
    this.adapter = adapter;
    this.history = history;
    this.position = position;
    this.binding = binding;
  }
}
