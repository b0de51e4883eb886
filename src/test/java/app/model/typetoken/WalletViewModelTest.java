package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.fragment.CacheSerializer;
import app.net.api.DownloadCallback;
import app.net.api.PayCallback;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ThrottleState;
import app.reader.widget.PaymentDialog;
import app.reader.widget.UserCallbacks;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.VipPayAdapter;
import app.ui.adapter.WalletAdapter;
import app.ui.binding.DetailBinding2;
import app.ui.binding.ImageTripleBinding;
import app.ui.binding.ItemWalletBinding;
import stubs.api.ApiStandIn;

/**
 * The wallet's, the VIP page's and the special offer's requests through WalletViewModel, as those
 * screens join it, against the stand-in: packages are listed, the checkout dialog offers the
 * cashier desk's pay methods, an order stays unpaid until the test marks it paid, and then its
 * coins or VIP reach the user.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {
    private static ApiStandIn api;
    private final UserRepositoryImpl users = new UserRepositoryImpl();
    private PayHost host;
    /** The view model, held by the interface the screens hold it by. */
    private DownloadCallback vm;

    /** Plays the pay screen's part: it keeps each answer the view model gives. */
    public static class PayHost extends FragmentActivity implements PayCallback {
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
            throw new AssertionError(e);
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
    public void setUp() {
        ThrottleState.lastClickTime = 0;
        host = Robolectric.buildActivity(PayHost.class).setup().get();
        vm = ViewModelLookupKt.getViewModel(host, WalletViewModel.class);
    }

    private void logIn(String mobile) {
        users.setSetting(mobile, 4).blockingFirst();
        GlobalState.INSTANCE.setToken(users.fetchUserByToken(mobile, api.smsSentTo(mobile)).blockingFirst().getData().getToken());
    }

    private UserInfo user() {
        return users.fetchUserInfo().blockingFirst().getData();
    }

    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer.get());
        return answer.get();
    }

    private List<PayItem> payItems(int type) throws InterruptedException {
        vm.onComplete(type);
        return await(() -> host.payItems).getData();
    }

    /** The checkout dialog filled with the cashier desk, as the pay screens' onOrder fills it. */
    private PaymentDialog checkout(PayItem item) throws InterruptedException {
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
        host.payResult = null;
        vm.onStart();
        return await(() -> host.payResult).getData().getOrderStatus();
    }

    @Test
    public void walletListsTheCoinPackages() throws InterruptedException {
        List<PayItem> items = payItems(1);
        assertEquals(4, items.size());
        WalletAdapter adapter = new WalletAdapter(host);
        adapter.replaceAll(items);
        ItemWalletBinding row = adapter.inflateBinding(LayoutInflater.from(host), new FrameLayout(host), false);
        adapter.bindItem(row, items.get(1), 1);
        assertEquals("x1200", row.tvCount.getText().toString());
        assertEquals("12", row.tvPrice.getText().toString());

        PaymentDialog dialog = checkout(items.get(0));
        assertEquals(3, dialog.adapter.getItemCount());
        // The first pay method, the WeChat app, is chosen until another is tapped.
        assertEquals(2, dialog.selectedIndex);
    }

    @Test
    public void coinOrderAddsCoinsOnlyOncePaid() throws InterruptedException {
        logIn("13900000101");
        PayItem pack = payItems(1).get(1);
        PaymentDialog dialog = checkout(pack);
        dialog.callback = (payType, id) -> vm.onProgressInfo(pack.getType(), "", payType, id);
        int coins = user().getScore();

        dialog.binding.tvPay.performClick();
        assertEquals(200, await(() -> host.payString).getCode());
        assertEquals(0, orderStatus());
        assertEquals(coins, user().getScore());

        api.markPaid(api.lastOrderOf("13900000101"));
        assertEquals(1, orderStatus());
        assertEquals(coins + 1300, user().getScore());

        // The success dialog, as the wallet shows it: closing it asks for the user's refresh.
        boolean[] refreshed = {false};
        UserCallbacks success = new UserCallbacks(host, 1);
        success.refreshListener = () -> refreshed[0] = true;
        assertTrue(success.show().dialog.isShowing());
        success.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refreshed[0]);
    }

    @Test
    public void vipOrderOnAlipayPageOpensVipOncePaid() throws InterruptedException {
        logIn("13900000102");
        List<PayItem> packages = payItems(2);
        assertEquals(3, packages.size());
        // A tapped VIP card becomes the only checked one.
        VipPayAdapter cards = new VipPayAdapter(host);
        cards.replaceAll(packages);
        DetailBinding2 card = (DetailBinding2) cards.inflateBinding(LayoutInflater.from(host), new FrameLayout(host), false);
        cards.bindItem(card, packages.get(2), 2);
        card.divider.performClick();
        assertEquals(Arrays.asList(false, false, true), cards.checkedList);

        PaymentDialog dialog = checkout(packages.get(0));
        dialog.callback = (payType, id) -> vm.onDownload(payType, id, "");
        // Tap the Alipay row of the cashier desk.
        ImageTripleBinding row = dialog.adapter.inflateBinding(LayoutInflater.from(host), new FrameLayout(host), false);
        dialog.adapter.bindItem(row, dialog.adapter.items.get(1), 1);
        row.root.performClick();
        assertEquals(6, dialog.selectedIndex);

        dialog.binding.tvPay.performClick();
        H5Pay page = await(() -> host.h5Pay).getData();
        assertTrue(page.getPayUrl().startsWith(api.url("")));
        assertEquals(0, orderStatus());
        assertEquals(0, user().getIsvip());

        api.markPaid(api.lastOrderOf("13900000102"));
        assertEquals(1, orderStatus());
        assertEquals(1, user().getIsvip());
    }

    @Test
    public void specialOfferListsItsPackageAndPaysLikeTheOfferPage() throws InterruptedException {
        logIn("13900000103");
        List<PayItem> offer = payItems(3);
        assertEquals(1, offer.size());
        int coins = user().getScore();

        // SpecialEventActivity sends its pay type where the others send the package's type.
        vm.onProgressInfo(2, "", 2, offer.get(0).getId());
        assertEquals(200, await(() -> host.payString).getCode());
        api.markPaid(api.lastOrderOf("13900000103"));
        assertEquals(1, orderStatus());
        assertEquals(coins + 300, user().getScore());
        assertEquals(1, user().getIsvip());
    }
}
