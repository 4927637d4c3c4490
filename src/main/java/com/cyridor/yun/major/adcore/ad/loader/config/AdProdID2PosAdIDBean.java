package com.cyridor.yun.major.adcore.ad.loader.config;

/** One entry of the product-id to position-id mapping (from the assets or the server). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
