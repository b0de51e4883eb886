/*
 * Adapts ShelfApi to the ComicRepository interface: each override forwards to one shelf endpoint,
 * after a Kotlin null check on string arguments, and returns the Observable unsubscribed, so
 * threading and subscription are left to the caller.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import app.bootstrap.BaseApplication;
import app.net.api.ComicRepository;
import app.ui.BaseHost;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

@SuppressWarnings("ALL")
public final class ShelfRepository extends BaseHost implements ComicRepository {
    public final ShelfApi api;

    public ShelfRepository() {
        api = BaseApplication.getRetrofit().create(ShelfApi.class);
    }

    @Override
    public Observable<Bean<Page>> fetchPages(int page, int size) {
        return api.getMyComics(page, size);
    }

    /**
     * Despite the interface name, this follows the comic; a null id throws before any request is
     * built.
     */
    @Override
    public Observable<Bean<String>> fetchImageToken(String mId) {
        Intrinsics.checkNotNullParameter(mId, "work_id");
        return api.followComic(mId);
    }

    /**
     * Maps to batch unfollow, and fetchUrl below to single unfollow; neither inspects the
     * response.
     */
    @Override
    public Observable<Bean<String>> fetchCode(String ids) {
        Intrinsics.checkNotNullParameter(ids, "word_ids");
        return api.batchUnfollow(ids);
    }

    @Override
    public Observable<Bean<String>> fetchUrl(String mId) {
        Intrinsics.checkNotNullParameter(mId, "work_id");
        return api.unfollowComic(mId);
    }

}
