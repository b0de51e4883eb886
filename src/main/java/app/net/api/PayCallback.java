package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Receives the answers of the wallet's requests: the pay items, the scrambled cashier desk, the
 * scrambled order string for the WeChat app, the H5 pay page, the order state, or the failure.
 */
public interface PayCallback {
    void onPayItems(Bean<List<PayItem>> bean);

    /**
     * The strings of onOrder and onPayString arrive scrambled and must be decoded before use.
     */
    void onOrder(Bean<String> bean);

    void onPayString(Bean<String> bean);

    void onH5Pay(Bean<H5Pay> bean);

    void onPayResult(Bean<PayResult> bean);

    /**
     * All five requests share this one failure path.
     */
    void onError(Throwable e);
}
