package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {

    public boolean isBusy;
    public AdLoaderChain adContext;
    public boolean isCancelled;
    public AdLoader currentLoader2;
    public boolean isCompleted = false;
    public double bidPrice = -1.0;

    /**
     * 通知链上其他运行中的loader，并把当前头部loader重新放入链表
     */
    public final void notifyLoaders() {
        long b = System.currentTimeMillis();
        if (isCompleted) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        String prefix = logPrefix + StringDecoder.decode("");
        if (headLoader == null) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        AdLoader cur = getHeadLoader();
        if (cur == null) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }

        AdLoader loader = headLoader;
        while (loader != null) {
            //skip the head loader itself
            if (loader != cur) {
                //if loader is running
                if (loader.isRunning()) {
                    if (loader.isReplaceable()) {
                        loader.handleWinner(cur);
                    } else {
                        if (loader.hasStarted && loader.hasResult) {
                            loader.handleWinner(cur);
                        }
                    }
                }
            }
            loader = loader.getNext();
        }
        clear(false);
        enqueue(cur);
        String prefix2 = logPrefix + StringDecoder.decode("");
        isCompleted = true;
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 刷新广告(轮换、轮询)调用
     */
    public final void refreshAd() {
        long b = System.currentTimeMillis();
        //优先级最高的广告
        AdLoader preferredLoader = getPreferredLoader();
        if (preferredLoader != null) {
            if (preferredLoader.isRunning() || preferredLoader.isFinished()) {
                onSelectLoader(preferredLoader, currentLoader2);
            }
            preferredLoader.markUsed();
        }

        String loaderStr = preferredLoader != null
                ? StringDecoder.decode("")
                + preferredLoader.getSource() + StringDecoder.decode("")
                + preferredLoader.getPositionId() + StringDecoder.decode("")
                + preferredLoader.getEcpm() + StringDecoder.decode("")
                : "";
        String handlerStr = logPrefix + StringDecoder.decode("")
                + loaderStr;
        String prefix = logPrefix + StringDecoder.decode("");

        onAllFinished();

        //刷新
        loadNext(preferredLoader);

        //下一个优先级最高的广告
        AdLoader preferredLoader2 = getPreferredLoader();
        String loaderStr2 = preferredLoader2 != null
                ? StringDecoder.decode("")
                + preferredLoader2.getSource() + StringDecoder.decode("")
                + preferredLoader2.getPositionId() + StringDecoder.decode("")
                + preferredLoader2.getEcpm() + StringDecoder.decode("")
                : "";
        String handlerStr2 = logPrefix + StringDecoder.decode("")
                + loaderStr2;

        ThreadUtils2.runOnMainThread(() -> reportAdLoaded());
        isCancelled = true;
        if (handler != null) {
            //通知handler
            handler.onRefresh(tag);
        }
        AdLoader preferredLoader3 = getPreferredLoader();
        String loadStr3 = preferredLoader3 != null ? preferredLoader3.getPositionId() : "";
        String handlerStr3 = logPrefix + StringDecoder.decode("")
                + loadStr3 + StringDecoder.decode("");
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    public final void appendLog(AdLoaderController controller) {
        long b = System.currentTimeMillis();
        StringBuffer buffer = controller != null ? controller.getLogBuffer() : null;
        if (buffer != null) {
            logBuffer.append(StringDecoder.decode("")).append(buffer).append(StringDecoder.decode(""));
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    public void setParentHandler(AdLoaderChain parentHandler) {
        long b = System.currentTimeMillis();
        this.adContext = parentHandler;
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 记录loader信息后交给后续流程处理
     */
    @Override
    public void doLoad(AdLoader loader) {
        long b = System.currentTimeMillis();
        String prefix = logPrefix + StringDecoder.decode("") + loader.getPriority()
                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getLoadInfo()).append(StringDecoder.decode(""));
        if (hasFallback) {
            dispatchLoad(loader);
        } else {
            onLoaderUpdate(loader);
        }
        onAllFinished();
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 在工作线程中选择并展示广告
     */
    public void scheduleLoadTask() {
        long b = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> selectAndShowAd(), false);
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    public void onLoaderSelected(AdLoader loader) {
        long b = System.currentTimeMillis();
        if (isBusy) {
            loader.setBidValue(0);
        }
        loader.markSelected();
        //具体的子类实现
        prepareLoader(loader);
        if (hasFallback) {
            dispatchLoad(loader);
        } else {
            onLoaderUpdate(loader);
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 实时竞价回调bidPrice的判断逻辑
     * 最优loader的价格不低于bidPrice时，放入链表并刷新广告
     */
    public final void setBidPrice(double bidPrice) {
        long b = System.currentTimeMillis();
        this.bidPrice = bidPrice;
        if (isCancelled) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        if (isBusy) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        if (!allLoadersReady()) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        AdLoader loader = findBestLoader();
        if (loader != null) {
            if (loader.getEcpm() >= bidPrice && bidPrice >= 0) {
                String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                        StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
                enqueue(loader);
                refreshAd();
            } else {
                String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                        StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
            }
        } else {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                    StringDecoder.decode("");
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 在工作线程中加载广告
     */
    public void scheduleReport() {
        long b = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> loadAd(), false);
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }
}
