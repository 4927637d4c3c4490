/*
 * Drives the main screen's bottom tabs. It gets a tab list from TabRequest and falls back to a
 * JSON copy in CacheManager when the request fails. The list passes through buildDefaultTabs,
 * which may swap in a fixed three-tab set, and is then handed to the TabView. createFragments
 * turns a list into fragments by tab type and id. A separate path asks the shared
 * FloatWindowManager whether to show a guide marker and times on the view. View updates go through
 * TaskRunner.post and do nothing once destroy has set isDestroyed and cleared view and context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;
import com.calvevan.major.module.mine.ToolMineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements Destroyable so the owner can call destroy; after that, every posted view update
 * returns without touching the view.
 */
public class MainTabPresenter implements Destroyable {

  /**
   * Built from the application context, not the context passed in, and kept for the presenter's
   * whole life.
   */
  public final CacheManager cacheManager;
  public boolean isDestroyed;
  @Nullable public Context context;
  @Nullable public TabView view;
  /**
   * Set only by loadCachedTabs, to true when the cached JSON parses to a non-empty list. It is
   * passed to view.setTabs with every tab list, and the network path never changes it.
   */
  public boolean hasTabs;
  public boolean tabsEnabled = true;
  /**
   * Holds the position in the sorted tab list, counting tabs rather than fragments added. It keeps
   * whatever the last createFragments call wrote, and stays -1 if no tab has type 1 with id 3 or
   * 119.
   */
  public int mineTabIndex = -1; //我的页面位于Tab中的Index
  /**
   * Nothing shown here assigns it, so setTabType sets the guide flag only for type -1.
   */
  public int guideTabType = -1;
  public int defaultTabType = 0;

  public MainTabPresenter(Context context, TabView tabView) {
    this.context = context;
    Context appCtx = context.getApplicationContext();
    cacheManager = new CacheManager(appCtx);
    view = tabView;
    isDestroyed = false;
  }

  //是否执行过loadTabs()了
  public volatile boolean tabsLoaded;
  //获取tab数据
  public void loadTabs() {
    // Returns early when context is null (after destroy) or when a load already ran; tabsLoaded is
    // set before the requests start, so a second call does nothing. It is never reset.
    if (context == null) return;
    if (tabsLoaded) return;
    tabsLoaded = true;
    // Load tabs data asynchronously
    requestTabs(false);
    // Load times data
    refreshTabs();
  }

  //异步读取缓存的tabs
  public final void loadCachedTabsAsync() {
    // Reading and parsing the cache run through TaskRunner.run; the view update that follows is
    // posted separately by applyTabs.
    TaskRunner.run(this::loadCachedTabs);
  }

