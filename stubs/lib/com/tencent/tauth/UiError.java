package com.tencent.tauth;

/**
 * A stand-in for UiError of the QQ Connect SDK (open_sdk), which is not rebuilt here. The app
 * reads none of its fields, so it has none.
 */
public class UiError {
}
