package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

/**
 * Receives a comic's details, and its chapter list as the server's scrambled string.
 */
public interface ComicCallback {
    void onComic(Bean<Comic> data);

    /**
     * The string must be decoded before it can be read as a chapter list.
     */
    void onJsonString(Bean<String> data);
}
