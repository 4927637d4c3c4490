/*
 * Exercises MainTabPresenter with a RecordingView that keeps only the last tab list passed to
 * setTabs. It checks the tab types buildDefaultTabs returns in the normal and legacy layouts. It
 * also checks which fragment createFragments builds for each tab type and index, and that
 * loadCachedTabsAsync calls setTabs only when the cache holds tabs. DeviceChecker.legacyTabLayout
 * is a static switch, so resetLayout turns it off after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;
import com.calvevan.major.module.mine.ToolMineFrag;
import com.dalvebex.fragment.LinkFlowClockFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tab rules of MainTabPresenter: the default tabs per layout, the pages built for them, and the tab cache. */
@RunWith(RobolectricTestRunner.class)
public class MainTabPresenterTest {

    /**
     * Ignores every view call but setTabs; tabs stays null until that call, which is what
     * loadCacheAndWait polls for.
     */
    static final class RecordingView implements TabView {
        List<MainTabBean> tabs;

        @Override
        public void setTabs(List<MainTabBean> tabs, boolean fromCache) {
            this.tabs = tabs;
        }

        @Override
        public void setTimes(int times) {
        }

        @Override
        public void setGuideVisible(boolean visible) {
        }

        @Override
        public void showGuide() {
        }
    }

    private final RecordingView view = new RecordingView();
    private final MainTabPresenter presenter = new MainTabPresenter(RuntimeEnvironment.getApplication(), view);

    @After
    public void resetLayout() {
        DeviceChecker.legacyTabLayout = false;
    }

    /**
     * Also used by PushRouterTest; the url is set to an empty string rather than left null.
     */
    static MainTabBean tab(int id, int index, int type) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setIndex(index);
        bean.setType(type);
        bean.setUrl("");
        return bean;
    }

    @Test
    public void defaultTabsFollowTheLayout() {
        List<MainTabBean> server = new ArrayList<>(Arrays.asList(tab(7, 0, 4)));
        List<MainTabBean> tools = presenter.buildDefaultTabs(server);
        // One server tab of type 4 gives three default tabs, typed 2, 2, 1 with the third tab's id
        // 119; in the legacy layout all three are type 2.
        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(tools.get(0).getType(), tools.get(1).getType(), tools.get(2).getType()));
        assertEquals(119, tools.get(2).getId());

        DeviceChecker.legacyTabLayout = true;
        List<MainTabBean> legacy = presenter.buildDefaultTabs(server);
        assertEquals(3, legacy.size());
        for (MainTabBean bean : legacy) {
            assertEquals(2, bean.getType());
        }
    }

    @Test
    public void pagesAreBuiltInTabOrderByType() {
        // Tabs are given out of index order and pages come back by index: index 0 (type 2) is
        // NewFakeFragment, index 1 (type 4) EmptyFragment, index 2 (type 1, id 119) ToolMineFrag,
        // and mineTabIndex records 2.
        List<MainTabBean> tabs = new ArrayList<>(Arrays.asList(tab(119, 2, 1), tab(5, 0, 2), tab(6, 1, 4)));
        List<Fragment> pages = presenter.createFragments(tabs);
        assertTrue(pages.get(0) instanceof NewFakeFragment);
        assertTrue(pages.get(1) instanceof EmptyFragment);
        assertTrue(pages.get(2) instanceof ToolMineFrag);
        assertEquals(2, presenter.mineTabIndex);

        DeviceChecker.legacyTabLayout = true;
        // In the legacy layout a type 1 tab gives MineFrag instead of ToolMineFrag, and a null
        // list gives null.
        assertTrue(presenter.createFragments(new ArrayList<>(Arrays.asList(tab(3, 0, 1)))).get(0) instanceof MineFrag);
        assertNull(presenter.createFragments(null));
    }

    private void loadCacheAndWait() throws InterruptedException {
        presenter.loadCachedTabsAsync();
        // Up to 100 rounds of 10 ms plus a main-looper idle, so the posted setTabs call can
        // arrive.
        for (int i = 0; i < 100 && view.tabs == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cachedTabsAreShownOnlyWhenTheCacheHoldsSome() throws Exception {
        // An empty cache leaves view.tabs null after the wait.
        presenter.cacheManager.write("");
        loadCacheAndWait();
        assertNull(view.tabs);

        presenter.cacheManager.write(JSON.toJSONString(Arrays.asList(tab(5, 0, 2))));
        loadCacheAndWait();
        // One cached tab still leads to 3 tabs shown, the same count buildDefaultTabs gives for
        // one server tab.
        assertEquals(3, view.tabs.size());
        assertTrue(presenter.hasTabs);
    }

    @Test
    public void theWebAndFlowClockPagesAreMadeByTheirRoutes() {
        // Both pages come from ARouter paths, so these checks depend on the route registrations
        // being present at test time.
        assertTrue(ARouter.getInstance().build("/business/WiFiWebFragment").navigation() instanceof WiFiWebFragment);
        assertTrue(ARouter.getInstance().build("/137320/LinkFlowClockFragment").navigation() instanceof LinkFlowClockFragment);
    }
}
