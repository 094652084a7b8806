/*
 * Concrete data binding for a scrolling form that edits the ActionSetting held by an
 * AppIconPresenter: two text fields for the parameter and the action, a chip selector for the
 * mode, an icon, a button and an included TextValueBinding selector. T with id 342 stores the
 * presenter and sets bit 2 of mDirtyFlags, and K turns presenter property changes into other bits.
 * t snapshots the bits and, mask by mask, writes only the affected views. The two inverse
 * listeners and ValueChangeListener carry edits from the views back into appInfo, and ClickHandler
 * calls show on the presenter's host from the button. The constructor calls D, whose bit 32 makes
 * the first t run the one-time setup.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.AppIconPresenter;
import app.data2.ActionSetting;
import app.drag.IndexListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

import java.util.Arrays;
import java.util.Objects;

public final class TextFieldsBinding extends FormFieldsBinding3 {
    /**
     * Sized for the ten entries mapBindings returns, indexes 0 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_IDS = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Both handlers are created lazily in t and then reused; only their panel field changes when
     * the presenter does.
     */
    public ClickHandler mClickHandler;
    public ValueChangeListener mSliderListener;
    // Writes the first text field back into the bound presenter.
    public final InverseBindingListener primaryTextSync = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(TextFieldsBinding.this.mboundView6);
            AppIconPresenter viewModel = (AppIconPresenter) TextFieldsBinding.this.pendingHolder;
            if (viewModel != null) {
                ActionSetting appInfo = viewModel.appInfo;
                // When t fills mboundView6 from getParameter and the watcher fires, the text
                // equals the stored value, so nothing is written; with a null presenter or appInfo
                // the edit is dropped.
                if (appInfo != null && !java.util.Objects.equals(appInfo.getParameter(), newValue)) {
                    viewModel.appInfo.setParameter(newValue);
                }
            }
        }
    };
    // Writes the second text field back into the bound presenter.
    public final InverseBindingListener secondaryTextSync = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(TextFieldsBinding.this.mboundView8);
            AppIconPresenter viewModel = (AppIconPresenter) TextFieldsBinding.this.pendingHolder;
            if (viewModel != null) {
                ActionSetting appInfo = viewModel.appInfo;
                // Same rule as primaryTextSync, applied to mboundView8 and the action value.
                if (appInfo != null && !java.util.Objects.equals(appInfo.getAction(), newValue)) {
                    viewModel.appInfo.setAction(newValue);
                }
            }
        }
    };
    /**
     * Bit map: 1 included selector changed, 2 presenter set or its property id 0, 4 property 268,
     * 8 property 131, 16 property 199, 32 full refresh; the initial -1 sets them all.
     */
    public long mDirtyFlags = -1L;
    public final TextInputEditText mboundView6;
    public final TextInputEditText mboundView8;

    static {
        // View 1 includes one layout, placed at index 9 and passed to the superclass as the
        // TextValueBinding.
        INCLUDED_IDS.setIncludes(1, new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem"}, new int[]{9}, new int[]{2131493050});
    }

    public TextFieldsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_IDS, null));
    }

    private TextFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the array layout: 2 chip selector, 3 image, 4 button, 5 and 7 input
        // layouts, 9 the included selector; 0 and 1 are the scroll and constraint containers, and
        // 6 and 8 the edit texts.
        super(bindingComponent, root, (TextInputLayout) bindings[7], (TextInputLayout) bindings[5], (TextValueBinding) bindings[9], (ChipSelectorView) bindings[2], (MaterialButton) bindings[4], (AppCompatImageView) bindings[3]);
        ((TextInputLayout) this.actionsSelector).setTag(null);
        ((TextInputLayout) this.actionLayout).setTag(null);
        androidx.databinding.ViewDataBinding selectorBinding = (TextValueBinding) this.choicesSelector;
        // Only a non-null included binding gets its r field pointed at this binding.
        if (selectorBinding != null) {
            selectorBinding.r = this;
        }
        ((ChipSelectorView) this.appChoices).setTag(null);
        ((MaterialButton) this.checkbox).setTag(null);
        ((AppCompatImageView) this.iconView).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            // Own flags are checked under the lock, and after that the included selector's C
            // decides the result.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return ((TextValueBinding) this.choicesSelector).C();
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Assigns 32, replacing pending bits; 32 lies in every mask t tests, so the next t
            // rewrites all views and reruns the setup block.
            this.mDirtyFlags = 32L;
        }
        ((TextValueBinding) this.choicesSelector).D();
        M();
    }

    @Override
    public final boolean K(int i, int i2, Object obj) {
        // Case 0 receives a TextValueBinding and case 1 the AppIconPresenter that T registers with
        // W(1, ...); unknown indexes or ids return false and leave the flags alone.
        switch (i) {
            case 0:
                TextValueBinding textValueBinding = (TextValueBinding) obj;
                return markFieldDirty(i2);
            case 1:
                AppIconPresenter appIconPresenter = (AppIconPresenter) obj;
                switch (i2) {
                    case 0:
                        synchronized (this) {
                            this.mDirtyFlags |= 2L;
                        }
                        break;
                    case 131:
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        break;
                    case 199:
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        break;
                    case 268:
                        synchronized (this) {
                            this.mDirtyFlags |= 4;
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        ((TextValueBinding) this.choicesSelector).O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object object) {
        // Any other variable id returns false without touching state, and a non-AppIconPresenter
        // passed for 342 fails the cast.
        if (342 != variableId) {
            return false;
        }
        AppIconPresenter appIconPresenter = (AppIconPresenter) object;
        W(1, appIconPresenter);
        this.pendingHolder = appIconPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        s(342);
        M();
        return true;
    }

    /**
     * Only property id 0 sets bit 1; that bit is outside every mask t tests, so on its own it
     * leads t only to the selector's u call.
     */
    public final boolean markFieldDirty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next t.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppIconPresenter panelViewModel = (AppIconPresenter) this.pendingHolder;
        int buttonVisibility = 0;
        String action;
        ClickHandler clickHandler;
        ValueChangeListener sliderListener;
        int selectorVisibility;
        int mode;
        int layoutVisibility;
        String parameter;
        Drawable appIcon;
        // 0x3e covers bits 2 to 32; when only bit 1 is set, every value takes the defaults of the
        // else branch and no view setter below runs.
        if ((dirtyFlags & 0x3eL) != 0L) {
            ActionSetting appInfo;
            // The parameter is read for bits 2, 16 or 32 (mask 0x32) and is null without a
            // presenter or appInfo.
            if ((dirtyFlags & 0x32L) != 0L && panelViewModel != null && (appInfo = panelViewModel.appInfo) != null) {
                parameter = appInfo.getParameter();
            } else {
                parameter = null;
            }
            boolean isFirstMode = true;
            long handlerFlags = dirtyFlags & 0x22L;
            // Handlers and action are prepared for bits 2 or 32 (mask 0x22); with a null presenter
            // they stay null, so the button and chip listeners are cleared and the action text is
            // set to null.
            if (handlerFlags != 0L) {
                boolean rightButtonsEnabled;
                if (panelViewModel != null) {
                    ActionSetting appInfo2 = panelViewModel.appInfo;
                    action = appInfo2 != null ? appInfo2.getAction() : null;
                    // The choices selector is only shown on API 30 and above.
                    rightButtonsEnabled = Build.VERSION.SDK_INT >= 30;
                    clickHandler = this.mClickHandler;
                    if (clickHandler == null) {
                        // Handlers reach a view only after this branch has set panel to a non-null
                        // presenter, which is why onClick and onIndexSelected read panel without a
                        // null check.
                        clickHandler = new ClickHandler();
                        this.mClickHandler = clickHandler;
                    }
                    clickHandler.panel = panelViewModel;
                    sliderListener = this.mSliderListener;
                    if (sliderListener == null) {
                        sliderListener = new ValueChangeListener();
                        this.mSliderListener = sliderListener;
                    }
                    sliderListener.panel = panelViewModel;
                } else {
                    clickHandler = null;
                    action = null;
                    sliderListener = null;
                    rightButtonsEnabled = false;
                }
                if (handlerFlags != 0L) {
                    if (rightButtonsEnabled) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                if (!rightButtonsEnabled) {
                    selectorVisibility = 8;
                } else {
                    selectorVisibility = 0;
                }
            } else {
                clickHandler = null;
                action = null;
                sliderListener = null;
                selectorVisibility = 0;
            }
            long modeFlags = dirtyFlags & 0x26L;
            // Mode comes from appInfo for bits 2, 4 or 32 (mask 0x26), defaulting to 0. Example:
            // mode 1 gives layoutVisibility 0 (View.VISIBLE) and buttonVisibility 8 (View.GONE),
            // mode 0 gives 8 and 0, and mode 2 gives 8 for both.
            if (modeFlags != 0L) {
                ActionSetting appInfo3;
                if (panelViewModel != null && (appInfo3 = panelViewModel.appInfo) != null) {
                    mode = appInfo3.getMode();
                } else {
                    mode = 0;
                }
                boolean isSecondMode = mode == 1;
                if (mode != 0) {
                    isFirstMode = false;
                }
                if (modeFlags != 0L) {
                    if (isSecondMode) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 0x26L) != 0L) {
                    if (isFirstMode) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (isSecondMode) {
                    layoutVisibility = 0;
                } else {
                    layoutVisibility = 8;
                }
                if (!isFirstMode) {
                    buttonVisibility = 8;
                }
            } else {
                mode = 0;
                layoutVisibility = 0;
            }
            // The icon is read for bits 2, 8 or 32 (mask 0x2a) and is null without a presenter.
            if ((dirtyFlags & 0x2aL) != 0L && panelViewModel != null) {
                appIcon = panelViewModel.icon;
            } else {
                appIcon = null;
            }
        } else {
            appIcon = null;
            parameter = null;
            clickHandler = null;
            action = null;
            sliderListener = null;
            buttonVisibility = 0;
            mode = 0;
            layoutVisibility = 0;
            selectorVisibility = 0;
        }
        // Mode results go to both input layouts, to the chip selector's index, and to the button
        // and image together.
        if ((0x26L & dirtyFlags) != 0) {
            ((TextInputLayout) this.actionsSelector).setVisibility(layoutVisibility);
            ((TextInputLayout) this.actionLayout).setVisibility(layoutVisibility);
            ((ChipSelectorView) this.appChoices).setSelectedIndex(mode);
            ((MaterialButton) this.checkbox).setVisibility(buttonVisibility);
            ((AppCompatImageView) this.iconView).setVisibility(buttonVisibility);
        }
        // Runs only when bit 32 is set: it fills the selector text and the chip items from
        // resources and attaches the watchers that drive the two inverse listeners.
        if ((0x20L & dirtyFlags) != 0) {
            ((TextValueBinding) this.choicesSelector).setDisplayText(this.l.getResources().getString(2131951680));
            ChipSelectorView chipSelectorView = (ChipSelectorView) this.appChoices;
            chipSelectorView.setItems(Arrays.asList(chipSelectorView.getResources().getStringArray(2130903044)));
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, this.primaryTextSync);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, this.secondaryTextSync);
        }
        // Selector visibility, chip listener, button handler and action text change together, only
        // when bit 2 or 32 is set.
        if ((0x22L & dirtyFlags) != 0) {
            ((TextValueBinding) this.choicesSelector).l.setVisibility(selectorVisibility);
            ((ChipSelectorView) this.appChoices).listener = sliderListener;
            ((MaterialButton) this.checkbox).setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.mboundView8, action);
        }
        if ((0x2aL & dirtyFlags) != 0) {
            ((AppCompatImageView) this.iconView).setImageDrawable(appIcon);
        }
        // Bits 2, 16 or 32; property 199 alone refreshes only this first text field.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, parameter);
        }
        ((TextValueBinding) this.choicesSelector).u();
    }

    /**
     * Attached to the button in t; a click is acted on only when appInfo is non-null and
     * isThrottled returns false.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public AppIconPresenter panel;

        @Override
        public final void onClick(View view) {
            AppIconPresenter panelViewModel = this.panel;
            // Ignores repeated clicks within 700 ms.
            if (panelViewModel.appInfo != null && !panelViewModel.state.isThrottled(700L, 0)) {
                panelViewModel.host.host.show();
            }
        }
    }

    /**
     * Chip selector listener; an index equal to the current mode is ignored, so picking the chip
     * already selected neither writes nor dispatches.
     */
    public static final class ValueChangeListener implements IndexListener {
        public AppIconPresenter panel;

        @Override
        public final void onIndexSelected(int value) {
            AppIconPresenter panelViewModel = this.panel;
            ActionSetting appInfo = panelViewModel.appInfo;
            if (appInfo != null && appInfo.getMode() != value) {
                panelViewModel.appInfo.setMode(value);
                // 268 is the property id that K maps to bit 4, which lies in the 0x26 mask driving
                // the mode-dependent views.
                panelViewModel.dispatchUpdate(268);
            }
        }
    }
}
