/*
 * Abstract dialog item that turns the dialog's outcome into a DialogResult published through
 * listener. A cancel publishes code 4 with no payload. A button press maps the button to a code
 * and carries the subclass's buildUpdate bundle. Both paths then clear the result with
 * setResult(null). title and label are restored from saved state before the base builds the view.
 */
package app.formitems;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.data.DeviceInfo;
import app.events.DialogResult;
import app.logging.Logger2;
import app.factory.AppComponent;
import app.model3.ScreenBase;
import app.ui6.BindingBase;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import androidx.databinding.ViewDataBinding;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DialogFormItem extends BindingBase {

    public String title, label;
    public Logger2 listener;
    public DeviceInfo store;

    public DialogFormItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final ScreenBase getViewModel() {
        return null;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedState) {
        // Keys 35 and 6 fall back to the current field values when the saved state has no entry.
        if (savedState != null) {
            title = savedState.getString(35, title);
        }
        if (savedState != null) {
            label = savedState.getString(6, label);
        }
        return super.createView(inflater, container, savedState);
    }

    @Override
    public final void onCancelled(DialogInterface dialog, View view, ScreenBase viewModel) {
        if (listener != null) {
            listener.publish(this, new DialogResult(label,
                    getLayoutId(), 4, null));
        }
        setResult(null);
    }

    @Override
    public final void handleButton(int which, ViewDataBinding binding, ScreenBase viewModel) {
        if (listener != null) {
            listener.publish(this, new DialogResult(label, getLayoutId(),
                    which != -3 ? which != -2 ? which != -1 ? 0 : 1 : 2 : 3, buildUpdate(binding)));
        }
        setResult(null);
    }

    public abstract BundleHolder buildUpdate(ViewDataBinding binding);

    @Override
    public final void dismiss() {
        super.dismiss();
        if (context != null) {
            AppComponent.ServiceComponent component =
                    (AppComponent.ServiceComponent) AppUtils.getEmmApplication(context).component();
            // Within this class, listener and store are assigned only here, so until dismiss has
            // run with a context the publish calls above are skipped.
            listener = component.loggerProvider.get();
            store = component.appComponent.deviceInfoProvider.get();
        }
    }

    @Override
    public final boolean hasButtons() {
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public final int getThemeRes() {
        // The base's text: a style (the name this line gave) can't label the positive button.
        return super.getThemeRes();
    }


}
