/*
 * Binder interface with the single call sendBundle, in the standard AIDL shape. Stub.asInterface
 * returns the same-process implementation when queryLocalInterface finds one under the descriptor,
 * and otherwise wraps the IBinder in Proxy. Proxy marshals the Bundle into a Parcel and transacts
 * it with code TRANSACTION_sendBundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements McsSdkService {
        public static McsSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // This is the same descriptor Proxy writes as its interface token; a local match skips
            // Parcel marshalling entirely.
            IInterface iin = obj.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (iin != null && iin instanceof McsSdkService) {
                return (McsSdkService) iin;
            }
            return new McsSdkService.Stub.Proxy(obj);
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkService.Stub.Proxy.sDefaultImpl;
        }

        public static class Proxy implements McsSdkService {
            /**
             * Static fallback shared by all proxies. It is used only when transact returns false,
             * and while it is null the call proceeds to readException.
             */
            public static McsSdkService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The leading int flag lets the receiver tell a null Bundle (0) from a present
                    // one (1) followed by its contents.
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendBundle, _data, _reply, 0);
                    if (!_status && McsSdkService.Stub.getDefaultImpl() != null) {
                        McsSdkService.Stub.getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels return to the pool on every path, including when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public final static int TRANSACTION_sendBundle = 1;
    }
}
