/*
 * Nested plain classes mirror the JSON objects of the bid request: impressions with their size,
 * the app, the device with its ids and extra data, and a top-level ext. Each public field becomes
 * one JSON key, and unset objects stay null.
 */
package unnamed;

import java.util.List;

/** The JSON body of GDT's server-side bid request over HTTP (GdtBidder.bidByHttp), written by fastjson. */
public class BidRequest {
    public String id;
    public List<Imp> imp;
    public Size2 app;
    public Device device;
    public Ext ext;

    public static class Imp {
        public String id;
        /**
         * The floor currency as a string; this class carries no floor amount.
         */
        public String bidfloorcur;
        public String tagid;
        public Size size;

        public static class Size {
            /**
             * Integer pixel sizes; unset ones stay at 0.
             */
            public int w;
            public int h;
        }
    }

    /** The app. */
    public static class Size2 {
        public String id;
        public String bundle;
        public String name;
    }

    public static class Device {
        public String ua;
        public int w;
        public int h;
        /**
         * An int code; 0 when never set.
         */
        public int connectiontype;
        public String imei;
        public String imeiMd5;
        public String ip;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String devicetype;
        public String language;
        public DeviceSize ids;
        public DeviceExt deviceExt;

        /** The device's ids. */
        public static class DeviceSize {
            public String oaid;
            public String androidId;
        }

        public static class DeviceExt {
            public String extra;
        }
    }

    public static class Ext {
        public String buyerId;
        /**
         * A primitive, so it holds false when never set rather than being absent.
         */
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
