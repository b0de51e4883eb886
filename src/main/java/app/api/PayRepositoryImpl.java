/*
 * Serves payment requests for the app.net PayApi contract by forwarding each one to a Retrofit
 * proxy of the app.api PayApi, named in full because both interfaces share a simple name. Results
 * come back as the proxy's Observables with nothing added here.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.bootstrap.BaseApplication;
import app.net.api.PayApi;
import app.ui.BaseHost;
import io.reactivex.Observable;

public final class PayRepositoryImpl extends BaseHost implements PayApi {
    public final app.api.PayApi service= BaseApplication.getRetrofit().create(app.api.PayApi.class);

    @Override
    public Observable<Bean<List<PayItem>>> fetchPayItems(int type) {
        return service.getPayItems(type);
    }

    @Override
    public Observable<Bean<String>> submitPayment(int pay, String id, int num, String commodityId) {
        return service.payOrder(pay,id,num,commodityId);
    }

    @Override
    public Observable<Bean<String>> fetchPayString(String str) {
        // The given string is the sole argument to getDeskOrder, and a string result comes back.
        return service.getDeskOrder(str);
    }

    @Override
    public Observable<Bean<H5Pay>> fetchH5Pay(int pay, String id, String type) {
        return service.getH5Pay(pay,id,type);
    }

    @Override
    public Observable<Bean<PayResult>> fetchPayResult() {
        return service.getOrderStatus();
    }

}
