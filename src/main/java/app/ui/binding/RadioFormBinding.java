/*
 * Binds a two-choice form. A radio pair chooses between a finite and an infinite setting, showing
 * either the amount selector or the text input, and two text fields edit the setting's repeat and
 * time-limit strings. The setters for the view model (a BooleanSettingHolder in observable slot 0)
 * and the enabled flag OR bits into dirtyFlags, and the holder's property notifications add more
 * bits. executeBindings snapshots and clears the flags, then touches only the views whose masks
 * match. Edits flow back through the text watchers into the setting, and radio clicks go through
 * ClickCallback ids 1 and 2 to setOption.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import callback.ClickCallback;
import app.capture2.BooleanSettingHolder;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;
import app.node.RepeatableAction;
import view.TextAppearanceHelper;

public final class RadioFormBinding extends InputFieldBinding4 implements ClickCallback.ClickHandler {
    public final ConstraintLayout root;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextInputEditText titleEdit;
    /**
     * Inverse binding for titleEdit that copies the edited text into the setting's repeat value.
     * The write is skipped when the text already equals that value, so text set from the model
     * does not cause a redundant write back.
     */
    public final InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(titleEdit);
            BooleanSettingHolder wrapper = mViewModel;
            if (wrapper != null) {
                RepeatableAction item = wrapper.setting;
                if (item != null && !Objects.equals(item.getRepeat(), newValue)) {
                    wrapper.setting.setRepeat(newValue);
                }
            }
        }
    };
    public final TextInputEditText subtitleEdit;
    /**
     * Same pattern for subtitleEdit, writing into the setting's time limit. It does nothing while
     * there is no holder or setting.
     */
    public final InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(subtitleEdit);
            BooleanSettingHolder wrapper = mViewModel;
            if (wrapper != null) {
                RepeatableAction item = wrapper.setting;
                if (item != null && !Objects.equals(item.getTimeLimit(), newValue)) {
                    wrapper.setting.setTimeLimit(newValue);
                }
            }
        }
    };
    public final ClickCallback firstClick;
    public final ClickCallback secondClick;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 32.
     */
    public long dirtyFlags = -1L;

    public RadioFormBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are located. radioTitle and radioGroup come only from sViewsWithIds, at
        // indices 7 and 8, and are kept as locals because nothing here binds them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RadioFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AmountInputView) bindings[3], (TextInputLayout) bindings[5]);
        AppCompatTextView radioTitle = (AppCompatTextView) bindings[7];
        RadioGroup radioGroup = (RadioGroup) bindings[8];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstRadio = (RadioButton) bindings[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (RadioButton) bindings[2];
        this.secondRadio.setTag(null);
        this.titleEdit = (TextInputEditText) bindings[4];
        this.titleEdit.setTag(null);
        this.subtitleEdit = (TextInputEditText) bindings[6];
        this.subtitleEdit.setTag(null);
        this.selector.setTag(null);
        this.inputLayout.setTag(null);
        this.setRootTag(root);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on to tell the two radios apart.
        this.firstClick = new ClickCallback(this, 1);
        this.secondClick = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit, and every mask tested in executeBindings includes it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 342 is the view model and 280 the enabled flag. The setters pass the same ids to
        // notifyPropertyChanged.
        if (342 == variableId) {
            this.setViewModel((BooleanSettingHolder) variable);
            return true;
        }
        if (280 == variableId) {
            this.setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(280);
        this.requestRebind();
    }

    @Override
    public void setViewModel(BooleanSettingHolder viewModel) {
        // Registers the holder in slot 0, so its property changes arrive in onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(342);
        this.requestRebind();
    }

    private boolean onChangeViewModel(BooleanSettingHolder viewModel, int fieldId) {
        // Maps holder property ids to bits: 0 for the whole object (1), 140 for the infinite state
        // (4), 244 for the repeat text (8) and 316 for the time-limit text (16). Unknown ids
        // return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 140:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 244:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 316:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((BooleanSettingHolder) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BooleanSettingHolder viewModel = this.mViewModel;
        Boolean enabled = this.mEnabled;
        String viewModelTitle = null;
        int firstRadioHidden = 0;
        int secondRadioHidden = 0;
        String viewModelSubtitle = null;
        boolean isFirstTrue = false;
        int visibility = 0;
        boolean isSecondTrue = false;

        // 61 is the union of the holder-related masks, so this block is skipped when only enabled
        // changed (flags 2).
        if ((61L & dirtyFlags) != 0L) {
            long title;
            // Radio state under mask 37. An infinite setting checks the second radio, hides the
            // selector (8) and shows the input layout (0). A finite setting, or a missing holder
            // or setting, does the opposite, because isSecondTrue stays false.
            if ((37L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    RepeatableAction setting = viewModel.setting;
                    if (setting != null) {
                        isSecondTrue = setting.isInfinite();
                    }
                }
                if ((37L & dirtyFlags) != 0L) {
                    title = isSecondTrue ? 640L : 320L;
                    dirtyFlags |= title;
                }
                secondRadioHidden = isSecondTrue ? 8 : 0;
                firstRadioHidden = isSecondTrue ? 0 : 8;
                isFirstTrue = !isSecondTrue;
            }
            if ((41L & dirtyFlags) != 0L && viewModel != null) {
                RepeatableAction setting = viewModel.setting;
                // A missing setting yields null, which clears the title field. The same holds for
                // the subtitle below.
                viewModelTitle = setting != null ? setting.getRepeat() : null;
            }
            if ((49L & dirtyFlags) != 0L && viewModel != null) {
                RepeatableAction setting = viewModel.setting;
                viewModelSubtitle = setting != null ? setting.getTimeLimit() : null;
            }
        }
        // Root visibility follows the enabled flag under mask 34: true gives 0 (VISIBLE) and false
        // gives 8 (GONE).
        if ((34L & dirtyFlags) != 0L) {
            boolean enabledNull = enabled == null;
            if ((34L & dirtyFlags) != 0L) {
                long enabledMask = enabledNull ? 2048L : 1024L;
                dirtyFlags |= enabledMask;
            }
            // A missing value counts as visible
            boolean shown = enabledNull || enabled;
            if ((34L & dirtyFlags) != 0L) {
                long visMask = shown ? 8192L : 4096L;
                dirtyFlags |= visMask;
            }
            visibility = shown ? 0 : 8;
        }

        if ((34L & dirtyFlags) != 0L) {
            this.root.setVisibility(visibility);
        }
        if ((37L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, isFirstTrue);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, isSecondTrue);
            this.selector.setVisibility(secondRadioHidden);
            this.inputLayout.setVisibility(firstRadioHidden);
        }
        // Click listeners, text watchers and the selector's text appearance are attached only on a
        // full rebind: once after construction, or again after invalidateAll.
        if ((dirtyFlags & 32L) != 0L) {
            this.firstRadio.setOnClickListener(this.firstClick);
            this.secondRadio.setOnClickListener(this.secondClick);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.subtitleEdit, null, null, null, this.subtitleWatcher);
            TextAppearanceHelper.setTextAppearance(this.selector, 2131952235);
        }
        if ((41L & dirtyFlags) != 0L) {
            // Setting the text fires the watcher, whose equality check stops it from writing the
            // same value back.
            TextViewBindingAdapter.setText(this.titleEdit, viewModelTitle);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleEdit, viewModelSubtitle);
        }
    }

    @Override
    public void _internalCallbackOnClick(int viewId) {
        // Id 1 (first radio) sets the option to false and id 2 (second radio) sets it to true.
        // Other ids, or a missing holder, do nothing.
        if (viewId != 1) {
            if (viewId == 2) {
                BooleanSettingHolder viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.setOption(true);
                }
            }
        } else {
            BooleanSettingHolder viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.setOption(false);
            }
        }
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // radioTitle and radioGroup have no binding expressions, so they are found by id only.
        sViewsWithIds.put(R.id.radioTitle, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
    }
}
