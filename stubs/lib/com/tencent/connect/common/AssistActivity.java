package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * A stand-in for AssistActivity of the QQ Connect SDK (open_sdk), which is not rebuilt here. The
 * SDK hands a request on to QQ from this screen; with no QQ behind it the request ends cancelled
 * at once.
 */
public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
