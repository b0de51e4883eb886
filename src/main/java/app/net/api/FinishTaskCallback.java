package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the progress of a task reported as done.
 */
public interface FinishTaskCallback {
    /**
     * Receives the FinishTaskBean the server returns for the task id that was reported.
     */
    void onFinishTask(Bean<FinishTaskBean> data);
}
