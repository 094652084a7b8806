/*
 * Parcelable value holding a module list, an availability flag, a package name and a session id.
 * writeToParcel lays the fields out under ids 1 to 4, the same ids ModuleAvailabilityInfoCreator
 * reads back through CREATOR, so the two must change together. equals and hashCode use the same
 * four fields, which keeps equal objects at equal hashes.
 */
package app.moduleinstall;

import app.internal.EqualityHelper;
import app.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import app.parcel.ErrorCallback;
import app.safeparcel.AbstractSafeParcelable;

public final class ModuleAvailabilityInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ModuleAvailabilityInfo> CREATOR = new ModuleAvailabilityInfoCreator();
    public final ArrayList modules;
    public final boolean available;
    public final String packageName;
    public final String sessionId;

    public ModuleAvailabilityInfo(ArrayList modules, boolean available, String packageName, String sessionId) {
        // Only modules goes through Preconditions.checkNotNull; packageName and sessionId are
        // stored without checks and may be null.
        Preconditions.checkNotNull(modules);
        this.modules = modules;
        this.available = available;
        this.packageName = packageName;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ModuleAvailabilityInfo)) {
            return false;
        }
        ModuleAvailabilityInfo other = (ModuleAvailabilityInfo) obj;
        return this.available == other.available && EqualityHelper.equal(this.modules, other.modules) && EqualityHelper.equal(this.packageName, other.packageName) && EqualityHelper.equal(this.sessionId, other.sessionId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.available), this.modules, this.packageName, this.sessionId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ErrorCallback.beginObjectHeader(parcel, 20293);
        ErrorCallback.writeTypedList(parcel, 1, this.modules);
        // The boolean uses a hand-written header for field 2 with size 4, followed by the flag as
        // an int: 1 for true, 0 for false.
        ErrorCallback.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.available ? 1 : 0);
        ErrorCallback.writeString(parcel, 3, this.packageName);
        ErrorCallback.writeString(parcel, 4, this.sessionId);
        ErrorCallback.finishObjectHeader(parcel, beginObjectHeader);
    }
}
