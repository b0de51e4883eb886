package app.model.typetoken;

import static com.dorbelio.seelm.mvvm.view.activity.LoginSmsVerifyActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.fragment.CacheStore;
import app.net.api.ConfigCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * J08, as MainActivity joins it (MainActivity waits for its tabs): the remote config is loaded
 * from about/config_v3, becomes GlobalState.config and is cached under "config", where
 * LauncherActivity reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigViewModelTest {
    private static ApiStandIn api;

    /** Stands where MainActivity stands: the view model's view. */
    public static class ConfigHost extends FragmentActivity implements ConfigCallback {
        AppConfigViewModel viewModel;
        Config config;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            viewModel = ViewModelLookupKt.getViewModel(this, AppConfigViewModel.class);
        }

        @Override
        public void onConfig(Config config) {
            this.config = config;
        }
    }

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void clearActivities() {
        ActivityRouter.activities.clear();
    }

    @Test
    public void theConfigIsLoadedAndCached() throws Exception {
        ConfigHost host = Robolectric.buildActivity(ConfigHost.class).setup().get();
        host.viewModel.loadConfig();
        await(() -> host.config != null);

        assertSame(host.config, GlobalState.config);
        Config cached = CacheStore.get(host, "config", new TypeToken<Config>() {
        });
        assertEquals("1000000001", cached.getServiceQQ());
        assertEquals(57, cached.getVersion().getVersionCode());
    }
}
