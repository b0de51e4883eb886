package app.mvvm.model.remote.source;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The ads of one ad place.
 */
public interface AdDataSource {
    /**
     * id names the ad place whose ads come back.
     */
    Observable<Bean<List<AD>>> fetchAds(String id);
}
