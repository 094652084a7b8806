/*
 * Chooses the review path on each call. When Google Play services report anything other than
 * success (0), ReviewPromptGate's own dialog handles prepare and show; otherwise
 * InAppReviewRequester uses the Play in-app review flow. Each method repeats the check, so prepare
 * and show can go to different handlers if availability changes between them.
 */
package app.capture;

import app.capture.listener.PromptHandler;

public final class ReviewPermissionRouter implements PromptHandler
{
    public final ReviewPromptGate promptGate;
    public final InAppReviewRequester reviewRequester;

    public ReviewPermissionRouter(final ReviewPromptGate reviewPromptGate,
            final InAppReviewRequester inAppReviewRequester)
    {
        this.promptGate = reviewPromptGate;
        this.reviewRequester = inAppReviewRequester;
    }

    @Override
    public final void prepare(final androidx.fragment.app.FragmentActivity activity)
    {
        // isGooglePlayServicesAvailable returns a ConnectionResult code, checked against the
        // client library's minimum version; 0 means SUCCESS.
        final int result = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (result != 0)
        {
            this.promptGate.prepare(activity);
        }
        else
        {
            this.reviewRequester.prepare(activity);
        }
    }

    @Override
    public final void show(final androidx.fragment.app.FragmentActivity activity)
    {
        final int result = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (result != 0)
        {
            this.promptGate.show(activity);
        }
        else
        {
            this.reviewRequester.show(activity);
        }
    }
}
