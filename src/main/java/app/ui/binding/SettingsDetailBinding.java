/*
 * Binds a WhiteBalanceOperation view model to a settings form of three check boxes, a progress
 * indicator and two text fields. Six inverse listeners copy user edits straight into the model's
 * public fields. Only the auto-save box also sends a property change (field 175), because its
 * value decides whether the two text layouts are shown. K turns that notification, or a replaced
 * model, into dirty bits. executeBindings then writes model values back to the views, touching
 * only the groups whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.WhiteBalanceOperation;
import app.widget.BaseProgressView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.ProgressIndicator;

public final class SettingsDetailBinding extends StatefulBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies the reminder check box into model.reminder. It sends no notification, so nothing else
     * rebinds.
     */
    public final InverseBindingListener reminderListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            StatefulBinding binding = SettingsDetailBinding.this;
            boolean checked = ((AppCompatCheckBox) binding.reminderCheck).isChecked();
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null) {
                viewModel.reminder = checked;
            }
        }
    };
    /**
     * Copies the auto-save check box into model.checked. It writes and notifies field 175 only on
     * a real change, so a rebind that sets the box to the model's own value sends no further
     * notification.
     */
    public final InverseBindingListener sender = new InverseBindingListener() {
        @Override
        public final void onChange() {
            StatefulBinding binding = SettingsDetailBinding.this;
            boolean checked = ((AppCompatCheckBox) binding.autoSaveCheck).isChecked();
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null && viewModel.checked != checked) {
                viewModel.checked = checked;
                viewModel.notifyFieldChanged(175);
            }
        }
    };
    /**
     * Copies the progress indicator's value into model.width. The indicator reaches this listener
     * through its valueChangeListener field, which executeBindings assigns.
     */
    public final InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            StatefulBinding binding = SettingsDetailBinding.this;
            int progress = ((ProgressIndicator) binding.progressView).getProgressValue();
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null) {
                viewModel.width = progress;
            }
        }
    };
    /**
     * Copies the sync check box into model.reversed.
     */
    public final InverseBindingListener syncListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            StatefulBinding binding = SettingsDetailBinding.this;
            boolean checked = ((AppCompatCheckBox) binding.syncCheck).isChecked();
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null) {
                viewModel.reversed = checked;
            }
        }
    };
    /**
     * Copies the title text into model.offsetX on every text change.
     */
    public final InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsDetailBinding binding = SettingsDetailBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.titleInput);
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null) {
                viewModel.offsetX = text;
            }
        }
    };
    /**
     * Copies the note text into model.offsetY on every text change.
     */
    public final InverseBindingListener content = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsDetailBinding binding = SettingsDetailBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.noteInput);
            WhiteBalanceOperation viewModel = (WhiteBalanceOperation) binding.viewModel;
            if (viewModel != null) {
                viewModel.offsetY = text;
            }
        }
    };
    // Bit 1: view model replaced, bit 2: its "checked" property changed, bit 4: full rebind.
    public long mDirtyFlags = -1L;
    public final TextInputEditText titleInput;
    public final TextInputEditText noteInput;

    static {
        // One view, found by its id, fills slot 9 of the 10 mapped slots.
        sViewsWithIds.put(2131296360, 9);
    }

    public SettingsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SettingsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 and 7 go to the base class's check boxes, progress indicator and text
        // layouts; slots 6 and 8 hold the two text fields kept here.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[4],
                (TextInputLayout) bindings[5], (TextInputLayout) bindings[7],
                (ProgressIndicator) bindings[3], (AppCompatCheckBox) bindings[1]);
        ((AppCompatCheckBox) reminderCheck).setTag(null);
        ((AppCompatCheckBox) autoSaveCheck).setTag(null);
        ((TextInputLayout) titleLayout).setTag(null);
        ((TextInputLayout) noteLayout).setTag(null);
        ((ProgressIndicator) progressView).setTag(null);
        ((AppCompatCheckBox) syncCheck).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        titleInput = (TextInputEditText) bindings[6];
        titleInput.setTag(null);
        noteInput = (TextInputEditText) bindings[8];
        noteInput.setTag(null);
        setRootTag(root);
        // Starts with a full rebind (bit 4), which installs every listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 5 and 7 masks and is the listener mask itself, so a full
            // rebind refreshes every view and reinstalls the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 175) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only id 342 is accepted. The model is registered as slot 0 so that its notifications
        // reach K.
        if (342 == variableId) {
            WhiteBalanceOperation whiteBalanceOperation = (WhiteBalanceOperation) variable;
            updateRegistration(0, whiteBalanceOperation);
            this.viewModel = whiteBalanceOperation;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(342);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WhiteBalanceOperation viewModel = (WhiteBalanceOperation) this.viewModel;
        String noteText = null;
        long viewModelFlags = dirtyFlags & 7L;
        boolean reversed;
        String titleText;
        boolean checked;
        int width;
        boolean reminder;
        int layoutVisibility;
        if (viewModelFlags != 0L) {
            String offsetX;
            // Mask 5 leaves out bit 2, so a change to auto-save alone does not reread or rewrite
            // the text fields and the other boxes, and text being typed is not reset.
            if ((dirtyFlags & 5L) != 0L && viewModel != null) {
                noteText = viewModel.offsetY;
                offsetX = viewModel.offsetX;
                reminder = viewModel.reminder;
                reversed = viewModel.reversed;
                width = viewModel.width;
            } else {
                offsetX = null;
                reminder = false;
                width = 0;
                reversed = false;
            }
            // checked is read under any dirty bit, because it feeds both the auto-save box and the
            // visibility of the layouts.
            if (viewModel != null) {
                checked = viewModel.checked;
            } else {
                checked = false;
            }
            if (viewModelFlags != 0L) {
                // Bit 16 or 8 records which visibility branch was taken.
                dirtyFlags |= checked ? 16L : 8L;
            }
            titleText = offsetX;
            // Example: the user ticks auto-save; sender sets checked to true and notifies field
            // 175, and K sets bit 2. This pass, under mask 7, gives visibility 0, so both text
            // layouts appear. Unticking gives 8 and hides them.
            layoutVisibility = checked ? 0 : 8;
        } else {
            titleText = null;
            width = 0;
            checked = false;
            layoutVisibility = 0;
            reminder = false;
            reversed = false;
        }
        if ((5L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) reminderCheck, reminder);
            BaseProgressView progress = (ProgressIndicator) progressView;
            // The progress bar is written only when the indicator reports a different value and
            // its inner bar exists.
            if (progress.getProgressValue() != width) {
                ProgressBar progressBar = progress.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(width);
                }
            }
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) syncCheck, reversed);
            TextViewBindingAdapter.setText(titleInput, titleText);
            TextViewBindingAdapter.setText(noteInput, noteText);
        }
        // Listeners are installed only on a full rebind. The progress listener is assigned
        // directly to the indicator's field.
        if ((4L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners((AppCompatCheckBox) reminderCheck, reminderListener);
            CompoundButtonBindingAdapter.setListeners((AppCompatCheckBox) autoSaveCheck, sender);
            ((ProgressIndicator) progressView).valueChangeListener = progressListener;
            CompoundButtonBindingAdapter.setListeners((AppCompatCheckBox) syncCheck, syncListener);
            TextViewBindingAdapter.setTextWatcher(titleInput, switchListener);
            TextViewBindingAdapter.setTextWatcher(noteInput, content);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Under any dirty bit, the auto-save box and both layouts follow checked. With no
            // model, checked is false, so the layouts are hidden.
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) autoSaveCheck, checked);
            ((TextInputLayout) titleLayout).setVisibility(layoutVisibility);
            ((TextInputLayout) noteLayout).setVisibility(layoutVisibility);
        }
    }
}
