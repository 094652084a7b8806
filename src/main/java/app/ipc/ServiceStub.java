/*
 * Server side of a Binder interface: the constructor attaches this object under the descriptor,
 * and onTransact passes each call on to dispatchTransaction, which subclasses override; the
 * default reports every code as unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // User calls must carry this interface's token; codes above that range go to Binder first.
        if (code <= LAST_CALL_TRANSACTION) {
            // A token mismatch makes enforceInterface throw, so such a call never reaches
            // dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply);
    }
}
