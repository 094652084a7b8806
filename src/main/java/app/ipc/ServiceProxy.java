/*
 * Client side of a Binder interface: newRequest gives a Parcel stamped with the interface token,
 * the caller adds arguments, and transactAndRead sends it and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * data is recycled in every case. On failure, including a remote exception raised by
     * readException, the reply is recycled too and the error rethrown; otherwise the caller owns
     * the reply and must recycle it.
     */
    public final Parcel transactAndRead(Parcel data, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel newRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
