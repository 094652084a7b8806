/*
 * Rebuilds ModuleAvailabilityInfo from a parcel by reading field headers until the end position
 * returned for the object header, then calls the constructor. Fields may arrive in any order,
 * fields that are absent keep their defaults, and unknown ids are skipped so the data position
 * keeps moving.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.safeparcel.SafeParcelReader;
import app.feature.Feature;

public final class ModuleAvailabilityInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String sessionId = null;
        int end = SafeParcelReader.readHeader(parcel);
        String packageName = null;
        // Stays null if field 1 never appears, and is passed that way to the constructor's
        // checkNotNull.
        ArrayList modules = null;
        boolean available = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, and those bits are
            // matched against ids 1 to 4.
            switch ((char) readInt) {
                case 1:
                    modules = SafeParcelReader.readTypedList(parcel, readInt, Feature.CREATOR);
                    break;
                case 2:
                    available = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    packageName = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    sessionId = SafeParcelReader.readString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.finishHeader(parcel, end);
        return new ModuleAvailabilityInfo(modules, available, packageName, sessionId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleAvailabilityInfo[i];
    }
}
