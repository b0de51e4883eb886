/*
 * Clears the adapter's selection whenever the attached list reports a scroll, in any direction and
 * by any amount.
 */
package app.reader.widget;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {
   public final SelectableAdapter adapter;

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // Runs for every onScrolled call, including ones where dx and dy are both zero.
      this.adapter.clearSelection();
   }

   public ScrollListener(SelectableAdapter adapter) {
      super();
      this.adapter = adapter;

   }
}
