package app.share.wechat;

/**
 * A stand-in for the result listener of the third-party pay SDK behind MiniProgramPayLauncher,
 * which is not rebuilt here. Codes: "0000" paid, "1000" not paid, "9999" failed.
 */
public interface ShareListener {
    void onShareResult(String code, String msg);
}
