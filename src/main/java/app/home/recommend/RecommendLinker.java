/*
 * Opens RecommendListActivity through ActivityRouter. The Bundle carries the recommend's title
 * under "title" and its id under "id", both read from the stored Recommend when the click happens.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.dorbelio.seelm.mvvm.view.activity.RecommendListActivity;

import app.fragment.ActivityRouter;

public final class RecommendLinker implements View.OnClickListener {
    public final Recommend recommend;

    public RecommendLinker(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.recommend.getTitle());
        bundle.putString("id", this.recommend.getId());
        ActivityRouter.startActivity(RecommendListActivity.class, bundle);
    }
}
