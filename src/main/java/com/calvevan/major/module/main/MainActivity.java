/*
 * Runs the main screen. onCreate asks MainTabPresenter for the tabs, and the presenter answers
 * through setTabs, which rebuilds both the fragment pages and the tab bar. The tabs and fragments
 * lists, and the child views of tabBar, share one index, so selectTab can walk a single index
 * across all three. A tab click goes to the presenter first, which may take it; otherwise that
 * tab's page is shown and every other page is hidden. The two insert ads start in onCreate and are
 * released in onDestroy.
 */
package com.calvevan.major.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvevan.major.R;
import com.calvevan.major.base.activity.BaseActivity;
import com.calvevan.major.business.ad.CashRedPacketInsertAd;
import com.calvevan.major.business.ad.NewUserInsertAd;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainTabPresenter;
import unnamed.TabView;

/** The main screen: the tab bar that MainTabPresenter loads, and the page of the selected tab. */
public class MainActivity extends BaseActivity implements TabView {

    private MainTabPresenter presenter;
    private LinearLayout tabBar;
    private TextView guideView;
    /**
     * Always the same length and order as fragments, and entry i matches child i of tabBar;
     * setTabs keeps all three aligned.
     */
    private final List<MainTabBean> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final NewUserInsertAd newUserInsertAd = new NewUserInsertAd();
    private final CashRedPacketInsertAd cashRedPacketInsertAd = new CashRedPacketInsertAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        guideView = findViewById(R.id.main_guide);
        // This activity is the presenter's TabView. The presenter must exist before loadTabs,
        // because setTabs calls back into it through createFragments.
        presenter = new MainTabPresenter(this, this);
        presenter.loadTabs();
        newUserInsertAd.loadAndShowAd(this, false);
        cashRedPacketInsertAd.observeLifecycle(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter and both ads are released before super.onDestroy, while the activity is
        // still intact.
        presenter.destroy();
        newUserInsertAd.releaseAd();
        cashRedPacketInsertAd.releaseAd();
        super.onDestroy();
    }

    @Override
    public void setTabs(List<MainTabBean> newTabs, boolean fromCache) {
        List<Fragment> newFragments = presenter.createFragments(newTabs);
        // A null or empty page list returns early, so the current tabs and pages stay in place.
        if (newFragments == null || newFragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Old pages are removed in the same transaction that adds the new ones, so the container
        // never holds both sets.
        for (Fragment old : fragments) {
            transaction.remove(old);
        }
        tabs.clear();
        // Both lists are trimmed to the shorter length so each tab has exactly one page. For
        // example, 5 tabs and 4 fragments keep the first 4 of each.
        tabs.addAll(newTabs.subList(0, Math.min(newTabs.size(), newFragments.size())));
        fragments.clear();
        fragments.addAll(newFragments.subList(0, tabs.size()));
        for (Fragment fragment : fragments) {
            // Every page is added hidden; the selectTab(0) at the end shows one of them.
            transaction.add(R.id.main_fragment_container, fragment).hide(fragment);
        }
        // commitNow attaches the pages before selectTab runs its own transaction. The state-loss
        // form lets it run even after the state is saved.
        transaction.commitNowAllowingStateLoss();
        tabBar.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
            String title = tabs.get(i).getTitle();
            // A null or empty title falls back to the 1-based position, so the third tab shows
            // "3".
            tab.setText(TextUtils.isEmpty(title) ? String.valueOf(i + 1) : title);
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            tabBar.addView(tab);
        }
        selectTab(0);
    }

    private void onTabClick(int index) {
        // If the presenter returns true it has handled the click itself, and the visible page does
        // not change.
        if (presenter.handleTabClick(tabs.get(index), this)) {
            return;
        }
        selectTab(index);
    }

    /** Shows the page of the tab at this index and marks its tab as selected. */
    public void selectTab(int index) {
        presenter.setTabType(tabs.get(index).getType());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            fragment.setUserVisibleHint(i == index);
            // This relies on child i of tabBar being the view for tab i, as built in setTabs.
            tabBar.getChildAt(i).setSelected(i == index);
        }
        transaction.commitNowAllowingStateLoss();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void setTimes(int times) {
        // The count is shown as text, and the guide view becomes visible even if
        // setGuideVisible(false) hid it earlier.
        guideView.setText(String.valueOf(times));
        guideView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGuideVisible(boolean visible) {
        guideView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGuide() {
        guideView.setVisibility(View.VISIBLE);
    }
}
