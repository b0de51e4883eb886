/*
 * Opens the comic details screen when a grid item is tapped. The tapped item's data is cast to
 * Comic, and its id is put under the "id" key of a Bundle that ActivityRouter.start passes to
 * ComicDetailsActivity.
 */
package app.home.category;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;

import app.fragment.ActivityRouter;
import app.ui.BaseAdapter;
import app.ui.binding.RatioItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ComicClickListener implements BaseAdapter.OnItemClickListener {
   @Override
   public void onItemClick(View view, Object bindingObject, Object dataObject, int position) {
      RatioItemBinding binding = (RatioItemBinding)bindingObject;
      Comic data = (Comic)dataObject;
      // Throws if either the binding or the comic is null, before anything is started.
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(data, "data");
      Bundle bundle = new Bundle();
      bundle.putString("id", data.getId());
      ActivityRouter.start(ComicDetailsActivity.class, bundle);
   }
}
