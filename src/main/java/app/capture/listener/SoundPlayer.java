package app.capture.listener;

import android.media.MediaPlayer;

/**
 * What a script may start on the device: another app, a link, the wake screen, a ringtone or a
 * sound file. The start methods return whether it started; the ringtone methods address a
 * ringtone by key.
 */
public interface SoundPlayer {

    boolean launchActivity(String packageName, String activityName);

    boolean applyStartFlag(String path, boolean flag);

    boolean isPlaying();

    void toggleRingtone(String key);

    void clear();

    MediaPlayer createPlayer(String soundPath);

    void scheduleStop(String key);

    void scheduleStart(String key);

}
