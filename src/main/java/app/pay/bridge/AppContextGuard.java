/*
 * A final class whose only constructor takes an Android Context and keeps no state.
 */
package app.pay.bridge;

import android.content.Context;

public final class AppContextGuard {
    public AppContextGuard(Context context) {
    }

}
