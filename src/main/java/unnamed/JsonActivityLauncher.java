package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonActivityLauncher extends BaseLauncher {
    @Override
    public boolean openActivity(Context context, String data) {
        long currentTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(data);
            data = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(data)) {
                if (data.equals(StringDecoder.decode(""))) {
                    if (AppBootstrap.getConfig() != null) {
                        if (AppBootstrap.getConfig().getActivityClass() != null) {
                            Intent intent = new Intent(context, AppBootstrap.getConfig().getActivityClass());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                    currentTime = System.currentTimeMillis() - currentTime;
                    if (currentTime > 1722935624612L) {
                        System.out.println(currentTime + "");
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // malformed input is treated as not handled
        }
        currentTime = System.currentTimeMillis() - currentTime;
        if (currentTime > 1722935624612L) {
            System.out.println(currentTime + "");
        }
        return false;
    }
}
