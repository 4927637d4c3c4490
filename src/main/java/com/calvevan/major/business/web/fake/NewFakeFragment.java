package com.calvevan.major.business.web.fake;

import com.cyridor.yun.major.adcore.web.XYSdkWebFragment;

/** A web tab: the page of the tab's URL. */
public class NewFakeFragment extends XYSdkWebFragment {
}
