/*
 * Manages a single floating image button in an overlay window, whose clicks toggle the state of
 * the result held by the callback. Most of the ToolbarView methods only set configuration: resume,
 * reset, show and refresh each pick a gravity value, stop switches to a StyledIconHolder, and
 * setListener stores the anchor. pause then creates the button from that configuration and adds it
 * with a square size taken from resources. Changes to the configuration after that have no effect
 * on the existing button.
 */
package app.overlay;

import panel.ToolbarView;

import app.loader.ListLoaderBase;

import app.compat.ColorResources;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.model2.ResultHolder;
import app.photo.StyledIconHolder;
import app.runtime.task.FontLoadTask;
import app.tracking.EmptyMetrics;
import app.tracking.FrameMetrics;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public final class FloatingButtonController implements ToolbarView,
                                          View.OnClickListener {

    public final WindowHost host;
    public final WindowController windowManager;
    public AppCompatImageView button;
    public ResultHolder callback;
    public FrameMetrics anchor;
    /**
     * Read only when pause adds the button; 83 is the starting value and also the one show
     * restores.
     */
    public int gravity = 83;
    public boolean useCustomView;

    public FloatingButtonController(WindowHost host, WindowController windowManager) {
        this.host = host;
        this.windowManager = windowManager;
    }

    @Override
    public final AppCompatImageView getImageView() {
        return this.button;
    }

    /**
     * Returns early once a button exists, so gravity, useCustomView and anchor are taken from the
     * first call, the one that creates it.
     */
    @Override
    public final void pause() {
        if (this.button != null) {
            return;
        }
        Context context = host.getInflater().getContext();
        if (useCustomView) {
            StyledIconHolder wrapper = new StyledIconHolder(context);
            wrapper.captureIdleDrawable(context);
            // With no anchor set, the custom view measures no touches.
            ListLoaderBase style = anchor == null ? EmptyMetrics.EMPTY : anchor;
            wrapper.apply(anchor);
            this.button = wrapper;
        } else {
            this.button = new AppCompatImageView(context, null);
        }
        // Width and height both come from the same dimension resource, so the button is square,
        // and lp.gravity positions it in the window.
        this.button.setBackgroundColor(ColorResources.getColor(context, 2131099675));
        this.button.setOnClickListener(this);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166016);
        WindowManager.LayoutParams lp = windowManager.getDefaultParams();
        lp.height = dimensionPixelSize;
        lp.width = dimensionPixelSize;
        lp.gravity = gravity;
        windowManager.addView(this.button, lp);
    }

    @Override
    public final void resume() {
        this.gravity = 51;
    }

    @Override
    public final void stop() {
        this.useCustomView = true;
    }

    /**
     * Toggles the callback result exactly as a click does; without a callback both do nothing.
     */
    @Override
    public final void release() {
        if (this.callback != null) {
            this.callback.result.toggleState();
        }
    }

    @Override
    public final void setListener(FrameMetrics anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void reset() {
        this.gravity = 85;
    }

    @Override
    public final void show() {
        this.gravity = 83;
    }

    /**
     * Posts a FontLoadTask with argument 13 to the button, so it runs later on the UI thread;
     * nothing is posted while no button exists.
     */
    @Override
    public final void hide() {
        if (this.button == null) {
            return;
        }
        this.button.post(new FontLoadTask(13, this));
    }

    @Override
    public final void refresh() {
        this.gravity = 53;
    }

    @Override
    public final void setCallback(ResultHolder heightCallback) {
        this.callback = heightCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.callback != null) {
            this.callback.result.toggleState();
        }
    }
}
