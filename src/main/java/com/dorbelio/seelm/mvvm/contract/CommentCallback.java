package com.dorbelio.seelm.mvvm.contract;

import com.melvitix.tools.bean.Bean;

/**
 * Receives the server's answer to a posted comment.
 */
public interface CommentCallback {
    /**
     * The Bean's payload is typed Object, so nothing here fixes its shape.
     */
    void onComment(Bean<Object> data);
}
