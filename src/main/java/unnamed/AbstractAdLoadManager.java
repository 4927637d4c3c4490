package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {
    public AdLoader currentLoader;
    public AdLoader cachedLoader;
    public boolean isBusy;
    public AdLoaderChain nextChain;
    public boolean fallbackAllowed;
    public AdFallback adFallback;
    public AdDispatcher adDispatcher;
    public boolean isCancelled;
    public AdLoader lastLoader;
    public boolean hasCache;
    public boolean hasLoaded;
    public boolean allowFallback;
    public boolean isStopped;
    public boolean isCompleted = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            String chainKey;
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case 1:
                    AdLoader loader = (AdLoader) msg.obj;
                    AbstractAdLoadManager.getLoaderStates(AbstractAdLoadManager.this).put(loader, Boolean.TRUE);
                    chainKey = AbstractAdLoadManager.this.chainKey;
                    String loaderKey = AbstractAdLoadManager.this.logPrefix + StringDecoder.decode("") + loader.getAdSource().getSourceType() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("");
                    boolean autoLoad = AbstractAdLoadManager.this.autoLoad;
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624523L) { System.out.println(elapsed+""); }
        }
    };
    public final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public double bidPrice = -1.0;
    public boolean isDestroyed = false;

    public AbstractAdLoadManager(AdSettings config) {
        super(config);
    }

    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = getPreferredLoader();
        XYAdHandler adHandler = handler;

        if (adHandler != null && bestLoader != null) {
            adHandler.appendInfo(StringDecoder.decode("") + bestLoader.getAdSource().getSourceType());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getFallbackHandler());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getRequestId());
            handler.appendInfo(StringDecoder.decode("") + handler.attemptShow());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getLoaderName());
        }
        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        String logMessage = logPrefix + StringDecoder.decode("") + loaderName + StringDecoder.decode("");

        dispatchLoader(bestLoader);

        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624524L) { System.out.println(elapsed+""); }
    }

    private void reportAdLoadedSilently() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = getPreferredLoader();
        XYAdHandler adHandler = handler;

        if (adHandler != null && bestLoader != null) {
            adHandler.appendInfo(StringDecoder.decode("") + bestLoader.getAdSource().getSourceType());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getFallbackHandler());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getRequestId());
            handler.appendInfo(StringDecoder.decode("") + handler.attemptShow());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getLoaderName());
        }
        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        String logMessage = logPrefix + StringDecoder.decode("") + loaderName + StringDecoder.decode("");

        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624524L) { System.out.println(elapsed+""); }
    }

}
