package app.share.wechat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the result builder of the third-party pay SDK behind MiniProgramPayLauncher,
 * which is not rebuilt here: the message a ShareListener receives, as JSON text.
 */
public class JsonResult {
    public static String buildResult(String msg, String detail, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", msg).put("detail", detail).put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
