// Stand-in for the app's Alipay module (Alipay's pay SDK can't be had here): no payment or subscription is made,
// every order is answered not paid; only a test may set paid.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cyridor.yun.common.base.services.IAliSdkService;

public class AliPayService implements IAliSdkService {

    public static boolean paid;

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Activity activity, String orderData, String orderId, PayCallback callback) {
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onFailure(-1, "not paid");
        }
    }

    @Override
    public void subscribe(Context context, String data) {
    }
}
