package app.capture.listener;

import android.media.Ringtone;

/**
 * Interface for obtaining ringtones by name.
 */
public interface RingtoneProvider {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    Ringtone getRingtone(String name); // Returns a Ringtone by name
}
