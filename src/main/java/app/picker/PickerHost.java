package app.picker;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A screen that can start the system picker for its view model: it hands out the launcher it
 * registered for the picker's result.
 */
public interface PickerHost {
    ActivityResultLauncher getPickerLauncher();
}
