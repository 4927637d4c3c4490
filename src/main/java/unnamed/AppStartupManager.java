package unnamed;

import android.content.Context;

/** The start-up module: the app's start-up steps (its {@link SdkApi}, the Application) and the start-up's state. */
public final class AppStartupManager {

    private static volatile boolean startedFromCache;
    private static volatile boolean finished;

    /** The app's start-up steps: the Application, which implements them; null before it is created. */
    public static SdkApi getConfig() {
        Context context = AppBootstrap.getAppContext();
        return context instanceof SdkApi ? (SdkApi) context : null;
    }

    /** The privacy policy has just been accepted: the start-up runs on what the app has kept. */
    public static void startFromCache() {
        startedFromCache = true;
    }

    /** The splash's start-up has finished. */
    public static void finishStartup() {
        finished = true;
    }
}