  //读取缓存的tabs
  private void loadCachedTabs() {
    if (cacheManager == null) return;
    String json = cacheManager.read();
    // A null or empty cache leaves both the view and hasTabs unchanged.
    if (TextUtils.isEmpty(json)) {
      return;
    }
    // A parse failure is only printed, so the view keeps its current tabs.
    try {
      List<MainTabBean> mainTabBeans = JSON.parseArray(json, MainTabBean.class);
      hasTabs = mainTabBeans != null && mainTabBeans.size() > 0;
      applyTabs(mainTabBeans);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void applyTabs(List<MainTabBean> tabs) {
    // isDestroyed is checked here and again in updateView, because destroy can run between posting
    // and execution.
    if (isDestroyed) return;
    TaskRunner.post(()->updateView(tabs));
  }

  public void requestTabs(boolean needLogin) {
    // Always asks fetchTabs to apply the result; loadTabs passes false for needLogin, so a failed
    // request only falls back to the cache.
    fetchTabs(needLogin, true);
  }

  private void updateView(List<MainTabBean> tabs) {
    // 页面销毁就返回
    if (isDestroyed) return;
    //根据配置构造所需的tabs
    tabs = buildDefaultTabs(tabs);
    // view is non-null here, because destroy sets isDestroyed before clearing view, and the check
    // above has already passed.
    view.setTabs(tabs, hasTabs);
  }

  //构造Tabs
  public final List<MainTabBean> buildDefaultTabs(List<MainTabBean> originTabs) {
    List<MainTabBean> tabs;
    // The new layout wins when both checks hold. Either fixed branch builds a fresh list indexed
    // 0, 1 and 2 and ignores originTabs. Otherwise originTabs is returned as is, possibly null.
    if(DeviceChecker.isNewTabLayout()) {
      tabs = new ArrayList<>();
      MainTabBean layout1 = new MainTabBean();
      layout1.setUrl(StringDecoder.decode(""));
      layout1.setIndex(0);
      layout1.setType(2);
      layout1.setIconSelected(StringDecoder.decode(""));
      layout1.setIconUnSelect(StringDecoder.decode(""));
      layout1.setTitle(StringDecoder.decode(""));

      MainTabBean layout2 = new MainTabBean();
      layout2.setUrl(RequestParams2.getApiUrl(StringDecoder.decode("")));
      layout2.setIndex(1);
      layout2.setType(2);
      layout2.setIconSelected(StringDecoder.decode(""));
      layout2.setIconUnSelect(StringDecoder.decode(""));
      layout2.setTitle(StringDecoder.decode(""));

      MainTabBean layout3 = new MainTabBean();
      // Type 1 with id 119 makes createFragments treat this as the mine tab. Under the new layout
      // it gets a ToolMineFrag, and mineTabIndex becomes 2 after sorting.
      layout3.setId(119);
      layout3.setIndex(2);
      layout3.setType(1);
      layout3.setIconSelected(StringDecoder.decode(""));
      layout3.setIconUnSelect(StringDecoder.decode(""));
      layout3.setTitle(StringDecoder.decode(""));

      tabs.add(layout1);
      tabs.add(layout2);
      tabs.add(layout3);
    } else if (DeviceChecker.isLegacyTabLayout()) {
      tabs = new ArrayList<>();
      MainTabBean layout1 = new MainTabBean();
      layout1.setUrl(StringDecoder.decode(""));
      layout1.setIndex(0);
      layout1.setType(2);
      layout1.setIconSelected(StringDecoder.decode(""));
      layout1.setIconUnSelect(StringDecoder.decode(""));
      layout1.setTitle(StringDecoder.decode(""));

      MainTabBean layout2 = new MainTabBean();
      layout2.setUrl(StringDecoder.decode(""));
      layout2.setIndex(1);
      layout2.setType(2);
      layout2.setIconSelected(StringDecoder.decode(""));
      layout2.setIconUnSelect(StringDecoder.decode(""));
      layout2.setTitle(StringDecoder.decode(""));

      MainTabBean layout3 = new MainTabBean();
      layout3.setUrl(StringDecoder.decode(""));
      layout3.setIndex(2);
      layout3.setType(2);
      layout3.setIconSelected(StringDecoder.decode(""));
      layout3.setIconUnSelect(StringDecoder.decode(""));
      layout3.setTitle(StringDecoder.decode(""));

      tabs.add(layout1);
      tabs.add(layout2);
      tabs.add(layout3);
    } else {
      tabs = originTabs;
    }
    return tabs;
  }

  /**
   * With applyOnSuccess false, a successful response only refreshes the cache and leaves the view
   * alone.
   */
  public final void fetchTabs(boolean needLogin, boolean applyOnSuccess) {
    TabRequest.fetchTabs(new IResponse<List<MainTabBean>>() {
      @Override
      public void onSuccess(List<MainTabBean> mainTabBeans) {
        //写本地
        if (null != mainTabBeans && null != cacheManager) {
          // A null response skips the cache write but is still passed to applyTabs when
          // applyOnSuccess is set. An empty list is cached.
          cacheManager.write(JSON.toJSONString(mainTabBeans));
        }
        // 更新底部数据
        if (applyOnSuccess) {
          applyTabs(mainTabBeans);
        }
      }

      @Override
      public void onFailure(String code, final String message) {
        // 读取缓存的底部tab数据
        loadCachedTabsAsync();
        // 请求失败处理
        if (needLogin) {
          navigateToPage();
        }
      }
    });
  }

  public final void navigateToPage() {
    String forwardUrl = StringDecoder.decode("");
    PageNavigator.navigate(context, forwardUrl);
  }

  public int getGuideTabType() {
    return guideTabType;
  }

  /**
   * Writes two static flags on TabState. For example, with guideTabType -1 and defaultTabType 0,
   * type 0 sets defaultSelected true and guideSelected false.
   */
  public void setTabType(int type) {
    TabState.guideSelected = type == guideTabType;
    TabState.defaultSelected = type == defaultTabType;
  }
  //更新悬浮窗数据
  public void refreshTabs() {
    if (context == null) return;
    // Nothing happens when DeviceInfo6 reports an emulator or virtual device.
    if (DeviceInfo6.isEmulator() || DeviceInfo6.isVirtual()){
      return;
    }
    final FloatWindowManager manager = FloatWindowManager.getInstance();
    manager.setContext(context);
    // The manager is a shared instance, and its context is reset on each call. The callback runs
    // handleTimes with the bean it supplies.
    manager.ifAvailable(bean -> handleTimes(manager, bean));
  }

  private void handleTimes(FloatWindowManager manager, FloatWindowABBean floatWindowABBean) {
    if (view == null) return;
    // A blocked config stops here, before anything is posted.
    if (manager.isBlocked(floatWindowABBean)) return;
    TaskRunner.post(() -> {
      updateTimes(manager, floatWindowABBean);
    });
  }

  private void updateTimes(FloatWindowManager manager, FloatWindowABBean floatWindowABBean) {
    // view is checked again inside the posted task, since destroy may clear it after handleTimes
    // posted.
    if (view == null) return;
    // In guide mode the bean's times are shown; otherwise the guide marker is hidden.
    if (manager.isGuideMode(floatWindowABBean)){
      view.setTimes(floatWindowABBean.getTimes());
    } else {
      view.setGuideVisible(false);
    }
  }

  public void checkFloatWindow(String inFloatWindowType) {
    // Unlike refreshTabs, this path does not call setContext on the manager.
    if (view == null || context == null || DeviceInfo6.isEmulator()|| DeviceInfo6.isVirtual()) {
      return;
    }
    final FloatWindowManager manager = FloatWindowManager.getInstance();
    manager.ifAvailable(bean -> handleFloatWindow(manager, inFloatWindowType, bean));
  }

  private void handleFloatWindow(FloatWindowManager manager, String inFloatWindowType, FloatWindowABBean floatWindowABBean) {
    if (manager.isBlocked(floatWindowABBean)) return;
    TaskRunner.post(() -> updateGuide(manager, floatWindowABBean, inFloatWindowType));
  }

  private void updateGuide(FloatWindowManager manager, FloatWindowABBean floatWindowABBean, String inFloatWindowType) {
    if (view == null || !manager.isGuideMode(floatWindowABBean)) return;
    // The guide stays visible for any type except the decoded constant. inFloatWindowType must be
    // non-null, or equals throws.
    boolean visible = !inFloatWindowType.equals(StringDecoder.decode(""));
    view.setGuideVisible(visible);
  }

  //检查是否需要显示引导奖励
  public void showGuideReward() {
    final String configKeyStr = StringDecoder.decode("") + DeviceInfo6.isEmulator() + StringDecoder.decode("") + DeviceInfo6.isVirtual();
    // Does nothing on emulator or virtual devices, or once the guide is finished. Otherwise it
    // calls view.showGuide, so it must run before destroy, and starts fetchGuideReward with
    // callbacks that ignore the result.
    if (DeviceInfo6.isEmulator() || DeviceInfo6.isVirtual()) {
    }else {
      if (GuideRewardUtils.isFinishGuide()) {
      }else {
        String url = StringDecoder.decode("");
        view.showGuide();
        //请求引导奖励接口
        TabRequest.fetchGuideReward(new IResponse<GuideRewardInfo>() {
          @Override
          public void onSuccess(GuideRewardInfo guideRewardInfo) {
          }
          @Override
          public void onFailure(String code, String message) {
          }
        });
      }
    }
  }

  /**
   * Only type 4 is handled: its style is reported through AppBootstrap.reportMessage. It returns
   * true on success, and false on an exception or any other type.
   */
  public boolean handleTabClick(@NonNull MainTabBean mainTabBean, Context context) {
    if(mainTabBean == null) return false;
    if (mainTabBean.getType() == 4) {
      try {
        AppBootstrap.reportMessage(context, mainTabBean.getStyle());
        return true;
      }catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }

  /**
   * Has an empty body, so handleTabType's type-6 branch only reports true.
   */
  public final void loadingAdapter(@Nullable Context context) {
  }

  public boolean isSpecialTabEnabled() {
    return false;
  }

  /**
   * Returns true only for 231.
   */
  public boolean isTabType231(int tabType) {
    boolean handled = false;
    if (tabType == 231) {
      handled = true;
    }
    return handled;
  }

  /**
   * Returns true only for type 6.
   */
  public boolean handleTabType(final Context context, final int tabType) {
    boolean handled = false;
    if (tabType == 6) {
      loadingAdapter(context);
      handled = true;
    }
    return handled;
  }

  public boolean isTabTypeFive(int tabType) {
    // Returns true for 5 and for 6.
    return tabType == 5 || tabType == 6;
  }

  @Nullable
  public ArrayList<Fragment> createFragments(@Nullable List<MainTabBean> tabs) {
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    // A null list gives null; an empty list gives an empty fragment list.
    if (tabs == null) return null;
    // Sorts the caller's own list in place by index, ascending; for example, indices 2, 0, 1
    // become 0, 1, 2.
    Collections.sort(tabs, (o1, o2) -> (null != o1 && null != o2 && o1.getIndex() > o2.getIndex()) ? 1 : -1);

    for (int i = 0; i < tabs.size(); i++) {
      MainTabBean tab = tabs.get(i);
      int type = tab.getType();
      Fragment fragment = null;
      // Only types 1, 2 and 4 produce fragments. Any other type, or type 1 with an unlisted id,
      // leaves fragment null, and that tab is skipped without a gap.
      switch (type) {
        case 1:
          int id = tab.getId();
          if (id == 3 || id == 119) {
            mineTabIndex = i;
            if(DeviceChecker.isNewTabLayout()) {
              fragment = new ToolMineFrag();
            } else {
              fragment = new MineFrag();
            }
          } else if (id == 228) {
            fragment = FragmentProvider.getInstance().getTab228Fragment();
          } else if (id == 229 || id == 231) {//229,231
            fragment = FragmentProvider.getInstance().getTab229Fragment();
          } else if (id == 232) {
            fragment = FragmentProvider.getInstance().getTab232Fragment();
          }
          break;
        case 2:
          //Web
          String url = tab.getUrl();
          // An empty url still gets a NewFakeFragment, loaded with that same empty url.
          if (TextUtils.isEmpty(url)) {
            fragment = new NewFakeFragment();
            if(fragment instanceof NewFakeFragment) {
              ((NewFakeFragment)fragment).loadUrl(tab.getUrl());
            }
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = ShortcutSwitch.createFragment(StringDecoder.decode(""));
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = ShortcutSwitch.createFragment(StringDecoder.decode(""));
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = ShortcutSwitch.createFragment(StringDecoder.decode(""));
          } else if (url.contains(StringDecoder.decode(""))) {
            fragment = ShortcutSwitch.createFragment(StringDecoder.decode(""));
          } else if (url.contains(StringDecoder.decode(""))) {
            // Only this route passes the url through appendParam before loading.
            fragment = (WiFiWebFragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            ((WiFiWebFragment)fragment).loadUrl(appendParam(url));
          } else if (url.startsWith(StringDecoder.decode(""))) {
            try {
              fragment = (Fragment) ARouter.getInstance().build(Uri.parse(url)).navigation();
            } catch (Exception e) {
              fragment = null;
            }
          }else {
            fragment = new NewFakeFragment();
            if(fragment instanceof NewFakeFragment) {
              ((NewFakeFragment)fragment).loadUrl(tab.getUrl());
            }
          }
          break;
        case 4:
          fragment = new EmptyFragment();
      }
      if (fragment != null) {
        // Existing arguments from a router or provider are kept, and id, url and title are added
        // to them.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
          arguments = new Bundle();
        }
        //存入Id
        arguments.putInt(StringDecoder.decode(""), tab.getId());
        //存入Url
        String url = tab.getUrl();
        arguments.putString(StringDecoder.decode(""), url);
        //标题
        arguments.putString(StringDecoder.decode(""), tab.getTitle());
        fragment.setArguments(arguments);
        fragmentList.add(fragment);
      }
    }
    return fragmentList;
  }

  @Override
  public void destroy() {
    // Setting the flag first lets posted tasks bail out. Clearing context also makes loadTabs,
    // refreshTabs and checkFloatWindow return early afterwards.
    isDestroyed = true;
    view = null;
    context = null;
  }

  public final String appendParam(String url) {
    String enterParamKey = StringDecoder.decode("");
    // The decoded key depends on whether ForegroundChecker reports foreground. Whether the url
    // contains a decoded marker then picks which decoded separator is placed before the key.
    if(!ForegroundChecker.isForeground()) enterParamKey = StringDecoder.decode("");
    if(url.contains(StringDecoder.decode(""))) {
      return url + StringDecoder.decode("") + enterParamKey;
    }
    return url + StringDecoder.decode("") + enterParamKey;
  }
}
