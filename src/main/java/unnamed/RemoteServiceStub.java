/*
 * Base Binder for a local service interface. The constructor registers this object under the given
 * descriptor, so getInterfaceDescriptor returns that descriptor. onTransact screens each incoming
 * call before passing it to handleTransact, which subclasses override and which returns false
 * here.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    public RemoteServiceStub(String certificate) {
        this.attachInterface(this, certificate);
    }

    // Codes above the user transaction range go to Binder first; others must carry the interface token.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if(code > 16777215) {
            // A code that Binder itself handles stops here with true. A code it does not handle
            // still reaches handleTransact, without an interface token check.
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // enforceInterface throws SecurityException when the token in data differs from this
            // descriptor, so mismatched calls never reach handleTransact.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.handleTransact(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
