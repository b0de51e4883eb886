/*
 * Declares Retrofit payment endpoints for listing purchasable items, creating orders, getting a
 * web payment link and polling order status, each returned as an RxJava Observable of a Bean.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

@SuppressWarnings("ALL")
public interface PayApi {
    // 是否支付完成
    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();
    // 支付URL
    @POST("pay/getOrder")
    @FormUrlEncoded
    Observable<Bean<H5Pay>> getH5Pay(@Field("type")int type, @Field("id")String id, @Field("comic_id") String comic_id);

    @FormUrlEncoded
    @POST("order/desk")
    Observable<Bean<String>> getDeskOrder(@Field("str")String id);
    
    // 支付物品
    @POST("pay/list")
    @FormUrlEncoded
    Observable<Bean<List<PayItem>>> getPayItems(@Field("type") int show);
    
    @POST("order/pay")
    @FormUrlEncoded
    Observable<Bean<String>> payOrder(@Field("type") int show, @Field("comic_id") String comicId, @Field("pay_type")int payType, @Field("id") String itemId);
}
