/*
 * Adapts an IUiListener result into a JSONObject. onComplete turns the incoming object into text
 * with CacheSerializer, parses that text back as a JSONObject, and passes it to handleResult only
 * when both the input and the parsed object are non-null.
 */
package app.ui.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import app.fragment.CacheSerializer;

public class JsonCallback implements IUiListener {

    @Override
    public void onComplete(@Nullable Object data) {
        if (data != null) {
            String jsonData = CacheSerializer.toText(data);
            JSONObject jsonObject = CacheSerializer.fromText(jsonData, JSONObject.class);
            if (jsonObject != null) {
                handleResult(jsonObject);
            }
        }
    }

    public void handleResult(@NonNull JSONObject jsonObject) {
        // Subclasses override this to consume the parsed result.
        throw null;
    }

    @Override
    public void onError(@NonNull final UiError uiError) {
    }

    @Override
    public void onCancel() {

    }
}
