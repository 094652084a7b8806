/*
 * Requests and launches Google Play's in-app review flow in two steps. prepare fetches a
 * ReviewInfo in advance when the review settings allow it, and show later launches the flow with
 * it. The two methods share reviewInfo and manager. Either call drops a ReviewInfo once more than
 * two hours have passed since lastRequestTime, and show does nothing unless both reviewInfo and
 * manager are set. Each task's result goes to a dispatcher object that holds this requester.
 */
package app.capture;

import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.capture.listener.PromptHandler;
import app.prefs2.Settings2;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class InAppReviewRequester implements PromptHandler
{
    public final Settings2 settings;
    public ReviewInfo reviewInfo;
    public ReviewManager manager;
    /**
     * Both methods compare this with the current time; a gap of more than 7200000 ms, two hours,
     * discards the cached reviewInfo.
     */
    public long lastRequestTime;

    public InAppReviewRequester(final Settings2 settings2)
    {
        this.settings = settings2;
    }

    @Override
    public final void prepare(final androidx.fragment.app.FragmentActivity activity)
    {
        Context context = activity;

        final Settings2 settings = this.settings;

        // A request is made only when the frequency setting is at least 322000 and ReviewLastTime,
        // written when the user follows the rating prompt, is at least 1297000000 ms old, about
        // fifteen days.
        final long slot = settings.getReviewsFreq();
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

                // A ReviewInfo that is still fresh is kept, so repeated prepare calls do not start
                // another request.
                if (this.reviewInfo != null)
                {
                    return;
                }

                // The manager is created once, from the application context when one exists, so it
                // does not hold on to the activity.
                if (this.manager == null)
                {
                    Context appContext = activity.getApplicationContext();

                    if (appContext != null)
                    {
                        context = appContext;
                    }

                    this.manager = ReviewManagerFactory.create(context);
                }

                // Without the Play Store the request fails at once, and the listener below still
                // receives it.
                final Task<ReviewInfo> listener = this.manager.requestReviewFlow();

                listener.addOnCompleteListener(new ActionDispatcher(21, this));
                return;
            }
        }
    }

    @Override
    public final void show(final androidx.fragment.app.FragmentActivity activity)
    {
        final long now = System.currentTimeMillis();
        if (now - this.lastRequestTime > 7200000L)
        {
            this.reviewInfo = null;
        }

        final var reviewInfo = this.reviewInfo;
        if (reviewInfo == null)
        {
            return;
        }

        // Both reviewInfo and the manager must exist; otherwise nothing is launched.
        final var reviewManager = this.manager;
        if (reviewManager == null)
        {
            return;
        }

        final Task<Void> listener = reviewManager.launchReviewFlow(activity, reviewInfo);

        listener.addOnCompleteListener(new CallbackDispatcher(17, this));
    }
}
