package app.capture.listener;

import android.media.MediaPlayer;

/**
 * The play methods return a boolean, and pause, resume and stop address a player by tag.
 */
public interface SoundPlayer {

    boolean play(String msg, String tag);

    boolean playLooped(String msg, boolean onFocus);

    boolean isPlaying();

    void resume(String tag);

    void clear();

    MediaPlayer createPlayer(String tag);

    void pause(String tag);

    void stop(String tag);

}
