/*
 * Maps each of the five DownloadCallback requests to one PayApi call and forwards the answer to a
 * matching PayCallback method. Every request uses an Answer, so every failure reaches the view's
 * onError and only the success branch differs from call to call.
 */
package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.PayRepositoryImpl;
import app.net.api.DownloadCallback;
import app.net.api.PayApi;
import app.net.api.PayCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The wallet, VIP and special-offer pages' requests: pay/list, order/desk, order/pay,
 * pay/getOrder and pay/orderStatus, each answered on the view's PayCallback.
 */
public final class WalletViewModel extends BasePresenter<PayCallback, PayApi> implements DownloadCallback {

    @Override
    public BaseObserver createObserver() {
        return new PayRepositoryImpl();
    }

    @Override
    public void onComplete(int type) {
        // The type goes to fetchPayItems unchanged, and the list comes back on onPayItems.
        request(model.fetchPayItems(type), new Answer<Bean<List<PayItem>>>() {
            @Override
            public void onSuccess(Bean<List<PayItem>> bean) {
                view.onPayItems(bean);
            }
        });
    }

    @Override
    public void onFile(String str) {
        // fetchPayString's answer is delivered to onOrder, not to onPayString.
        request(model.fetchPayString(str), new Answer<Bean<String>>() {
            @Override
            public void onSuccess(Bean<String> bean) {
                view.onOrder(bean);
            }
        });
    }

    @Override
    public void onProgressInfo(int type, String comicId, int payType, String itemId) {
        // submitPayment's answer is delivered to onPayString; the four arguments pass through in
        // the order received.
        request(model.submitPayment(type, comicId, payType, itemId), new Answer<Bean<String>>() {
            @Override
            public void onSuccess(Bean<String> bean) {
                view.onPayString(bean);
            }
        });
    }

    @Override
    public void onDownload(int payType, String id, String comicId) {
        // payType is sent as fetchH5Pay's type argument, followed by id and comicId.
        request(model.fetchH5Pay(payType, id, comicId), new Answer<Bean<H5Pay>>() {
            @Override
            public void onSuccess(Bean<H5Pay> bean) {
                view.onH5Pay(bean);
            }
        });
    }

    @Override
    public void onStart() {
        // Takes no arguments; the order state comes back on onPayResult.
        request(model.fetchPayResult(), new Answer<Bean<PayResult>>() {
            @Override
            public void onSuccess(Bean<PayResult> bean) {
                view.onPayResult(bean);
            }
        });
    }

    /** Every failure goes to the view's onError. */
    private abstract class Answer<T> extends ResultCallback<T> {
        /**
         * Answer is a non-static inner class, so it reads the enclosing presenter's view when the
         * failure arrives.
         */
        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    }
}
