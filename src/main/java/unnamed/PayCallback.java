package unnamed;

/** Told whether an Alipay payment went through. */
public interface PayCallback {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
