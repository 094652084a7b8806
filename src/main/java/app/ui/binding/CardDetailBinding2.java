package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.detail.FieldListScreen;
import app.ui3.BindingUtils;
import callbacks.ChangeCallback;
import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.ActionSheetView;
import com.obrimex.mobile.customview.ControlView;

/**
 * The binding of layout/rkfycsngjrvylagtqljqpqxrsmjipono (ProfileFragment2's DialogBinding): the view
 * model's content, rows, selection and two flags shown on the editor, picker and check boxes, and
 * written back through the six listeners the mapper attaches.
 */
public class CardDetailBinding2 extends DialogBinding {
    /** Slot 10 is the included field block (layout 56, ah_barscan), as in the button field (121). */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    static {
        sIncludes.setIncludes(0, new String[]{"qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj"}, new int[]{10}, new int[]{com.obrimex.mobile.R.layout.ah_barscan});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final AppCompatTextView titleText;
    public final ListContainerBinding3 commonBar;
    public final ActionSheetView selectorView;
    public final ControlView controlView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatCheckBox optionOneCheckBox;
    public final AppCompatCheckBox optionTwoCheckBox;
    public final MaterialButton tertiaryButton;
    public final MaterialButton actionButton;
    private final androidx.databinding.ViewDataBinding inc_commonBar;
    public NoteTextListener noteTextListener;
    public ItemSelectedListener itemSelectedListener;
    public IndexChangedListener indexChangedListener;
    public ListChangedListener listChangedListener;
    public OptionOneListener optionOneListener;
    public OptionTwoListener optionTwoListener;

    public CardDetailBinding2(DataBindingComponent component, View root, AppCompatTextView titleText, ListContainerBinding3 commonBar, ActionSheetView selectorView, ControlView controlView, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatCheckBox optionOneCheckBox, AppCompatCheckBox optionTwoCheckBox, MaterialButton tertiaryButton, MaterialButton actionButton) {
        super(component, root, titleText, commonBar, selectorView, controlView, primaryButton, secondaryButton, optionOneCheckBox, optionTwoCheckBox, tertiaryButton, actionButton);
        this.titleText = titleText;
        this.commonBar = commonBar;
        this.selectorView = selectorView;
        this.controlView = controlView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.optionOneCheckBox = optionOneCheckBox;
        this.optionTwoCheckBox = optionTwoCheckBox;
        this.tertiaryButton = tertiaryButton;
        this.actionButton = actionButton;
        this.inc_commonBar = commonBar;
    }

    @Override
    public void setViewModel(FieldListScreen value) {
        this.mViewModel = value;
        updateRegistration(0, value);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        if (inc_commonBar != null) {
            inc_commonBar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (inc_commonBar != null && inc_commonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setViewModel((FieldListScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 145)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FieldListScreen model = mViewModel;
        if ((dirtyFlags & 0x3L) != 0L && model != null) {
            if (model.content != null && !model.content.contentEquals(selectorView.editText.getText())) {
                selectorView.editText.setText(model.content);
            }
            BindingUtils.setPickerItems(controlView, model.items);
            controlView.setSelectedIndex(model.selectedIndex);
            controlView.setSelectedItem(model.focusedRow);
            CompoundButtonBindingAdapter.setChecked(optionOneCheckBox, model.editing);
            CompoundButtonBindingAdapter.setChecked(optionTwoCheckBox, model.toggled);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            selectorView.textChangeListener = noteTextListener;
            controlView.selectionListener = itemSelectedListener;
            controlView.indexListener = indexChangedListener;
            controlView.selectionCountListener = listChangedListener;
            CompoundButtonBindingAdapter.setListeners(optionOneCheckBox, optionOneListener);
            CompoundButtonBindingAdapter.setListeners(optionTwoCheckBox, optionTwoListener);
        }
        if (inc_commonBar != null) {
            executeBindingsOn(inc_commonBar);
        }
    }

    /** The editor's text to the model's content. */
    public static final class NoteTextListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public NoteTextListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.setContent(String.valueOf(binding.selectorView.editText.getText()));
            }
        }
    }

    /** The picker's selected row to the model's focused row. */
    public static final class ItemSelectedListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public ItemSelectedListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.setFocusedRow(binding.controlView.selectedItem);
            }
        }
    }

    /** The picker's selected index to the model. */
    public static final class IndexChangedListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public IndexChangedListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.setSelectedIndex(binding.controlView.selectedIndex);
            }
        }
    }

    /** The picker's checked rows to the model's rows. */
    public static final class ListChangedListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public ListChangedListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.setRows(binding.controlView.selectedList);
            }
        }
    }

    /** The first check box to the model's editing flag. */
    public static final class OptionOneListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public OptionOneListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.editing = binding.optionOneCheckBox.isChecked();
            }
        }
    }

    /** The second check box to the model's toggled flag. */
    public static final class OptionTwoListener implements ChangeCallback {
        public final CardDetailBinding2 binding;

        public OptionTwoListener(CardDetailBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            FieldListScreen model = binding.mViewModel;
            if (model != null) {
                model.toggled = binding.optionTwoCheckBox.isChecked();
            }
        }
    }
}
