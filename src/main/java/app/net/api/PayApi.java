/*
 * Declares the five pay requests WalletViewModel issues, one for each DownloadCallback method.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Pay items, orders and their state.
 */
public interface PayApi {
    Observable<Bean<List<PayItem>>> fetchPayItems(int type);

    /**
     * Its String answer reaches the view through onPayString.
     */
    Observable<Bean<String>> submitPayment(int type, String comicId, int payType, String itemId);

    /**
     * Called from WalletViewModel.onFile; the answer reaches onOrder.
     */
    Observable<Bean<String>> fetchPayString(String str);

    /**
     * WalletViewModel.onDownload passes its payType here as type.
     */
    Observable<Bean<H5Pay>> fetchH5Pay(int type, String id, String comicId);

    Observable<Bean<PayResult>> fetchPayResult();
}
