/*
 * Binder interface for an object wrapper, with a Stub whose asInterface turns an IBinder into an
 * IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface IObjectWrapper extends IInterface {

    public static abstract class Stub extends RemoteServiceStub implements IObjectWrapper {
        public Stub() {
            // The same descriptor string must match the one asInterface queries, or local lookups
            // would fail.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface(@RecentlyNonNull IBinder iBinder) {
            // A null binder yields null.
            if (iBinder == null) {
                return null;
            }
            // A binder that is in the same process and already implements the interface is
            // returned directly. Otherwise calls go through an ObjectWrapperProxy around the
            // binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
