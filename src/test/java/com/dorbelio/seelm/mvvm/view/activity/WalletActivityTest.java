/*
 * Runs the wallet, VIP and special-offer screens against the server helpers inherited from
 * TestSupport and checks their packages, orders and dialogs. Each purchase test logs in its own
 * phone number, so api.lastOrderOf finds only that test's order. A test taps a package, presses
 * pay and waits for the unpaid order. It then marks the order paid with api.markPaid and pauses
 * and resumes the screen, because coming back to the page is what shows the success dialog.
 * Closing that dialog refreshes the user, whose state the tests read from GlobalState.userInfo or
 * from the balance text.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.common.GlobalState;
import app.ui.adapter.WalletAdapter;
import app.ui.binding.ActivityWalletBinding;
import app.ui.binding.HomeFragmentBinding;

/**
 * The wallet, the VIP page and the special offer against the stand-in: each lists
 * its packages, a package paid in the WeChat app makes an unpaid order, and once the test marks it
 * paid, coming back to the page shows the success dialog and the user's new balance or VIP. The
 * wallet's float button opens the recharge help page, and its caption the service dialog with the
 * recharge agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends TestSupport {
    @Before
    public void setUp() {
        // Registers a package under that name with a one-byte signature, so the screens find it
        // installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signed by someone else, so the WeChat SDK declines to hand it a request.
        wechat.signatures = new Signature[] {new Signature("00")};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    private static TextView text(int id) {
        // Reads from the most recent dialog, so this works only after a checkout or service dialog
        // has been shown.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void walletListsCoinPackagesAndBalance() throws InterruptedException {
        logIn("13900000201");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ActivityWalletBinding binding = (ActivityWalletBinding) wallet.getBinding();
        // Packages arrive asynchronously, so the count of four is awaited before it is asserted.
        await(() -> binding.itemList.getAdapter().getItemCount() == 4);
        assertEquals(4, binding.itemList.getAdapter().getItemCount());
        // The balance text is the plain score of the logged-in user.
        assertEquals(String.valueOf(GlobalState.userInfo.getScore()), binding.indexText.getText().toString());
        // The banner shows ad place "16", whose first ad opens the VIP page.
        await(() -> binding.cardView.getVisibility() == View.VISIBLE);
        tapBanner(binding.banner);
        assertEquals(VipActivityV3.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidCoinOrderShowsTheNewBalanceOnReturn() throws InterruptedException {
        logIn("13900000202");
        int coins = GlobalState.userInfo.getScore();
        // Keeps the controller and not just the activity, so the test can pause and resume it
        // later.
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = screen.get();
        ActivityWalletBinding binding = (ActivityWalletBinding) wallet.getBinding();
        openCheckout(wallet);

        // Pressing pay creates the order on the server; it stays unpaid until the test marks it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();
        await(() -> api.lastOrderOf("13900000202") != null);
        // Unpaid, the balance stays.
        assertEquals(String.valueOf(coins), binding.indexText.getText().toString());

        api.markPaid(api.lastOrderOf("13900000202"));
        // The pause and resume stand for coming back from the payment app, and the resume is what
        // makes the screen build payDialog.
        screen.pause().resume();
        await(() -> wallet.payDialog != null);
        assertTrue(wallet.payDialog.dialog.isShowing());
        assertEquals(decoded(R.string.bought_coins_success), wallet.payDialog.binding.tvTitle.getText().toString());
        wallet.payDialog.binding.titleText.performClick();
        // The second package is worth 1300 coins, so a user starting at 50 must show 1350 once the
        // refreshed user arrives.
        await(() -> String.valueOf(coins + 1300).equals(binding.indexText.getText().toString()));
        assertEquals(String.valueOf(coins + 1300), binding.indexText.getText().toString());
    }

    /** Taps the second coin package, which opens the checkout dialog with its price. */
    private static void openCheckout(WalletActivity wallet) {
        WalletAdapter adapter = wallet.adapter;
        // Waits for the rows, the click listener and the checkout counters, so the tap lands on a
        // ready list.
        await(() -> adapter.getItemCount() == 4 && adapter.itemClickListener != null && wallet.checkoutCounters != null);
        // Row index 1 is the second package, priced 12.
        tapRow(((ActivityWalletBinding) wallet.getBinding()).itemList, 1);
        assertEquals("12", text(R.id.tvPrice).getText().toString());
    }

    @Test
    public void alipayWithoutItsAppAsksToInstallIt() {
        logIn("13900000205");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        openCheckout(wallet);
        Dialog checkout = ShadowDialog.getLatestDialog();
        // Picks the second pay method row, whose app is not installed, so paying only toasts and
        // no order is made.
        tapRow(checkout.findViewById(R.id.recycleview), 1);
        checkout.findViewById(R.id.tvPay).performClick();
        assertEquals(decoded(R.string.zdge), ShadowToast.getTextOfLatestToast());
        assertNull(api.lastOrderOf("13900000205"));
    }

    @Test
    public void paidVipOrderMakesTheUserVip() throws InterruptedException {
        logIn("13900000203");
        ActivityController<VipActivityV3> screen = Robolectric.buildActivity(VipActivityV3.class,
                new Intent().putExtra("form", "minePage").putExtra("comicId", "")).setup();
        VipActivityV3 vip = screen.get();
        HomeFragmentBinding binding = vip.getBinding();
        // Both the three VIP packages and the checkout dialog's pay methods must be loaded before
        // the price tap opens a filled dialog.
        await(() -> vip.adapter.getItemCount() == 3 && vip.checkoutDialog.adapter.getItemCount() > 0);
        assertEquals(3, vip.adapter.getItemCount());
        assertEquals(vip.getString(R.string.vip_none), binding.descText.getText().toString());

        binding.priceText.performClick();
        assertEquals("30", text(R.id.tvPrice).getText().toString());
        vip.checkoutDialog.binding.tvPay.performClick();
        await(() -> api.lastOrderOf("13900000203") != null);
        // While the order is unpaid the status stays 1 and shows vip_none; only the paid order
        // moves it to 2, which shows vip_active.
        assertEquals(1, GlobalState.userInfo.getIsvip());

        api.markPaid(api.lastOrderOf("13900000203"));
        screen.pause().resume();
        await(() -> vip.payDialog != null);
        assertEquals(decoded(R.string.open_vip_success), vip.payDialog.binding.tvTitle.getText().toString());
        vip.payDialog.binding.titleText.performClick();
        await(() -> GlobalState.userInfo.getIsvip() == 2);
        assertEquals(vip.getString(R.string.vip_active), binding.descText.getText().toString());
    }

    @Test
    public void specialOfferShowsItsPackage() throws InterruptedException {
        logIn("13900000204");
        int coins = GlobalState.userInfo.getScore();
        ActivityController<SpecialEventActivity> screen = Robolectric.buildActivity(SpecialEventActivity.class).setup();
        SpecialEventActivity offer = screen.get();
        // The button fills the checkout dialog with the package once it and the pay methods came.
        await(() -> {
            // The click is retried inside the await because the dialog fills only once the package
            // and the pay methods have arrived; each pass reads the latest dialog.
            offer.getBinding().titleText.performClick();
            RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
            return text(R.id.tvTitle).length() > 0 && methods.getAdapter().getItemCount() > 0;
        });
        assertEquals("Week VIP + 300 coins", text(R.id.tvTitle).getText().toString());
        assertEquals("3", text(R.id.tvPrice).getText().toString());

        Dialog checkout = ShadowDialog.getLatestDialog();
        checkout.findViewById(R.id.tvPay).performClick();
        await(() -> api.lastOrderOf("13900000204") != null);
        api.markPaid(api.lastOrderOf("13900000204"));
        screen.pause().resume();
        // A dialog newer than checkout means the success dialog has opened.
        await(() -> ShadowDialog.getLatestDialog() != checkout);
        // Closing the success dialog refreshes the user.
        ShadowDialog.getLatestDialog().findViewById(2131231505).performClick();
        // The offer adds 300 coins and VIP, so 40 coins become 340 and isvip becomes 2.
        await(() -> GlobalState.userInfo.getScore() == coins + 300);
        assertEquals(coins + 300, GlobalState.userInfo.getScore());
        assertEquals(2, GlobalState.userInfo.getIsvip());
    }

    @Test
    public void rechargeHelpButtonOpensTheWebPage() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View icon = ((ActivityWalletBinding) wallet.getBinding()).floatButton.mBinding.iv;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap on the float button's icon;
        // idling for a second then runs whatever the tap posted.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page is read through the application shadow, not the activity's, so the started
        // intent is found there.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(GlobalState.rechargeErrorUrl, page.getStringExtra("url"));
    }

    @Test
    public void captionDialogLinksTheRechargeAgreement() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ((ActivityWalletBinding) wallet.getBinding()).captionText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) wallet.dialogBinding.labelView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span, the agreement link, is expected in the label.
        assertEquals(1, links.length);
        links[0].onClick(wallet.dialogBinding.labelView);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GlobalState.rechargeAgreementUrl, page.getStringExtra("url"));
        // Following the link also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
