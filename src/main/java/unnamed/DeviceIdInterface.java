/*
 * Binder interface for a device id service, keyed by a fixed descriptor string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceIdInterface extends IInterface {

    abstract class Stub extends Binder implements DeviceIdInterface {

        /**
         * A null binder gives null; a binder from the same process that implements this interface
         * is returned directly, and any other binder is wrapped in a Proxy.
         */
        public static DeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(
                    "com.zui.deviceidservice.IDeviceidInterface"
            );
            if (iface != null && iface instanceof DeviceIdInterface) {
                return (DeviceIdInterface) iface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements DeviceIdInterface {

            /**
             * Returned by asBinder, so the wrapped binder is what the proxy hands back to the
             * framework.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
