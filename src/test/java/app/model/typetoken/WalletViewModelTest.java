package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;
import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.fragment.CacheSerializer;
import app.net.api.DownloadCallback;
import app.net.api.PayCallback;
import app.pay.bridge.ScrambledStringDecoder;
import app.reader.widget.PaymentDialog;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.VipPayAdapter;
import app.ui.binding.ItemVipPayBinding;
import app.ui.binding.ImageTripleBinding;

/**
 * The Alipay H5 path of WalletViewModel, as the VIP page joins it, against the stand-in: a tapped
 * card and pay method are chosen, the order's pay page comes back, and the order stays unpaid
 * until the test marks it paid, and then its VIP reaches the user. The WeChat path is tested
 * through the screens (WalletActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest extends TestSupport {
    private final UserRepositoryImpl users = new UserRepositoryImpl();
    private PayHost host;
    /** The view model, held by the interface the screens hold it by. */
    private DownloadCallback vm;

    /** Plays the pay screen's part: it keeps each answer the view model gives. */
    public static class PayHost extends FragmentActivity implements PayCallback {
        /**
         * Each field is null until its callback arrives; await polls it.
         */
        Bean<List<PayItem>> payItems;
        Bean<String> order, payString;
        Bean<H5Pay> h5Pay;
        Bean<PayResult> payResult;

        @Override
        public void onPayItems(Bean<List<PayItem>> bean) {
            payItems = bean;
        }

        @Override
        public void onOrder(Bean<String> bean) {
            order = bean;
        }

        @Override
        public void onPayString(Bean<String> bean) {
            payString = bean;
        }

        @Override
        public void onH5Pay(Bean<H5Pay> bean) {
            h5Pay = bean;
        }

        @Override
        public void onPayResult(Bean<PayResult> bean) {
            payResult = bean;
        }

        @Override
        public void onError(Throwable e) {
            // Any error fails the test at once instead of leaving an await to time out.
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(PayHost.class).setup().get();
        vm = ViewModelLookupKt.getViewModel(host, WalletViewModel.class);
    }

    private UserInfo user() {
        return users.fetchUserInfo().blockingFirst().getData();
    }

    private List<PayItem> payItems(int type) throws InterruptedException {
        // The answer comes through onPayItems; passing 2 gives the three VIP packages this test
        // expects.
        vm.onComplete(type);
        return await(() -> host.payItems).getData();
    }

    /** The checkout dialog filled with the cashier desk, as the pay screens' onOrder fills it. */
    private PaymentDialog checkout(PayItem item) throws InterruptedException {
        // The order answer arrives scrambled, so it is decoded before being parsed as a list of
        // CheckoutCounter.
        vm.onFile(String.valueOf(System.currentTimeMillis()));
        String desk = ScrambledStringDecoder.decodeScrambled(await(() -> host.order).getData());
        PaymentDialog dialog = new PaymentDialog(host);
        dialog.setCounters(CacheSerializer.fromJson(desk, new TypeToken<List<CheckoutCounter>>() {}));
        dialog.setTitle(item.getTitle());
        dialog.setPrice(item.getPrice());
        dialog.amount = item.getId();
        return dialog;
    }

    private int orderStatus() throws InterruptedException {
        // Cleared first so await waits for this call's answer instead of returning the previous
        // status.
        host.payResult = null;
        vm.onStart();
        return await(() -> host.payResult).getData().getOrderStatus();
    }

    @Test
    public void vipOrderOnAlipayPageOpensVipOncePaid() throws InterruptedException {
        logIn("13900000102");
        List<PayItem> packages = payItems(2);
        assertEquals(3, packages.size());
        // A tapped VIP card becomes the only checked one.
        VipPayAdapter cards = new VipPayAdapter(host);
        cards.replaceAll(packages);
        ItemVipPayBinding card = (ItemVipPayBinding) cards.inflateBinding(LayoutInflater.from(host), new FrameLayout(host), false);
        // Binding at position 2 wires the card's click; the click then leaves only that position
        // checked.
        cards.bindItem(card, packages.get(2), 2);
        card.divider.performClick();
        assertEquals(Arrays.asList(false, false, true), cards.checkedList);

        PaymentDialog dialog = checkout(packages.get(0));
        dialog.callback = (payType, id) -> vm.onDownload(payType, id, "");
        // Tap the Alipay row of the cashier desk.
        ImageTripleBinding row = dialog.adapter.inflateBinding(LayoutInflater.from(host), new FrameLayout(host), false);
        // The row at position 1 sets selectedIndex to 6, so selectedIndex does not hold the row's
        // position.
        dialog.adapter.bindItem(row, dialog.adapter.items.get(1), 1);
        row.root.performClick();
        assertEquals(6, dialog.selectedIndex);

        // Pay goes through dialog.callback set above, and the page arrives through onH5Pay.
        dialog.binding.tvPay.performClick();
        H5Pay page = await(() -> host.h5Pay).getData();
        // The pay page must be served from the test server's address.
        assertTrue(page.getPayUrl().startsWith(api.url("")));
        // While the order is unpaid its status is 0 and isvip stays 1; once paid, status becomes 1
        // and isvip 2.
        assertEquals(0, orderStatus());
        assertEquals(1, user().getIsvip());

        // The latest order of this number is marked paid, which is the one just created.
        api.markPaid(api.lastOrderOf("13900000102"));
        assertEquals(1, orderStatus());
        assertEquals(2, user().getIsvip());
    }
}
