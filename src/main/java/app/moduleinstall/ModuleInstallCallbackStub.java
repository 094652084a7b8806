/*
 * Binder stub that unmarshals incoming install-callback transactions and dispatches them to
 * ModuleInstallCallbacks. Each known code reads a Status and then its own response type before
 * acting. Codes outside 1 to 4 return false, marking them as not handled.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.binder.BinderStub;
import app.moduleresponse.InstallResponseA;
import app.moduleresponse.InstallResponseB;
import app.moduleresponse.InstallResponseC;
import app.platform.ParcelReadHelper;

public abstract class ModuleInstallCallbackStub extends BinderStub implements ModuleInstallCallbacks {

    public ModuleInstallCallbackStub(int version, String tag) {
        super(version, tag);
    }

    // Only transaction 2 is delivered; transactions 1, 3 and 4 are read and rejected
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        // Each branch reads its values in the fixed order they were written, Status first, and
        // skips the rest of the payload before acting.
        if (i == 1) {
            Status status = (Status) ParcelReadHelper.readParcelable(parcel, Status.CREATOR);
            ParcelReadHelper.readParcelable(parcel, InstallResponseA.CREATOR);
            ParcelReadHelper.skipRemaining(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 2) {
            Status status = (Status) ParcelReadHelper.readParcelable(parcel, Status.CREATOR);
            // Code 2 reads a Status and an InstallResponseC, hands both to onResult, and returns
            // true to mark the call handled.
            InstallResponseC installResponseC = (InstallResponseC) ParcelReadHelper.readParcelable(parcel, InstallResponseC.CREATOR);
            ParcelReadHelper.skipRemaining(parcel);
            onResult(status, installResponseC);
            return true;
        } else if (i == 3) {
            Status status = (Status) ParcelReadHelper.readParcelable(parcel, Status.CREATOR);
            ParcelReadHelper.readParcelable(parcel, InstallResponseB.CREATOR);
            ParcelReadHelper.skipRemaining(parcel);
            throw new UnsupportedOperationException();
        } else if (i != 4) {
            return false;
        } else {
            Status status = (Status) ParcelReadHelper.readParcelable(parcel, Status.CREATOR);
            ParcelReadHelper.skipRemaining(parcel);
            throw new UnsupportedOperationException();
        }
    }
}
