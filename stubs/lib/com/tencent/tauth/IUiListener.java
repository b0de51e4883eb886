package com.tencent.tauth;

/**
 * A stand-in for IUiListener of the QQ Connect SDK (open_sdk), which is not rebuilt here: the
 * answer of a login or share request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
