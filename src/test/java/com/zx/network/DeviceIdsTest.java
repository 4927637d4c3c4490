/*
 * Checks two device id sources under Robolectric. IdentifierHelper.BindSupplier binds to a vendor
 * id service and reads the id over Binder. DrmIdFetcher hands its id to a consumer.
 */
package com.zx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.robolectric.Shadows.shadowOf;

/** The vendor device ID from the vendor's id service, and the DRM id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void vendorIdComesFromTheBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("vendor.ids", "vendor.ids.IdService");
        // A bind to this component gets this Binder, which checks the interface token and replies
        // with "vendor-id-" plus the transaction code.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("vendor.ids.IIdService");
                reply.writeNoException();
                reply.writeString("vendor-id-" + code);
                return true;
            }
        });
        IdentifierHelper.BindSupplier supplier = new IdentifierHelper.BindSupplier("vendor.ids", "vendor.ids.IdService", null, "vendor.ids.IIdService");
        // binding waits for the connection, which comes on the main thread
        Future<Boolean> supported = Executors.newSingleThreadExecutor().submit(() -> supplier.isSupported(app));
        // The main looper is idled while waiting, because the service connection is delivered
        // there; without that, isSupported would not return.
        while (!supported.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(supported.get());
        // The answer vendor-id-1 shows that getId sends transaction code 1.
        assertEquals("vendor-id-1", supplier.getId(app));
    }

    @Test
    public void drmIdIsEmptyWhereTheDeviceHasNone() throws Exception {
        List<String> ids = new ArrayList<>();
        new DrmIdFetcher(ids::add).run();
        // Under Robolectric, the fetcher passes exactly one empty string to the consumer.
        assertEquals(List.of(""), ids);
    }
}
