/*
 * Animated image view whose idle capture ends with a fixed drawable resource.
 */
package app.photo;

import app.compat.ColorResources.DrawableLoader;

import android.content.Context;

public final class StyledIconHolder extends AnimatedImageView {
    public StyledIconHolder(final Context context) {
        super(context);
    }

    @Override
    public final void captureIdleDrawable(final Context context) {
        super.captureIdleDrawable(context);
        // Runs after the superclass capture, so this drawable overrides whatever it set.
        animatedDrawable = DrawableLoader.load(context, 2131230840);
    }
}
