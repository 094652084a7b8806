/*
 * Abstract launcher: each subclass starts a launch from one Parcelable input.
 */
package activityresult;

import android.os.Parcelable;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(Parcelable datum);
}
