package unnamed;

/** Told whether a WeChat payment went through. */
public interface WeChatPayCallback {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
