package com.calvevan.major.business.web.fake;

import com.cyridor.yun.major.adcore.web.XYWebActivity;

/** The web page that a page's command opens: the app's web page. */
public class FakeCommonWebActivity extends XYWebActivity {
}
