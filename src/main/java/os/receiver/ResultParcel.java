/*
 * Parcelable wrapper for a binder-backed result receiver. Writing sends the binder of a LocalStub
 * that is created on the first write and tied to this object. Reading builds a new instance whose
 * receiver is the local object when the binder lives in this process, or a Proxy2 around the
 * remote binder otherwise. Incoming calls on the LocalStub end in onReceiveResult, which does
 * nothing unless a subclass overrides it.
 */
package os.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable receiver of results that are sent to it through a binder.
 */

@SuppressLint("BanParcelableUsage")
public class ResultParcel implements Parcelable {

    public static final Creator<ResultParcel> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            ResultParcel instance = new ResultParcel();
            ResultReceiver2 receiver;
            IBinder binder = parcel.readStrongBinder();
            // Makes sure the stub class is initialized.
            int defaultCode = ResultReceiver2.Stub.DEFAULT_CODE;
            // A null binder leaves receiver null; if this instance is later written, writeToParcel
            // replaces it with a new LocalStub.
            if (binder == null) {
                receiver = null;
            } else {
                IInterface inf = binder.queryLocalInterface(ResultReceiver2.DESCRIPTOR);
                // When the binder is in this process, queryLocalInterface returns the attached
                // object, so results reach the sending ResultParcel's stub directly without a
                // proxy.
                if (inf != null && inf instanceof ResultReceiver2) {
                    receiver = (ResultReceiver2) inf;
                } else {
                    // A remote binder, or one without a matching local interface, is wrapped in a
                    // Proxy2.
                    ResultReceiver2.Stub.Proxy2 proxy = new ResultReceiver2.Stub.Proxy2();
                    proxy.binder = binder;
                    receiver = proxy;
                }
            }
            instance.receiver = receiver;
            return instance;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResultParcel[size];
        }

    };

    /**
     * A LocalStub owned by this object, the unmarshalled local receiver, or a Proxy2; it stays
     * null until createFromParcel or the first writeToParcel sets it.
     */
    public ResultReceiver2 receiver;

    /**
     * Called each time a result is delivered through the binder.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one lazily created stub, so every parcel written
        // from this object carries the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultParcel.LocalStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }

    public final class LocalStub extends ResultReceiver2.Stub {

        public LocalStub() {
            // attachInterface registers this stub under DESCRIPTOR, which is what lets
            // queryLocalInterface in createFromParcel find it in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives Stub.onTransact the outer ResultParcel whose onReceiveResult handles incoming
         * results.
         */
        ResultParcel owner() {
            return ResultParcel.this;
        }

    }

}
