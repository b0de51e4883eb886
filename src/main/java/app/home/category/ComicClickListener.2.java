/*
 * Opens the comic details screen for a tapped grid item by putting the comic's id into a bundle;
 * the view, binding and position are ignored.
 */
package app.home.category;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;

import app.ui.binding.RatioItemBinding;
import app.ui.BaseAdapter;
import app.fragment.ActivityRouter;

public final class ComicClickListener implements BaseAdapter.OnItemClickListener<RatioItemBinding, Comic> {

    @Override
    public void onItemClick(View view, RatioItemBinding binding, Comic data, int position) {
        Bundle bundle = new Bundle();
        // Only the id travels in the bundle; the comic object itself is not passed.
        bundle.putString("id", data.getId());
        ActivityRouter.navigate(ComicDetailsActivity.class, bundle);
    }
}
