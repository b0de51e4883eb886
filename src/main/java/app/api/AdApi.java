/*
 * Fetches a list of AD entries for one id with a single form-encoded POST to the ad path.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

import java.util.List;

public interface AdApi {

    @POST("ad")
    @FormUrlEncoded
    Observable<Bean<List<AD>>> fetchAds(@Field("id") String id);
}
