package app.capture;

import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.capture.listener.PromptHandler;
import app.prefs2.Settings2;
import app.shared.ConnectionCompleteListener;
import app.text.StringConcat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Locale;

/**
 * Fetches review info ahead of time in prepare and launches the review flow in show. Cached info
 * is valid for 7,200,000 ms, which is 2 hours after lastRequestTime.
 */
public final class InAppReviewRequester implements PromptHandler
{
    public final Settings2 settings;
    public Q2.b_2 reviewInfo;
    public Q2.f_2 manager;
    public long lastRequestTime;

    public InAppReviewRequester(final Settings2 settings2)
    {
        this.settings = settings2;
    }

    @Override
    public final void prepare(final g0.p_2 activity)
    {
        Context context = activity;

        final Settings2 settings = this.settings;

        final long slot = settings.getReviewsFreq();
        // Requires getReviewsFreq of at least 322000 and 1,297,000,000 ms (about 15 days) since
        // ReviewLastTime. With no saved time, the default 0 lets the first check pass.
        if (slot >= 322000L)
        {
            final long now = System.currentTimeMillis();

            final long lastTime = settings.prefs.getLong(0L, "ReviewLastTime");

            if (now - lastTime >= 1297000000L)
            {
                final long now2 = System.currentTimeMillis();
                if (now2 - this.lastRequestTime > 7200000L)
                {
                    this.reviewInfo = null;
                }

                // A fresh cached result makes prepare a no-op, so repeated calls start no new
                // requests.
                if (this.reviewInfo != null)
                {
                    return;
                }

                if (this.manager == null)
                {
                    // The manager is built once, from the application context when available, so
                    // it does not keep the activity alive.
                    Context appContext = activity.getApplicationContext();

                    if (appContext != null)
                    {
                        context = appContext;
                    }

                    this.manager = new Q2.f_2(new Q2.i_2(context));
                }

                final Q2.i_2 reviewService = this.manager.a;

                final R2.g_2 logger = Q2.i_2.c;
                logger.a("requestInAppReview (%s)", reviewService.b);

                d2.o_2 listener;
                // When reviewService.a is null, the task fails at once with error -1, and the
                // listener below still receives it.
                if (reviewService.a == null)
                {
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR))
                    {
                        Log.e("PlayCore", R2.g_2.b(logger.a,
                                "Play Store app is either not installed or not the official version", args));
                    }

                    final Locale locale = Locale.getDefault();
                    final Integer errorCode = -1;
                    final HashMap messages = S2.a_2.a;
                    final Integer key = -1;
                    String error = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(key) ? ""
                            : StringConcat.concat((String) messages.get(key),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            (String) S2.a_2.b.get(key), ")"));
                    Status status = new Status(-1, error, null, null);
                    final Q2.a_2 apiException = new Q2.a_2(status);

                    listener = new d2.o_2<>();
                    listener.g(apiException);
                }
                else
                {
                    final d2.e_2 taskCompletionSource = new d2.e_2<>();
                    final R2.o_2 connection = reviewService.a;
                    final Q2.g_2 request = new Q2.g_2(reviewService, taskCompletionSource, taskCompletionSource);

                    // The completion source is registered under connection.f before the request is
                    // posted.
                    synchronized (connection.f)
                    {
                        connection.e.add(taskCompletionSource);
                        taskCompletionSource.a.a(new ConnectionCompleteListener(connection, taskCompletionSource));
                    }

                    synchronized (connection.f)
                    {
                        if (connection.k.getAndIncrement() > 0)
                        {
                            final R2.g_2 connectionLogger = connection.b;
                            Object[] connectedArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", Log.DEBUG))
                            {
                                Log.d("PlayCore", R2.g_2.b(connectionLogger.a,
                                        "Already connected to the service.", connectedArgs));
                            }
                        }
                    }

                    connection.a().post(new R2.j_2(connection, taskCompletionSource, request));

                    listener = taskCompletionSource.a;
                }

                // Both success and failure reach ActionDispatcher(21, this).
                listener.a(new ActionDispatcher(21, this));
                return;
            }
        }
    }

    @Override
    public final void show(final g0.p_2 activity)
    {
        final long now = System.currentTimeMillis();
        // show does nothing without fresh review info and a manager, so prepare must have
        // succeeded within the last 2 hours.
        if (now - this.lastRequestTime > 7200000L)
        {
            this.reviewInfo = null;
        }

        final var reviewInfo = this.reviewInfo;
        if (reviewInfo == null)
        {
            return;
        }

        final var reviewManager = this.manager;
        if (reviewManager == null)
        {
            return;
        }

        d2.o_2 listener;
        // When reviewInfo.c() is true, the task completes at once with null and no activity
        // starts.
        if (reviewInfo.c())
        {
            listener = new d2.o_2<>();
            listener.h(null);
        }
        else
        {
            // The wrapper activity gets the confirmation intent, the current system UI flags and a
            // receiver that completes the task.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.b());
            Window window = activity.getWindow();
            intent.putExtra("window_flags", window.getDecorView().getWindowSystemUiVisibility());

            final d2.e_2 taskCompletionSource = new d2.e_2<>();
            intent.putExtra("result_receiver", new Q2.e_2(reviewManager.b, taskCompletionSource));

            activity.startActivity(intent);
            listener = taskCompletionSource.a;
        }

        listener.a(new CallbackDispatcher(17, this));
    }
}
