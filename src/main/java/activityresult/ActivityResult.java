/*
 * Carries the result code and optional Intent that an activity returns, and moves both across a
 * Parcel. writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when it is
 * present. CREATOR reads the values back in that same order, so the two sides must change
 * together. toString shows -1 and 0 by name and any other code as its number.
 */
package activityresult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import runtime.CheckUtil;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new android.os.Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            CheckUtil.checkNotNullParameter("parcel", parcel);
            // The code is read before the flag because writeToParcel writes it first, even though
            // the constructor takes the Intent first.
            int i = parcel.readInt();
            return new ActivityResult(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), i);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ActivityResult[i];
        }
    };
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // For example, -1 prints "RESULT_OK", 0 prints "RESULT_CANCELED" and 5 prints "5".
        builder.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        CheckUtil.checkNotNullParameter("dest", parcel);
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A flag of 0 means no Intent bytes follow, and createFromParcel then rebuilds the result
        // with null data.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
