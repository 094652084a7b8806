package app.ui7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.attributes.AttributeBundle;
import app.check.ScreenStack;

/**
 * A screen of the overlay's screen stack. The stack (or AppUtils.inflateAndBind) drives it:
 * dismiss creates it, createView builds its view, bind/init start it, release/enable resume it,
 * setHeaderView tears the view down. While refreshing the screen is hidden; isReady tells so.
 */
public abstract class ScreenView implements LifecycleOwner {
    public Context context;
    public ScreenStack host;
    /** True while the screen is hidden by setRefreshing(true). */
    public boolean inflated;
    public View view;
    public AttributeBundle arguments;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public abstract int getLayoutId();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Creates the screen: its lifecycle reaches CREATED. */
    public void dismiss() {
        moveTo(Lifecycle.State.CREATED);
    }

    /** Builds the view; subclasses call this first and return their own root. */
    public View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle data) {
        if (inflater != null) {
            this.context = inflater.getContext();
        }
        this.arguments = data;
        moveTo(Lifecycle.State.CREATED);
        return this.view;
    }

    /** True once the screen has a view; a screen whose view was torn down is built again. */
    public boolean isVisible() {
        return this.view != null;
    }

    /** Puts the screen on the stack and creates it. */
    public void attach(ScreenStack stack) {
        this.host = stack;
        dismiss();
    }

    /** Builds the view again in the given context with the screen's arguments. */
    public View createView(Context context) {
        this.context = context;
        this.view = createView(LayoutInflater.from(context), null, this.arguments);
        return this.view;
    }

    /** The rebuilt screen starts. */
    public void onShown() {
        bind();
    }

    public void bind() {
        moveTo(Lifecycle.State.STARTED);
    }

    public void init() {
        bind();
    }

    public void release() {
        moveTo(Lifecycle.State.RESUMED);
    }

    public void enable() {
        release();
    }

    /** The stack hands new data to a screen already on top with the same layout. */
    public void setListener(AttributeBundle data) {
        this.arguments = data;
    }

    /** Hides (true) or shows (false) the screen's view without destroying it. */
    public void setRefreshing(boolean hidden) {
        this.inflated = hidden;
        if (this.view != null) {
            this.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isReady() {
        return this.inflated;
    }

    /** A string of the app's resources, or null before the screen has a context. */
    public String getStringSafe(int resId) {
        return this.context == null ? null : this.context.getString(resId);
    }

    /** Tears the view down; the screen may build a new one with createView. */
    public void setHeaderView(View view) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            moveTo(Lifecycle.State.CREATED);
        }
        this.view = null;
    }

    private void moveTo(Lifecycle.State state) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.setCurrentState(state);
        }
    }
}
