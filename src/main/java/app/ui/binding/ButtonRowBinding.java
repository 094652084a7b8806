/*
 * Binds a LoadableController to a row with an action button and a picker list, and tracks pending
 * changes in a bit set. Setting the controller through T marks bit 2. K receives change callbacks
 * and sends local id 0 (the controller's nested BaseListPresenter) to markDirtyField and local id
 * 1 (the controller) to onChangeCounterModel. t() takes and clears the bits under the lock, then
 * refreshes only the views whose mask is hit. Clicks go to a ButtonClickHandler that is created
 * once and pointed at the current controller.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import com.obrimex.mobile.customview.ActionIcon;

import app.base.LoadableController;
import app.capture.listener.CaptureListener;
import app.capture.listener.EntityClipboard;
import app.ui2.BaseListPresenter;
import app.ui3.BindingUtils;
import app.util2.UiConstants;

import java.util.List;

public final class ButtonRowBinding extends CounterBinding {
    public static final SparseIntArray viewIds;
    public ButtonClickHandler itemClickListener;
    /**
     * Bits: 1 is presenter field 0; 2 is controller replaced or controller field 0; 4 is presenter
     * field 145; 8 is controller field 34; 16 is the full refresh from D. Every read and write
     * happens inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296335, 3);
        viewIds.put(2131296337, 4);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
            return true;
        } else {
        return false;
        }
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.M();
    }

    @Override()
    public final boolean K(final int localfieldId, final int fieldId, final Object obj) {
        // Any other local id is ignored and returns false.
        switch(localfieldId) {
            case 0 : {
                return onChangeItemModel(((BaseListPresenter)obj), fieldId);
            }
            case 1 : {
                return onChangeCounterModel(((LoadableController)obj), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemModel(final BaseListPresenter itemModel, final int fieldId) {
        // Presenter changes go through the same field-to-bit rule as markDirtyField.
        return markDirtyField(fieldId);
    }

    private boolean onChangeCounterModel(final LoadableController counterModel, final int fieldId) {
        final int localField = fieldId;
        if (localField == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 2);
            }
            return true;
        }
        else if (localField == 34) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 8);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 342 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (342 == variableId) {
            final LoadableController counterModel = (LoadableController) variable;
            // The controller goes to W under local id 1, the id that K sends to
            // onChangeCounterModel.
            W(1, counterModel);
            super.counterModel = counterModel;
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 2);
            }
            s(342);
            M();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps presenter field 0 to bit 1 and field 145 to bit 4. Other fields return false and set
     * nothing.
     */
    public final boolean markDirtyField(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 1);
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 4);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        List itemModelListenerItems = null;
        boolean loadableControllerLoaderIsReady = false;
        ButtonClickHandler clickHandler = null;
        // The bits are copied and zeroed in one locked step. A change that arrives during the
        // redraw then sets fresh bits for the next pass and is not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoadableController counterModel = this.counterModel;
        if ((dirtyFlags & 31L) != 0) {
            // Mask 18 (bits 16 and 2) means only a new or changed controller rewires the click.
            // With a null controller, clickHandler stays null and the button gets a null listener
            // below.
            if (((dirtyFlags & 18L) != 0) && (counterModel != null)) {
                clickHandler = itemClickListener;
                if (clickHandler == null) {
                    clickHandler = new ButtonClickHandler();
                    itemClickListener = clickHandler;
                }
                clickHandler.value = counterModel;
            }
            // Mask 23 (bits 16, 4, 2 and 1): the list comes from controller.listener.items, so
            // both a new controller and a presenter change refresh it.
            if ((dirtyFlags & 23L) != 0) {
                BaseListPresenter itemModel = null;
                if ((counterModel) != null) {
                    itemModel = counterModel.listener;
                }
                // The current presenter, or null, goes to W under local id 0, which matches K's
                // case 0.
                W(0, itemModel);
                if ((itemModel) != null) {
                    itemModelListenerItems = itemModel.items;
                }
            }
            // Mask 26 (bits 16, 8 and 2): visibility follows registry2.hasState(). With a null
            // controller the flag stays false and the button is set to GONE.
            if ((dirtyFlags & 26L) != 0) {
                if ((counterModel) != null) {
                    loadableControllerLoaderIsReady = counterModel.registry2.hasState();
                }
                if ((dirtyFlags & 26L) != 0) {
                    dirtyFlags |= loadableControllerLoaderIsReady ? 64L : 32L;
                }
            }
        }
        if ((dirtyFlags & 18L) != 0) {
            super.actionButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 26L) != 0) {
            super.actionButton.setVisibility(loadableControllerLoaderIsReady ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 23L) != 0) {
            // If the controller or its presenter is null, null items are passed to
            // setPickerItemsSimple.
            BindingUtils.setPickerItemsSimple(super.progressView, itemModelListenerItems);
        }
    }

    public ButtonRowBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout layout, final MaterialButton button, final ActionIcon actionIcon) {
        super(bindingComponent, root, layout, button, actionIcon);
    }

    /**
     * There is one instance per binding, and t() reassigns value. A click before the first bind
     * with a controller would therefore read a null value.
     */
    public static final class ButtonClickHandler implements View.OnClickListener {
        public LoadableController value;

        @Override
        public final void onClick(final View v) {
            LoadableController model = this.value;
            long interval = UiConstants.CLICK_GUARD_WINDOW;
            // The insert path runs only when tryAcquire with the guard window and 2 returns false,
            // and then only if the registry has state.
            if (!model.lifecycleState.tryAcquire(interval, 2)) {
                EntityClipboard registry = model.registry2;
                if (registry.hasState()) {
                    // The payload is inserted at -1. The listener must be a CaptureListener or the
                    // cast throws ClassCastException. The listener is then told about the capture
                    // and refreshed, and property 204 is notified on the controller.
                    registry.insert(model.payload, -1);
                    CaptureListener presenter = (CaptureListener) model.listener;
                    presenter.onCapture(model.payload);
                    presenter.refresh();
                    model.notifyPropertyChanged(204);
                }
            }
        }
    }
}
