package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The main screen as MainTabPresenter drives it. */
public interface TabView {

    void setTabs(List<MainTabBean> tabs, boolean fromCache);

    void setTimes(int times);

    void setGuideVisible(boolean visible);

    void showGuide();
}
