package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a page by its address, the way a push opens one. */
public final class PageNavigator {

    public static void navigate(Context context, String url) {
        PushRouter.handlePayload(context, url);
    }

    /** The About page, by its route (hidden, as the Mine tab's About row has it). */
    public static void openAboutPage() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    public static void openPrivacySecurityPage(Context context) {
        PolicyPageLauncher.openBasePage(context);
    }

    /** The feedback page, as the Mine tab's feedback row opens it. */
    public static void openFeedback(Context context, String source) {
        PolicyPageLauncher.openDefaultPage(context);
    }
}
