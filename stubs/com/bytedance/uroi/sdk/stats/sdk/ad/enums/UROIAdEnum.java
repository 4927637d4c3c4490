package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/**
 * Stand-in for ByteDance UROI's ad enums (com.bytedance.uroi, not served by any registry): the values that
 * UroiAdStatsManager names.
 */
public final class UROIAdEnum {

    public enum ADN { bytedance_pangle, gdt, baidu, other }

    public enum Operate { ad_show, ad_click }

    public enum UnionType { waterfall_target, unknown_price }
}
