/*
 * Ad loader for one position, built on BaseAdLoader, that reports itself enabled, never loadable
 * and never expired, and whose showAd does no display work. startLoad takes one of two branches
 * and then hands over to the base class. checkAndLoad hands over to the base class only when the
 * given loader is available. Each method times its own body and prints the elapsed milliseconds
 * only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends BaseAdLoader {

    public TimedAdLoader(AdSettings adSettings, PositionConfigBean positionConfigBean) {
        super(adSettings, positionConfigBean);
        // Builds the log prefix once from the position id, the settings tag and mDspPositionId.
        // Later messages append their own text to it.
        logMessage = StringDecoder.decode("")
                + mPositionId
                + StringDecoder.decode("")
                + adSettings.getTag()
                + StringDecoder.decode("")
                + mDspPositionId
                + StringDecoder.decode("");
    }

    @Override
    public void startLoad(AdLoader adLoader) {
long currentTime = System.currentTimeMillis();
        String msg = logMessage
                + StringDecoder.decode("");
        // With no mNext, only the callback load runs. Otherwise the filler is set up with false
        // before loading, and the loading notice comes after both.
        if (null == mNext) {
            loadWithCallback(mLoadCallback, adLoader);
        } else {
            mLoadLog.append(StringDecoder.decode(""));
            initAndLoadFiller(adLoader, false);
            loadWithCallback(mLoadCallback, adLoader);
            notifyLoading(adLoader);
        }
        // The base startLoad runs after whichever branch was taken.
        super.startLoad(adLoader);
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
    }

    @Override
    public boolean isEnabled() {
long currentTime = System.currentTimeMillis();
        boolean result =  true;
long lastTime = System.currentTimeMillis() - currentTime;
	// The measured time is only printed. The returned result is the same whether or not the
	// threshold is passed.
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
return result;
    }

    @Override
    public void checkAndLoad(AdLoader currentLoader) {
long currentTime = System.currentTimeMillis();
        // For an unavailable loader the method returns early and skips the base check entirely.
        if(!currentLoader.isAvailable()){
            String msg = logMessage
                    + currentLoader
                    + StringDecoder.decode("");
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
            return;
        }
        super.checkAndLoad(currentLoader);
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
    }

    @Override
    public boolean isLoadable(AdLoader adLoader) {
long currentTime = System.currentTimeMillis();
        // isLoadable ignores its argument and returns this constant, so the base class sees this
        // loader as not loadable.
        boolean result =  false;
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
return result;
    }

    @Override
    public boolean isExpired() {
long currentTime = System.currentTimeMillis();
        boolean result =  false;
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
return result;
    }

    @Override
    public void showAd(Activity activity, int requestFilter) {
// Apart from timing itself, showAd ignores the activity and requestFilter and shows nothing.
long currentTime = System.currentTimeMillis();
long lastTime = System.currentTimeMillis() - currentTime;
	if(lastTime > 1722935624538L){
	    System.out.println("" + lastTime);
	}
    }
}
