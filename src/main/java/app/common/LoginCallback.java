/*
 * Reads a login response and reports it over the default EventBus: when ret is 0 it posts an
 * IndexedValue of 105 with the access token, or of 118 with null if the token is empty.
 */
package app.common;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.holder.IndexedValue;
import app.ui.callback.JsonCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback
        extends JsonCallback {

    @Override
    public void handleResult(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Any other ret posts nothing. A missing key makes getInt or getString throw, and that
        // exception is only printed, so no event is posted in that case either.
        try {
            if (jsonObject.getInt("ret") == 0) {
                String accessToken = jsonObject.getString("access_token");
                if (!accessToken.equals("")) {
                    IndexedValue event = new IndexedValue<>(105, accessToken);
                    EventBus.getDefault().post(event);
                } else {
                    IndexedValue event = new IndexedValue<>(118, null);
                    EventBus.getDefault().post(event);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
