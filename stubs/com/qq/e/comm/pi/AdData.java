package com.qq.e.comm.pi;

/** Stand-in for the Tencent GDT (YLH) SDK's ad data (not served): the price this app reads. */
public interface AdData {

    /** The price (eCPM) in cents. */
    int getECPM();

    String getECPMLevel();
}
