/*
 * Image view that shows a spinning progress drawable from creation and, half a second after each
 * attach, runs a DelayedRunnable bound to this view.
 */
package app.photo;

import app.capture.listener.WindowController;
import app.dispatch.DelayedRunnable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import app.util.AppUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class LoadingImageView extends AppCompatImageView {
    @NonNull
    public final CircularProgressDrawable loadingDrawable;
    @NonNull
    public final WindowController prefs;

    public LoadingImageView(@NonNull final Context context) {
        super(context, null);

        prefs = AppUtils.getAppComponent(context);
        loadingDrawable = new CircularProgressDrawable(context);

        setImageDrawable(loadingDrawable);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The drawable animates only once it is started here.
        loadingDrawable.start();

        // Posted on each attach, so reattaching schedules it again.
        postDelayed(new DelayedRunnable(13, this), 500L);
    }
}
