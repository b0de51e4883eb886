/*
 * Declares the welfare requests the presenters subscribe to, each an Observable yielding one Bean.
 */
package app.mvvm.model.remote.source;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Welfare and account-home data: sign-in, tasks, auto-buy, feedback and logout.
 */
public interface MyTaskDataSource {
    Observable<Bean<MyInfo>> fetchUserInfo();

    /**
     * Logs the user out.
     */
    Observable<Bean<Object>> signIn();

    Observable<Bean<Object>> fetchStatus(String autoBuy);

    Observable<Bean<FinishTaskBean>> finishTask(String taskId);

    Observable<Bean<Object>> submitTask(String content, String email);

    /**
     * SignInViewModel.onStatusChanged sends its status here as welfare and delivers the answer to
     * onSignIn.
     */
    Observable<Bean<SignIn>> fetchSignInHistory(String welfare);

    Observable<Bean<Task>> fetchTasks();

    /**
     * TaskPresenter.onResult passes its isDouble argument as welfare; the Integer goes to onCount.
     */
    Observable<Bean<Integer>> fetchCount(String taskId, String welfare);

    /**
     * SignInViewModel.onRefresh calls this and delivers the answer to onSignInHistory.
     */
    Observable<Bean<SignIn>> fetchSignInStatus();
}
