package app.capture;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import app.api2.SessionApi;
import app.ui2.LcgRandom;

/**
 * Runs a poll of the session's state again and again on a jittered delay that adapts to how the
 * last polls went (StateConsumer applies each result), and reports a failed poll's message as a
 * status broadcast.
 */
public final class AdaptiveTimer {
    /** The broadcast a failed poll's message is sent with. */
    public static final String ACTION_STATUS = "com.obrimex.mobile.STATUS";

    public static final LcgRandom rng = LcgRandom.instance;

    public final Context context;
    public final SessionApi session;
    public final Handler handler;
    /** The poll itself, handed in by the owner. */
    public final Runnable retryTask;

    public boolean flagged;
    public String errorMessage;
    public boolean running;
    public long startTime;
    public long lastStateChange;
    public long totalElapsed;
    public long delay;
    public long baseDelay;
    public long minDelay;
    public long maxDelay;
    public int state;
    public int errorCount;
    public int retryCount;
    public int weakCount;
    public int skipCount;

    public AdaptiveTimer(Context context, SessionApi session, Handler handler, Runnable retryTask, long baseDelay, long minDelay, long maxDelay) {
        this.context = context;
        this.session = session;
        this.handler = handler;
        this.retryTask = retryTask;
        this.baseDelay = baseDelay;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.delay = baseDelay;
    }

    /** The prefix followed by the given number of random decimal digits: (66, 4) gives 660000..669999. */
    public static long appendRandomDigits(long prefix, int digits) {
        long scale = 1L;
        for (int i = 0; i < digits; i++) {
            scale *= 10L;
        }
        return prefix * scale + (long) (LcgRandom.nextDouble() * scale);
    }

    /** Stops the running poll: its time counts into the elapsed total, and the next delay doubles up to the base delay. */
    public void adjustDelays() {
        handler.removeCallbacks(retryTask);
        if (running) {
            totalElapsed += SystemClock.elapsedRealtime() - startTime;
            running = false;
        }
        delay = Math.min(Math.max(delay, 1L) * 2L, baseDelay);
    }

    /** Polls again after the current delay; at most one poll stays queued. */
    public void reschedule() {
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, delay);
    }

    public void sendStatusIntent(String message) {
        Intent intent = new Intent(ACTION_STATUS);
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /** The key of an error: its group and its code. */
    public String buildKey(int group, int code) {
        return "E" + group + "." + code;
    }
}
