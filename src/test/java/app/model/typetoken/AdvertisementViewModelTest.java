package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.api.AdCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * Home's floating promo button (J36) asks AdvertisementViewModel for the ads of the floating-ad
 * status the config gives, as HomeFragment does, and gets them from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementViewModelTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    /** Stands where HomeFragment stands: it receives the ads. */
    public static class Home extends Fragment implements AdCallback {
        Bean<List<AD>> ads;

        @Override
        public void onAds(Bean<List<AD>> bean) {
            ads = bean;
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    @Test
    public void floatingAdComesForTheConfiguredStatus() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Home home = new Home();
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        ViewModelLookupKt.getViewModel(home, AdvertisementViewModel.class).updateFloatingAd("1");
        for (int i = 0; i < 250 && home.ads == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<AD> ads = home.ads.getData();
        assertEquals(1, ads.size());
        assertEquals(api.url("img/ad/floating.png"), ads.get(0).getIcon());
        assertEquals(5, ads.get(0).getDumpType());
    }
}
