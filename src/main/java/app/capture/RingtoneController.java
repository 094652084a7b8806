/*
 * Implements SoundPlayer: it launches activities, opens URLs, toggles cached ringtones and creates
 * media players for files under a base path. Ringtones are cached by key, with blank keys sharing
 * one "__default__" entry, and clear() stops and drops them all. Activity starts use the context
 * from the WindowHost's layout inflater. Stop and start requests by key are posted to a
 * main-thread handler.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.obrimex.mobile.activity.ActivityWake;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import app.capture.listener.MessageSink;
import app.capture.listener.RingtoneProvider;
import app.capture.listener.SoundPlayer;
import app.capture.listener.WindowHost;
import app.fileutil.FileStore;
import app.task.DispatchTask;
import app.ui.DispatchRunnable;
import app.util.AppUtils;
import app.util2.Utils2;

public final class RingtoneController implements SoundPlayer {
    /**
     * A raw map from key to Ringtone. In this class only toggleRingtone adds to it, and only clear
     * empties it.
     */
    public final HashMap ringtones = new HashMap();
    public final RingtoneProvider ringtoneLookup;
    public final WindowHost contextProvider;
    public final String basePath;
    public final FileStore pathResolver;
    public final MessageSink messageSink;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PackageManager packageManager;

    public RingtoneController(WindowHost contextProvider, RingtoneProvider ringtoneLookup, MessageSink messageSink, PackageManager packageManager, FileStore pathResolver, String basePath) {
        this.contextProvider = contextProvider;
        this.ringtoneLookup = ringtoneLookup;
        this.messageSink = messageSink;
        this.packageManager = packageManager;
        this.pathResolver = pathResolver;
        this.basePath = basePath;
    }

    @Override // app.capture.listener.SoundPlayer
    public final boolean launchActivity(String packageName, String activityName) {
        Intent intent;
        try {
            // With no activity name, the package's launcher intent is used, which can be null.
            // With a name, an explicit ACTION_MAIN intent targets that class in that package.
            if (Utils2.isBlank(activityName)) {
                intent = this.packageManager.getLaunchIntentForPackage(packageName);
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName(packageName, activityName);
                intent.setPackage(packageName);
            }
            if (intent == null) {
                return false;
            }
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which allows starting from a non-activity
            // context. Any failure, such as no matching activity, returns false.
            intent.setFlags(268435456);
            this.contextProvider.getLayoutInflater().getContext().startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // app.capture.listener.SoundPlayer
    public final boolean isPlaying() {
        try {
            Context context = this.contextProvider.getLayoutInflater().getContext();
            // Starts ActivityWake as a new task. The result only reports whether startActivity
            // threw.
            Intent intent = app.util2.AppUtils.createIntent(context, ActivityWake.class);
            intent.setFlags(268435456);
            context.startActivity(intent);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // app.capture.listener.SoundPlayer
    public final boolean applyStartFlag(String path, boolean flag) {
        // The path and flag go to AppUtils.openUrl along with true, and its result is returned
        // as-is.
        return AppUtils.openUrl(this.contextProvider.getLayoutInflater().getContext(), path, flag, true);
    }

    @Override // app.capture.listener.SoundPlayer
    public final void clear() {
        // Every cached ringtone is stopped before the map is emptied, so none keeps playing once
        // its reference is dropped.
        for (Ringtone ringtone : (Collection<Ringtone>) this.ringtones.values()) {
            ringtone.stop();
        }
        this.ringtones.clear();
    }

    @Override // app.capture.listener.SoundPlayer
    public final void toggleRingtone(String key) {
        HashMap hashMap = this.ringtones;
        // Lookup order is the cache, then the provider for a non-blank key, then the system
        // default ringtone of type 2 (TYPE_NOTIFICATION). A provider miss therefore falls back to
        // the default, which is then cached under the caller's key.
        Ringtone ringtone = (Ringtone) hashMap.get(Utils2.isBlank(key) ? "__default__" : key);
        if (ringtone == null) {
            if (!Utils2.isBlank(key)) {
                ringtone = this.ringtoneLookup.getRingtone(key);
            }
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(this.contextProvider.getLayoutInflater().getContext(), RingtoneManager.getDefaultUri(2));
            }
        }
        // Each call flips the cached ringtone: a playing one stops and a stopped one plays.
        // Putting back a cache hit changes nothing.
        if (ringtone != null) {
            hashMap.put(Utils2.isBlank(key) ? "__default__" : key, ringtone);
            if (ringtone.isPlaying()) {
                ringtone.stop();
            } else {
                ringtone.play();
            }
        }
    }

    @Override // app.capture.listener.SoundPlayer
    public final MediaPlayer createPlayer(String soundPath) {
        try {
            Uri uri;
            // Returns null for a blank path or a null base path. A path that doesn't resolve or
            // doesn't exist raises IOException, which sneakyThrow passes to the caller unchecked.
            // MediaPlayer.create itself returns null when it can't build a player.
            if (!Utils2.isBlank(soundPath) && this.basePath != null) {
                String resolvedPath = this.pathResolver.resolvePath(this.basePath, soundPath);
                if (Utils2.isBlank(resolvedPath)) {
                    throw new IOException();
                }
                File file = new File(resolvedPath);
                if (!file.exists()) {
                    throw new IOException();
                }
                uri = Uri.fromFile(file);
                return MediaPlayer.create(this.contextProvider.getLayoutInflater().getContext(), uri);
            }
            return null;
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }
    }

    @Override // app.capture.listener.SoundPlayer
    public final void scheduleStop(String key) {
        if (key == null) {
            return;
        }
        // A null key is dropped; otherwise the work runs later on the main thread as a
        // DispatchTask of kind 8.
        this.handler.post(new DispatchTask(this, 8, key));
    }

    @Override // app.capture.listener.SoundPlayer
    public final void scheduleStart(String key) {
        // Unlike scheduleStop, this posts a null key as-is, in a DispatchRunnable of kind 5.
        this.handler.post(new DispatchRunnable(this, 5, key));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
