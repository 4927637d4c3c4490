// Stand-in for the app's WeChat pay module (WeChat's pay SDK can't be had here): no payment is made, every order
// is answered not paid; only a test may set paid.
package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyridor.yun.common.base.services.IWeChatService;

public class WeChatPayService implements IWeChatService {

    public static boolean paid;

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Context context, String payData, WeChatPayCallback callback) {
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onFailure(-1, "not paid");
        }
    }
}
