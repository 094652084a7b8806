/*
 * Binds a row of two check boxes and an included text layout to the payload of an
 * AutoGainOperation's value holder. Changes from the holder (local field 0), the listener (1) and
 * the included binding (2) arrive in K, which sets bits in dirtyFlags. t then takes and clears
 * those bits under the lock and re-applies only the views whose bits are set. The payload's active
 * flag drives iconView's checked state and the included text's visibility, and its enabled flag
 * drives actionView. The two inverse listeners carry user taps on the boxes back into the payload.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.core.AutoGainOperation;
import app.model.DetailsHolder;

import androidx.databinding.ViewDataBinding;

public final class OptionCheckBinding extends ItemBinding {

    /**
     * Declares one included layout, under the view at binding index 1 and bound at index 4, within
     * five binding slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem"},
                new int[]{4},
                new int[]{2131493050});
    }

    /** The base keeps these untyped; this layout's views and variable, typed. */
    public final AppCompatCheckBox iconView;
    /**
     * The included layout's binding; C, D and O forward to it, and t ends by calling its u.
     */
    public final TextValueBinding textView;
    public final AppCompatCheckBox actionView;
    public AutoGainOperation listener;

    /**
     * Attached to iconView only on a full refresh (bit 0x10) in t; the same holds for
     * visibleListener on actionView.
     */
    public OptionCheckedListener checkedListener;

    public OptionEnabledListener visibleListener;

    /**
     * Bits: 0x1 holder reporting field 0, 0x2 listener, 0x4 included binding, 0x8 holder property
     * 126, 0x10 full refresh. t tests them with mask 0x1b for iconView and the visibility, and
     * 0x13 for actionView.
     */
    public long dirtyFlags;


    public OptionCheckBinding(
            DataBindingComponent bindingComponent,
            View root,
            AppCompatCheckBox iconView,
            TextValueBinding textView,
            AppCompatCheckBox actionView) {
        super(bindingComponent, root, iconView, textView, actionView);
        this.iconView = iconView;
        this.textView = textView;
        this.actionView = actionView;
    }


    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (textView.C()) {
            return true;
        }
        return false;
    }


    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        textView.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                DetailsHolder border = (DetailsHolder) object;
                return onChangeBorder(fieldId);
            case 1:
                AutoGainOperation changedListener = (AutoGainOperation) object;
                return onChangeListener(fieldId);
            case 2:
                return onChangeSystem((TextValueBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field ids 0 and 126 mark work. 126 is the id OptionCheckedListener notifies after
     * writing the active flag, so a tap on iconView lands here as bit 0x8.
     */
    public final boolean onChangeBorder(int fieldId) {
        if (fieldId == 0) {
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        } else if (fieldId == 126) {
            {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListener(int fieldId) {
        if (fieldId == 0) {
            {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSystem(TextValueBinding TextValueBinding, int fieldId) {
        if (fieldId == 0) {
            {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.textView.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean _set = true;
        if (342 == variableId) {
            AutoGainOperation listener = (AutoGainOperation) variable;
            // Uses local field id 1, the id K routes to onChangeListener, before storing the field
            // and setting bit 0x2.
            W(1, listener);
            this.listener = listener;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(342);
            M();
        } else {
            _set = false;
        }
        return _set;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change reported while the views are
            // being updated sets fresh bits for the next run instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.core.AutoGainOperation listener = this.listener;
        int listenerBorderCheckedViewGONEViewVISIBLE = 0;
        boolean valueHolderGetPayloadIsEnabled = false;
        app.model.DetailsHolder listenerBorder = null;
        boolean listenerBorderCheckedJavaLangObjectNull = false;

        if ((dirtyFlags & 0x1bL) != 0) {
            if (listener != null) {
                listenerBorder = listener.valueHolder;
            }
            // Passes the holder just read, possibly null, to W under local field id 0, the id K
            // treats as a DetailsHolder.
            W(0, listenerBorder);
            {
                // A null listener, holder or payload leaves the enabled value false, so actionView
                // ends up unchecked.
                if (((dirtyFlags & 0x13L) != 0)) {
                    if (listenerBorder != null) {
                        app.data2.FlagSet valueHolderGetPayload = listenerBorder.getPayload();
                        if (valueHolderGetPayload != null) {
                            {
                                valueHolderGetPayloadIsEnabled = listenerBorder.getPayload().isEnabled();
                            }
                        } else {
                            {
                                valueHolderGetPayloadIsEnabled = false;
                            }
                        }
                    } else {
                        valueHolderGetPayloadIsEnabled = false;
                    }
                }
            }
            {
                if (listenerBorder != null) {
                    app.data2.FlagSet valueHolderGetPayload = listenerBorder.getPayload();
                    if (valueHolderGetPayload != null) {
                        {
                            listenerBorderCheckedJavaLangObjectNull = listenerBorder.getPayload().isActive();
                        }
                    } else {
                        {
                            listenerBorderCheckedJavaLangObjectNull = false;
                        }
                    }
                } else {
                    listenerBorderCheckedJavaLangObjectNull = false;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (listenerBorderCheckedJavaLangObjectNull) {
                    {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            {
                // The active flag picks VISIBLE or GONE. With no holder or payload it is false, so
                // the text is hidden and iconView is unchecked.
                if (listenerBorderCheckedJavaLangObjectNull) {
                    {
                        listenerBorderCheckedViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                } else {
                    {
                        listenerBorderCheckedViewGONEViewVISIBLE = android.view.View.GONE;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.iconView, listenerBorderCheckedJavaLangObjectNull);
            this.textView.l.setVisibility(listenerBorderCheckedViewGONEViewVISIBLE);
        }
        // Only a full refresh from D attaches the two inverse listeners and sets the fixed label
        // text from a string resource.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.iconView, checkedListener);
            this.textView.setDisplayText(this.l.getResources().getString(2131951874));
            CompoundButtonBindingAdapter.setListeners(this.actionView, visibleListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionView, valueHolderGetPayloadIsEnabled);
        }
        // Called on every pass, even when no bit of this binding was set.
        textView.u();
    }

}
