package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.logger.DialogResult;
import app.logging.Logger2;
import app.model3.ScreenBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen with no view model that answers the request that opened it: bindViews takes its
 * services before it is created or shown; navigateTo(code) sends createRoute's result as a
 * DialogResult under the request's tag (key 6 of its arguments) and its own id (getLayoutId, the
 * request code) through the navigator to the session waiting for it, then leaves the screen.
 * Code 1 is OK, 2 is cancel.
 */
public abstract class BindingFragment extends BaseFragment {
    public Logger2 navigator;
    public UserSessionApi stateStore;
    private boolean viewsBound;

    public abstract BundleHolder createRoute(ViewDataBinding binding);

    public abstract void bindViews();

    /** This screen keeps its state in presenters, not in a view model. */
    @Override
    public ScreenBase getViewModel() {
        return null;
    }

    private void bindViewsOnce() {
        if (!viewsBound) {
            viewsBound = true;
            bindViews();
        }
    }

    @Override
    public void dismiss() {
        bindViewsOnce();
        super.dismiss();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle data) {
        bindViewsOnce();
        return super.createView(inflater, container, data);
    }

    /** The screen's result is settled (1 a value, 2 none): it answers and closes, as navigateTo does. */
    public void updateButtons(int state) {
        navigateTo(state);
    }

    public void navigateTo(int resultCode) {
        AttributeBundle args = this.arguments;
        String tag = args != null && args.hasKey(6) ? String.valueOf(args.get(6)) : null;
        BundleHolder result = createRoute(null);
        Logger2 events = this.navigator;
        if (events != null && tag != null) {
            events.dispatch(this, new DialogResult(tag, getLayoutId(), resultCode, result));
        }
        if (host != null) {
            host.popScreen(null);
        }
    }
}
