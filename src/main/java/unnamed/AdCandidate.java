package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One ad config of a position in its load order: the config item, its platform's price and slot, its loader, the
 * tier it loads in (candidates of one tier load side by side), and whether its load was started.
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public EcpmCalculator.PlatformAd platform;
    public Catalog.Slot slot;
    public AdLoader loader;
    public int position;
    public final AtomicBoolean selected = new AtomicBoolean(false);
}
