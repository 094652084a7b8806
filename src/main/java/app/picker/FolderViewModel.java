/*
 * Bindable state for editing a folder entry. The name, title and subtitle setters ignore unchanged
 * values and copy real changes into the attached ItemViewModel, raising its property ids 13, 165
 * and 166. ensureOrder keeps a start/end pair of numeric strings in the requested direction.
 * ImagePresenter and its jobs read the save task and the coordinator held here.
 */
package app.picker;

import androidx.annotation.NonNull;

import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.nodes.NodeContext;
import app.presenter.ItemViewModel;
import app.rx.CallbackConsumerObserver;
import app.util2.Utils2;
import binding.ViewModelBase;

import java.util.Objects;

public final class FolderViewModel extends ViewModelBase {

    public boolean expanded, selected;
    @NonNull
    public final DeviceInfo source;

    public final NodeContext store;
    public final ResourceStorage fileHelper;

    /**
     * Disposed by ImagePresenter.onCleared when it is set.
     */
    public CallbackConsumerObserver task;

    public String path;

    /**
     * May be null; the setters then update only this model, and ImageSaveTask finds no
     * placeholder.
     */
    public ItemViewModel coordinator;
    public String folderName, startValue, endValue;

    public MacroRecord target;
    public String subtitle;
    public String sortLabel;
    public String title;
    /** Set when the editor is to close (the confirm dialog could not be shown); the binding reads it as property 154. */
    public boolean closeRequested;

    public FolderViewModel(@NonNull DeviceInfo cfg, NodeContext prefs, ResourceStorage fileHelper) {
        source = cfg;
        store = prefs;
        this.fileHelper = fileHelper;
    }

    public boolean hasNoTarget() {
        return target == null;
    }

    /**
     * Does nothing unless ensureSequentialOrder is set. Both strings are parsed with
     * Utils2.parseIntOrZero, and any exception ends the method without notifying. When the numbers
     * break the order, the strings themselves are swapped, so their text is kept. Mode 0 with "9"
     * and "3" gives "3" and "9"; modes other than 0 and 1 never swap. Ids 196 and 197 are raised
     * even when nothing moved.
     */
    public void ensureOrder(int skip, boolean ensureSequentialOrder) {
        if (!ensureSequentialOrder) {
            return;
        }
        int x, y;

        try {
            x = Utils2.parseIntOrZero(startValue);
            y = Utils2.parseIntOrZero(endValue);
        } catch (Exception e) {
            return;
        }

        // mode 0 keeps the values ascending, mode 1 keeps them descending
        boolean reverse;
        switch (skip) {
            case 0:
                reverse = x > y;
                break;
            case 1:
                reverse = x < y;
                break;
            default:
                reverse = false;
                break;
        }
        if (reverse) {
            if (!Objects.equals(startValue, endValue)) {
                String swapped = startValue;
                startValue = endValue;
                endValue = swapped;
            }
        }
        notifyPropertyChanged(196);
        notifyPropertyChanged(197);
    }

    public void setFolderName(String value) {
        // Equal values, including two nulls, return before the coordinator is touched.
        if (Objects.equals(folderName, value)) return;
        folderName = value;
        ItemViewModel categoryViewModel = coordinator;
        if (categoryViewModel != null && !Objects.equals(categoryViewModel.url, value)) {
            categoryViewModel.url = value;
            categoryViewModel.notifyPropertyChanged(13);
        }
    }

    public void setTitle(String value) {
        if (Objects.equals(title, value))return;
        title = value;
        ItemViewModel categoryViewModel = coordinator;
        if (categoryViewModel != null && !Objects.equals(categoryViewModel.title, value)) {
            categoryViewModel.title = value;
            categoryViewModel.notifyPropertyChanged(165);
        }
    }
    public void setSubtitle(String value) {
        if (Objects.equals(subtitle, value))return;
        subtitle = value;
        ItemViewModel categoryViewModel = coordinator;
        if (categoryViewModel != null && !Objects.equals(categoryViewModel.description, value)) {
            categoryViewModel.description = value;
            categoryViewModel.notifyPropertyChanged(166);
        }
    }
}
