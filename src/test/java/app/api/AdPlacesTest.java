package app.api;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.TestSupport;
import app.model.typetoken.AdvertisementViewModel;
import app.net.api.AdCallback;
import app.ui.ViewModelLookupKt;

/**
 * A slot's ads come from the stand-in through AdRepository (J132): the shelf and the wallet ask
 * AdvertisementViewModel for their places "15" and "16", each as its screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest extends TestSupport {
    /** Stands where ShelfCollectionFragment and WalletActivity stand: it receives the ads. */
    public static class Host extends FragmentActivity implements AdCallback {
        Bean<List<AD>> ads;

        @Override
        public void onAds(Bean<List<AD>> bean) {
            ads = bean;
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    private static List<AD> await(Host host) throws InterruptedException {
        return await(() -> host.ads).getData();
    }

    @Test
    public void eachBannerComesFromItsPlace() throws Exception {
        Host shelf = Robolectric.buildActivity(Host.class).setup().get();
        ViewModelLookupKt.getViewModel(shelf, AdvertisementViewModel.class).showMessage("15");
        List<AD> ads = await(shelf);
        assertEquals(2, ads.size());
        assertEquals(api.url("img/ad/shelf-1.png"), ads.get(0).getIcon());
        assertEquals(1, ads.get(0).getDumpType());
        assertEquals("2", ads.get(0).getBookId());
        assertEquals("101", ads.get(1).getChapterId());

        Host wallet = Robolectric.buildActivity(Host.class).setup().get();
        ViewModelLookupKt.getViewModel(wallet, AdvertisementViewModel.class).track("16");
        ads = await(wallet);
        assertEquals(2, ads.size());
        assertEquals(5, ads.get(0).getDumpType());
        assertEquals(1, ads.get(0).getLoginType());
    }
}
