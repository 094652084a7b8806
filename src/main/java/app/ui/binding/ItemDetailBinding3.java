/*
 * Binds a ListPresenter onto a dialog row with a title and two buttons, and tracks what needs
 * refreshing in a bit set. Binding the model, or a change the model reports, marks bits in
 * dirtyFlags, and requestRebind schedules a pass. executeBindings then takes and clears the bits
 * under a lock and recomputes only the title text, the title color or the click listeners whose
 * bits are set. The two nested listener classes forward button clicks to whichever model was last
 * bound.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import app.api2.UserSessionApi;
import app.binding.TextViewBindings;
import app.model3.ListPresenter;
import databinding.BindingBase;

public final class ItemDetailBinding3 extends BaseDialogBinding {
    /**
     * These are created on the first pass that has a model and are reused afterwards; each later
     * pass only retargets their model field.
     */
    public OpenClickListener openClickListener;
    public ClearClickListener clearClickListener;
    /**
     * The bits are: 0x1 model replaced or wholly changed, 0x2 model field 319, 0x4 model field 69,
     * 0x8 full invalidation.
     */
    public long dirtyFlags = -1L;

    public ItemDetailBinding3(DataBindingComponent component, View[] views) {
        // Maps the tagged views of the inflated roots into a three-slot table. Slots 0, 1 and 2
        // become the first button, the title and the second button.
        this(component, views, ViewDataBinding.mapBindings(component, views, 3, null, null));
    }

    private ItemDetailBinding3(DataBindingComponent component, View[] views, Object[] bindings) {
        super(component, views[0],
                (MaterialButton) bindings[0], (MaterialButton) bindings[2],
                (MaterialTextView) bindings[1]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleView.setTag(null);

        this.setRootTag(views);
        // Sets 0x8, which falls in every mask of executeBindings, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, because 0x8 alone already forces every
            // branch and older bits add nothing.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int field, Object obj) {
        // Only slot 0, the model, is observed. Returning false for any other slot or field means
        // no rebind is requested.
        if (i != 0) {
            return false;
        }
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (field == 319) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            if (field != 69) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            bindModel((ListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindModel(ListPresenter model) {
        // Registers the model in slot 0 so that its property changes reach onFieldChange with
        // index 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int titleColor = 0;
        ClearClickListener modelClose = null;
        ListPresenter model = this.model;
        OpenClickListener modelFormats = null;
        CharSequence modelTitle = null;

        if ((dirtyFlags & 0xFL) != 0L) {
            // Mask 0xB covers the model, field 319 and invalidation. For example, a change of
            // field 319 alone sets 0x2, which passes 0xB but neither 0x9 nor 0xD, so only the
            // title text is rewritten.
            if ((dirtyFlags & 0xBL) != 0L && model != null) {
                modelTitle = model.getItemTitleText();
            }
            if ((dirtyFlags & 9L) != 0L && model != null) {
                // With a null model these stay null, and the buttons below lose their click
                // listeners.
                modelFormats = (openClickListener == null) ? (openClickListener = new OpenClickListener()) : openClickListener;
                modelFormats.model = model;
                modelClose = (clearClickListener == null) ? (clearClickListener = new ClearClickListener()) : clearClickListener;
                modelClose.model = model;
            }
            if ((dirtyFlags & 0xDL) != 0L) {
                // Highlights the title when this item is the navigator's current picker
                UserSessionApi modelNavigator;
                boolean modelIsCurrentPicker;
                if (model != null && (modelNavigator = model.navigator) != null && modelNavigator.getLanguage() != null) {
                    modelIsCurrentPicker = Objects.equals(model.getItemKey(), model.navigator.getLanguage());
                } else {
                    modelIsCurrentPicker = false;
                }
                if ((dirtyFlags & 0xDL) != 0L) {
                    if (modelIsCurrentPicker) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Resolves one of two color resources against the title view; the first one is
                // used when the row is the current one.
                titleColor = BindingBase.getColorFromResource(titleView, modelIsCurrentPicker ? 2131099721 : 2131099710);
            }
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // firstButton gets the clearing listener and secondButton the toggling one.
            firstButton.setOnClickListener(modelClose);
            secondButton.setOnClickListener(modelFormats);
        }
        if ((dirtyFlags & 0xBL) != 0L) {
            TextViewBindings.setTextIfChanged(titleView, modelTitle);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            titleView.setTextColor(titleColor);
        }
    }

    public static final class OpenClickListener implements View.OnClickListener {
        public ListPresenter model;

        @Override
        public final void onClick(View arg0) {
            // model is read at click time, so a later pass that retargets this instance changes
            // which presenter gets toggled.
            model.toggleFlag();
        }
    }

    /**
     * Attached to firstButton; it passes null to postResult on the currently bound model.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public ListPresenter model;

        @Override
        public final void onClick(View arg0) {
            model.postResult(null);
        }
    }

}
