package app.client.comic.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;

import app.api.ShelfRepository;
import app.holder.IndexedValue;
import app.net.api.ComicRepository;
import app.net.api.UrlCallback;
import app.pay.bridge.ToastUtil;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Follows a comic (comic/follow, onSuccess) or unfollows it (comic/unfollow, onFailure), which
 * adds it to or removes it from the user's shelf. The screens hear of it through events 108 and
 * 109, posted with the comic id once the server has agreed.
 */
public final class FollowViewModel extends BasePresenter<Object, ComicRepository> implements UrlCallback {

    @Override
    public BaseObserver createObserver() {
        return new ShelfRepository();
    }

    @Override
    public void onSuccess(String comicId) {
        // Follow reports through event 108, posted only once the server answers code 200.
        request(model.fetchImageToken(comicId), new FollowResult(108, comicId));
    }

    @Override
    public void onFailure(String comicId) {
        // Unfollow reports through event 109, under the same rule.
        request(model.fetchUrl(comicId), new FollowResult(109, comicId));
    }

    private static final class FollowResult extends ResultCallback<Bean<String>> {
        private final int event;
        private final String comicId;

        FollowResult(int event, String comicId) {
            this.event = event;
            this.comicId = comicId;
        }

        @Override
        public void onSuccess(Bean<String> bean) {
            // Only code 200 counts as agreement. Any other code shows the server's message and
            // posts nothing.
            if (bean.getCode() == 200) {
                EventBus.getDefault().post(new IndexedValue<>(event, comicId));
            } else {
                ToastUtil.showMessage(bean.getMsg());
            }
        }

        /**
         * Network errors are dropped without an event or toast, so screens keep their previous
         * follow state.
         */
        @Override
        public void onError(Throwable e) {
        }
    }
}
