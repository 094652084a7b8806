/*
 * Binder interface for sending a result code and an optional Bundle to a ResultParcel. Stub
 * decodes incoming transactions and passes the results to the owning ResultParcel, and Proxy2 only
 * carries a remote binder.
 */
package os.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which results are delivered to a {@link ResultParcel}.
 */
public interface ResultReceiver2 extends IInterface {

    /**
     * Interface token formed by replacing each '$' with '.'. attachInterface, enforceInterface and
     * queryLocalInterface all use it, so both ends must produce the same string.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    abstract class Stub extends Binder implements ResultReceiver2 {

        /**
         * Read by createFromParcel only so that this class is initialized before use.
         */
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Codes in the call range must begin with the caller's interface token, or
            // enforceInterface throws; INTERFACE_TRANSACTION lies outside that range and is
            // answered without the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            // Payload layout: an int result code, an int presence flag, then the Bundle only when
            // the flag is nonzero; a flag of 0 delivers null.
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                int resultCode = data.readInt();
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // Casts this to ResultParcel.LocalStub, so a result can be handled only by a stub
                // created by ResultParcel.
                ResultParcel owner = ((ResultParcel.LocalStub) this).owner();
                owner.onReceiveResult(resultCode, resultData);
                return true;
            }

            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds a remote binder for the receiving side; asBinder returns it unchanged.
         */
        public final static class Proxy2 implements ResultReceiver2 {

            public IBinder binder;

            @Override
            public final IBinder asBinder() {
                return binder;
            }

        }

    }

}
