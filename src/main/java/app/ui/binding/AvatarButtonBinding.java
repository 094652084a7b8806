/*
 * Binds a ListPresenter to one image view. Setting or changing the model sets bit 0x1 of
 * dirtyFlags, and t() later reads and clears the flags and attaches a reused ButtonClickHandler
 * that passes clicks to the model. The constructor's D() call seeds bit 0x2, so the first t() pass
 * also applies the accessibility text. Flags are read and written under the instance lock, while
 * view updates run outside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;
import app.view.AccessibilityHelper;

public final  class AvatarButtonBinding extends ItemBinding2 {

    public ButtonClickHandler listener;
    /**
     * Starts as -1L (every bit set) until the constructor's D() call replaces it with 0x2. Bit 0x1
     * means the model changed and 0x2 means the setup work is pending.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView avatarView;
    public AvatarButtonBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
    }

    private AvatarButtonBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(1, roots[0], bindingComponent);
        this.avatarView = (AppCompatImageView) bindings[0];
        this.avatarView.setTag(null);
        S(roots);
        D();
    }

    @Override
    public final void D() {
        synchronized(this) {
            // Plain assignment rather than OR, so any bits pending before D() are dropped and only
            // the setup bit remains.
            dirtyFlags = 0x2L;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 342 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (342 == variableId) {
            setModel((ListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(ListPresenter Model) {
        // The model is registered under local field id 0, the same id that K routes to
        // onChangeModel.
        W(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
        // Only field id 0 marks the model dirty; other field ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a change that arrives during this pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListPresenter Model = model;
        long clickFlags = dirtyFlags & 0x3L;
        ButtonClickHandler clickHandler;

        // With clickFlags set but a null model, clickHandler stays null and the view's click
        // listener is cleared. Example: flags 0x2 with no model gives setOnClickListener(null).
        if (clickFlags != 0L && Model != null) {
            // A single handler is kept in listener and pointed at the current model, instead of a
            // new one being made on each pass.
            clickHandler = listener;
            if (clickHandler == null) {
                clickHandler = new ButtonClickHandler();
                listener = clickHandler;
            }
            clickHandler.model = Model;
        } else {
            clickHandler = null;
        }
        if (clickFlags != 0L) {
            this.avatarView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            AppCompatImageView view = this.avatarView;
            AccessibilityHelper.setAccessibilityText(view, 2131953356, view);
        }
    }
    public static final class ButtonClickHandler implements View.OnClickListener {
            public ListPresenter model;
            @Override
            public final void onClick(View view) {
                // t() attaches this handler only after giving it a non-null model.
                this.model.loadItemAt(12);
            }
    }
}
