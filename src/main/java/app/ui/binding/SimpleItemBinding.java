/*
 * Feeds the item list of a presenter, reached through a BaseController, into a picker view via
 * BindingUtils.setPickerItemsSimple. The controller arrives as variable 342 and is kept at slot 1.
 * t() looks up the controller's listener presenter, passes it to W at slot 0 and pushes that
 * presenter's items. K() turns change callbacks from both slots into dirty bits, and any of these
 * bits makes t() rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.base.BaseController;
import app.ui2.BaseListPresenter;
import app.ui3.BindingUtils;
import com.obrimex.mobile.customview.StatusView;

import java.util.List;

public final class SimpleItemBinding
        extends AbstractButtonBinding2 {
    /**
     * Bits: 0x1 presenter changed, 0x2 controller set or changed, 0x4 presenter field 145, 0x8
     * full bind from D(); t() reacts to any of them (mask 0xf).
     */
    public long dirtyFlags;

    public SimpleItemBinding(DataBindingComponent component, View view, StatusView statusView) {
        super(component, view, statusView);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 1:
                return onChangeStatus((BaseController) object, fieldId);
            case 0:
                return onChangeController(fieldId);
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            BaseController Status = (BaseController) variable;
            W(1, Status);
            this.status = Status;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(342);
            M();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeController(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(BaseController Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseController status = this.status;
        List items = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // read status.controller
            BaseListPresenter controller = status != null ? status.listener : null;
            // The presenter is looked up again on every pass, so when the controller switches
            // presenters, slot 0 receives the current one.
            this.W(0, controller);

            if (controller != null) {
                // read status.controller.items
                items = controller.items;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingUtils.setPickerItemsSimple(this.listener, items);
        }
    }
}
