/*
 * Spinner list loader. Each updateList call refills the host-shared items from a
 * LauncherAppLoader, notifies the adapter, and starts an async subscription that is stored so
 * BaseListLoader.release can dispose it.
 */
package app.capture2;

import android.widget.ArrayAdapter;

import app.attributes.FlowUtils;
import app.capture.SpinnerChoiceController;
import app.capture.listener.ColorController;
import app.core.ActionTask;
import app.data.DeviceInfo;
import app.ui2.TaskRunnable;
import app.ui4.LauncherAppLoader;

import app.callback.ErrorCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DefaultListLoader extends BaseListLoader {
    public final DeviceInfo settings;

    public DefaultListLoader(SpinnerChoiceController spinnerChoiceController, DeviceInfo deviceInfo) {
        super(spinnerChoiceController);
        this.settings = deviceInfo;
        this.dataSource = new LauncherAppLoader(1, this);
    }

    @Override // app.capture.listener.ColorController.Releasable
    public final boolean updateList(ColorController colorController, List list, ArrayAdapter arrayAdapter) {
        // Once released (dataSource null), it returns true without touching the list. After a
        // reload it returns false.
        if (this.dataSource == null) {
            return true;
        }
        // Recreates items if it has been set to null, so clear and addAll below have a list to
        // work on.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.clear();
        this.items.addAll((Collection) this.dataSource.load());
        if (arrayAdapter != null) {
            arrayAdapter.notifyDataSetChanged();
        }
        // The new subscription replaces the stored one, and that stored one is what release
        // disposes.
        this.subscription = FlowUtils.subscribeAndObserve(new TaskRunnable(5, this), new ActionTask(9, this), new ErrorCallback(7));
        return false;
    }
}
