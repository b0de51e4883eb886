package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the task list, and the gold a finished task gave.
 */
public interface TaskCallback {
    void onTask(Bean<Task> data);

    /**
     * The Integer is the gold the claim gave; TaskPresenter reports no failure here.
     */
    void onCount(Bean<Integer> data);
}
