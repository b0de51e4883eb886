package app.net.api;

/**
 * The safety screen's requests: reload the account's safety info, bind a WeChat or QQ id to it, or
 * unbind the login of a type ("qq" or "wechat").
 */
public interface AccountCallback {
    /**
     * Takes nothing: it reloads the safety info of the signed-in account.
     */
    void onFinish();
    void onSuccess(String weixinId, String qqId);
    void onMessage(String type);
}
