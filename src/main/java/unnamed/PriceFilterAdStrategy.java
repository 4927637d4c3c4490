/*
 * Filters ad loaders by comparing their eCPM with a configured price, and routes reporting and
 * selection by the result. The constructor builds logPrefix from the guide flag, slot id, mode and
 * a tag chosen by the first AdConfig5 flag that is set. isPriceValid compares eCPM with the target
 * price in bindSlot mode or with loaderStates in scheduleLoadTask mode, and rejects the loader
 * otherwise. reportSlot and reportLoader forward unusable or rejected loaders to the superclass.
 * onSelectLoader reports passing loaders as successes; failing loaders are also reported and
 * enqueued.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class PriceFilterAdStrategy extends AbstractAdLoadManager {
    public PriceFilterAdStrategy(AdSettings adManager) {
        super(adManager);
        
        // 初始化日志前缀
        String prefix = StringDecoder.decode("");
        String tag;
        // The flags are tested in a fixed order and the first true one wins; only scheduleLoadTask
        // also replaces the prefix.
        if (AdConfig5.hasNextLoader()) {
            tag = StringDecoder.decode("");
        } else if (AdConfig5.bindSlot()) {
            tag = StringDecoder.decode("");
        } else if (AdConfig5.scheduleReport()) {
            tag = StringDecoder.decode("");
        } else if (AdConfig5.scheduleLoadTask()) {
            tag = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        } else {
            // With none of the four flags set, the tag contributes nothing to logPrefix.
            tag = "";
        }
        
        // logPrefix is assigned here and read by every logging step below, so it is ready before
        // any other method runs.
        logPrefix = prefix + StringDecoder.decode("") +
                isGuideMode + StringDecoder.decode("") +
                adManager.getSlotId() + StringDecoder.decode("") +
                mode + StringDecoder.decode("") +
                tag + StringDecoder.decode("");
    }

    /**
     * 检查价格是否符合要求
     *
     * 根据不同的配置模式进行价格校验：
     * 1. bindSlot 模式：广告价格必须小于等于设定价格
     * 2. scheduleLoadTask 模式：广告价格必须低于设定价格，未设定时不通过
     *
     * @param adLoader 广告加载器
     * @return 如果价格符合要求返回true，否则返回false
     */
    public final boolean isPriceValid(AdLoader adLoader) {
        // Each return path measures elapsed time from here.
        long start = System.currentTimeMillis();

        // 获取广告实际价格
        double adPrice = adLoader.getEcpm();

        // 记录广告价格信息
        String logMessage = logPrefix + StringDecoder.decode("") +
                adPrice;

        // bindSlot is tested before scheduleLoadTask, so if both are set the inclusive rule
        // applies. Example: a target of 5.0 accepts an eCPM of 5.0. A null target counts as 0.0,
        // so only an eCPM at or below zero passes.
        if (AdConfig5.bindSlot()) {
            // 使用设定的目标价格，未设定时按0处理
            double slotPrice = AdConfig5.getTargetPrice() != null ? AdConfig5.getTargetPrice() : 0.0;

            // 记录广告位价格信息
            logMessage = logPrefix + StringDecoder.decode("") +
                    slotPrice;

            // 判断广告价格是否在接受范围内
            boolean result = adPrice <= slotPrice;

            long cost = System.currentTimeMillis() - start;
            // Elapsed milliseconds are printed only above this fixed threshold; the same check
            // closes every method.
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return result;

        } else if (AdConfig5.scheduleLoadTask()) {
            // The comparison is strict and a null price fails. Example: with 5.0, an eCPM of 4.9
            // passes and 5.0 fails.
            Double minLoadPrice = AdConfig5.loaderStates();

            // 记录价格信息
            logMessage = logPrefix + StringDecoder.decode("") +
                    minLoadPrice;

            // 判断广告价格是否低于该价格
            boolean result = (minLoadPrice != null && adPrice < minLoadPrice);

            long cost = System.currentTimeMillis() - start;
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return result;

        } else {
            // Outside both modes every loader fails, so both report methods always defer to the
            // superclass and onSelectLoader takes its failure branch.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int price) {
        // The Activity and price are ignored; only the timing check runs.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
    }

    @Override
    public void reportSlot(AdLoader srcAdapter) {
        long start = System.currentTimeMillis();
        // 记录广告上报
        String report = logPrefix + StringDecoder.decode("");

        // 检查广告是否有效
        if(!isLoaderUsable(srcAdapter) || !isPriceValid(srcAdapter)){
            // isLoaderUsable runs first, so a null loader short-circuits before isPriceValid,
            // which calls getEcpm on it. Usable loaders that pass the price check never reach the
            // superclass.
            super.reportSlot(srcAdapter);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return ;
        }

        // 构建上报信息
        String reportInfo = logPrefix + StringDecoder.decode("") +
                srcAdapter.getSourceName() +
                StringDecoder.decode("") +
                srcAdapter.getPositionId() +
                StringDecoder.decode("") +
                srcAdapter.getEcpm() +
                StringDecoder.decode("");

        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
    }

    @Override
    public void onSelectLoader(AdLoader srcAdapter, AdLoader desAdapter) {
        long start = System.currentTimeMillis();
        // Returning on null keeps getEcpm below from being called on a missing loader.
        if(srcAdapter == null){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return ;
        }

        // 获取广告适配器信息
        double price = srcAdapter.getEcpm();

        // 记录广告价格
        String priceInfo = logPrefix + StringDecoder.decode("");

        // 检查广告是否有效
        if(isPriceValid(srcAdapter)) {
            // These branches only log; both end in the same reportSuccess call.
            if (AdConfig5.bindSlot()) {
                logBuffer.append(StringDecoder.decode(""));
                priceInfo = logPrefix + StringDecoder.decode("");

            } else if (AdConfig5.scheduleLoadTask()) {
                logBuffer.append(StringDecoder.decode(""));
                priceInfo = logPrefix + StringDecoder.decode("") +
                        srcAdapter.myTag + StringDecoder.decode("") +
                        price + StringDecoder.decode("");
            }
            reportSuccess(srcAdapter);
        }else{
            logBuffer.append(StringDecoder.decode(""));

            reportSuccess(srcAdapter);

            // tag here is a field, not the constructor's local of the same name. Unless AdConfig5
            // changes in between, this override fails the same price check again and forwards to
            // super.reportLoader.
            reportLoader(tag, srcAdapter);

            // Enqueueing comes after both reports, and only for loaders that failed the price
            // check.
            enqueue(srcAdapter);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
    }

    @Override
    public void reportLoader(String adType, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // 记录广告上报
        String report = logPrefix + StringDecoder.decode("");

        // 检查广告是否有效
        if(!isLoaderUsable(adLoader) || !isPriceValid(adLoader)){
            // Same gate as reportSlot: a null loader never reaches isPriceValid.
            super.reportLoader(adType, adLoader);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1722935624539L) {
                System.out.println(cost + "" );
            }
            return ;
        }

        // 构建上报信息
        String reportInfo = logPrefix + StringDecoder.decode("") +
                adLoader.getSourceName() +
                StringDecoder.decode("") +
                adLoader.getPositionId() +
                StringDecoder.decode("") +
                adLoader.getEcpm() +
                StringDecoder.decode("");

        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Readiness is never reported by this strategy.
        boolean ready = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
        return ready;
    }

    public final boolean isLoaderUsable(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A loader counts as usable if it loaded successfully or is cached; null is never usable.
        boolean result = adLoader != null && (adLoader.isLoadSucceed() || adLoader.isCached());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
        return result;
    }

    @Override
    public boolean loadNext(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1722935624539L) {
            System.out.println(cost + "" );
        }
        // The loader argument is ignored and no next load is ever signalled.
        return false;
    }
}
