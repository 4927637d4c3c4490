/*
 * Tests AdRequestManager: fillReportFields copying a position bean's names into the report object
 * that getReport returns, handleStrategyConfig setting the state for a position with an empty ad
 * config, and findBestLoaderIndex choosing where a serial chain goes on. The chain is built from
 * AdLoaderChainTest's FakeLoader, which finishes as soon as loadAd is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** A position's request report: filled from the position config, the loader to go on with. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {

    private static PositionConfigBean.PositionConfigItem item(int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.priorityS = priority;
        return item;
    }

    @Test
    public void theReportTakesThePositionsNamesAndTheLastConfigItemsPriority() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPosName("feed");
        bean.setStgId("stg-1");
        // Priorities 5, 2 and 7 in that order; the report is expected to take 7, from the third
        // item.
        bean.setAdConfig(new ArrayList<>(Arrays.asList(item(5), item(2), item(7))));
        AdRequestManager manager = new AdRequestManager("101");

        manager.fillReportFields(bean, "title");
        DeviceInfo2 report = manager.getReport();
        assertEquals("101", report.positionId);
        assertEquals("feed", report.adPosName);
        assertEquals("stg-1", report.stgId);
        assertEquals("title", report.remark);
        assertEquals(7, report.priority);

        // a position with no ad source at all is reported failed
        bean.setAdConfig(new ArrayList<>());
        // The report fetched earlier is checked again afterwards, so handleStrategyConfig writes
        // into that same object.
        manager.handleStrategyConfig(bean);
        assertEquals(2, report.state);
    }

    @Test
    public void aBrokenSerialChainGoesOnFromItsFirstPendingLoader() {
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        AdRequestHandler chain = new AdRequestHandler(settings);
        AdLoaderChainTest.FakeLoader done = new AdLoaderChainTest.FakeLoader(2.0, true);
        AdLoaderChainTest.FakeLoader broken = new AdLoaderChainTest.FakeLoader(4.0, true);
        AdLoaderChainTest.FakeLoader waiting = new AdLoaderChainTest.FakeLoader(1.0, true);
        chain.appendLoader(done);
        chain.appendLoader(broken);
        chain.appendLoader(waiting);
        // The chain is enabled, the first loader has loaded and the second is marked destroyed, so
        // index 1, the destroyed loader, is where the chain is expected to go on.
        chain.enabled = true;
        done.loadAd();
        broken.destroyed = true;
        AdRequestManager manager = new AdRequestManager("101");

        assertEquals(1, manager.findBestLoaderIndex(chain));
        // a chain that has loaded leaves nothing to pick
        chain.loaded = true;
        // The return codes: -2 once the chain has loaded, and -1 when there is no chain at all.
        assertEquals(-2, manager.findBestLoaderIndex(chain));
        assertEquals(-1, manager.findBestLoaderIndex(null));
    }
}
