package app.model.typetoken;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.dorbelio.seelm.mvvm.viewmodel.FinishTaskViewModel;
import com.melvitix.tools.bean.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.ComicChapterRepository;
import app.api.PayRepositoryImpl;
import app.api.UserRepositoryImpl;
import app.net.api.FinishTaskCallback;
import app.net.api.NameCallback;
import app.net.api.RetryCallback;
import app.net.api.TaskCallback;
import app.ui.ViewModelLookupKt;

/**
 * The welfare tasks through TaskPresenter and FinishTaskViewModel, as WelfareFragment
 * joins them, against the stand-in: claiming a task's gold and reporting a task as finished.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareViewModelsTest extends TestSupport {
    /**
     * Static because JUnit makes a new instance per test, and each test needs its own user. It
     * gives 13600000000, 13600000001, and so on; from the eleventh test the number has 12 digits.
     */
    private static int users;
    private final UserRepositoryImpl account = new UserRepositoryImpl();
    private WelfareHost host;
    private RetryCallback tasks;
    private NameCallback record;

    /** Plays WelfareFragment's part: it keeps each answer the view models give. */
    public static class WelfareHost extends FragmentActivity implements TaskCallback, FinishTaskCallback {
        Bean<Task> taskList;
        Bean<Integer> gold;
        Bean<FinishTaskBean> finished;

        @Override
        public void onTask(Bean<Task> data) {
            taskList = data;
        }

        @Override
        public void onCount(Bean<Integer> data) {
            gold = data;
        }

        @Override
        public void onFinishTask(Bean<FinishTaskBean> data) {
            finished = data;
        }
    }

    private String mobile;

    /** Each test signs in a new user by SMS code. */
    @Before
    public void setUp() {
        mobile = "1360000000" + users++;
        logIn(mobile);
        host = Robolectric.buildActivity(WelfareHost.class).setup().get();
        tasks = ViewModelLookupKt.getViewModel(host, TaskPresenter.class);
        record = ViewModelLookupKt.getViewModel(host, FinishTaskViewModel.class);
    }

    private int coins() {
        return account.fetchUserInfo().blockingFirst().getData().getScore();
    }

    private Task taskList() throws InterruptedException {
        // Cleared first so await sees this call's answer, not an earlier one.
        host.taskList = null;
        tasks.onRetry();
        return await(() -> host.taskList).getData();
    }

    private Bean<Integer> claim(String taskId) throws InterruptedException {
        host.gold = null;
        tasks.onResult(taskId, "0");
        return await(() -> host.gold);
    }

    private Bean<FinishTaskBean> finish(String taskId) throws InterruptedException {
        host.finished = null;
        record.onName(taskId);
        return await(() -> host.finished);
    }

    private static List<String> ids(List<Task.Item> items) {
        List<String> ids = new ArrayList<>();
        for (Task.Item item : items) {
            // Joined as "taskId:completeStatus" so a whole list compares in one assertEquals.
            ids.add(item.getTask_id() + ":" + item.getComplete_status());
        }
        return ids;
    }

    /** The number the user signed up with finishes task 20; a saved profile (21) is still to do. */
    @Test
    public void claimingAFinishedTasksGoldAddsItOnce() throws InterruptedException {
        // An unfinished task's claim answers 400 and adds nothing. The coins read next are the
        // baseline.
        assertEquals(400, claim("21").getCode());
        int coins = coins();

        // The first claim pays 100 and adds it; a second claim answers 400 and leaves the coins
        // unchanged.
        assertEquals(100, (int) claim("20").getData());
        assertEquals(coins + 100, coins());
        assertEquals(400, claim("20").getCode());
        assertEquals(coins + 100, coins());
        // Once claimed, task 20 leads the novice list with status 2.
        assertEquals("20:2", ids(taskList().getNovice()).get(0));
    }

    /**
     * The daily-tasks task 11 is reported only once the other daily tasks are finished, the
     * three chapters (2) by reading them, the top-up (10) by a first paid order.
     */
    @Test
    public void aFinishedTaskIsReported() throws InterruptedException {
        FinishTaskBean read = finish("1").getData();
        assertEquals("1", read.getTaskId());
        assertEquals(1, read.getCompleteNum());
        // Reporting the same task twice answers 400.
        assertEquals(400, finish("1").getCode());

        // Reading chapters 101 to 103 of comic 1 finishes task 2. Task 11 still answers 400 until
        // the paid order finishes task 10.
        for (String chapter : new String[] {"101", "102", "103"}) {
            new ComicChapterRepository().fetchComicText("1", chapter).blockingFirst();
        }
        assertEquals(400, finish("11").getCode());
        // The order counts only after markPaid; creating it alone does not finish task 10.
        new PayRepositoryImpl().fetchH5Pay(1, "c1", "").blockingFirst();
        api.markPaid(api.lastOrderOf(mobile));
        assertEquals(200, finish("11").getCode());
        // The normal list comes back in this order, each task with status 1.
        assertEquals(Arrays.asList("2:1", "10:1", "11:1", "1:1"), ids(taskList().getNormal()));
    }
}
