package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** Hands the handler of a loader that leaves a cache another cached loader in its place. */
public final class AdLoaderSwitcher {

    public static void switchLoader(AdLoader loader, AdLoader replacement) {
        XYAdHandler handler = loader.getAdHandler();
        if (handler == null || replacement == null || replacement == loader) {
            return;
        }
        int index = handler.loaders.indexOf(loader);
        if (index >= 0) {
            handler.loaders.set(index, replacement);
            replacement.adHandler = handler;
        }
    }

    /** Swaps a loader for its replacement in the handler, the given next loader following it in the chain. */
    public static void switchLoader(AdLoader loader, AdLoader replacement, AdLoader next) {
        switchLoader(loader, replacement);
        if (replacement != null && next != null && replacement != next) {
            replacement.setNext(next);
        }
    }
}
