package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setup.DevicePage;

/**
 * The binding of layout/xndauthbrtiatpuxqrkby (fragment_choice), the setup wizard's device page:
 * the first group picks what the app runs on (its buttons in order: a phone or tablet, an
 * emulator), the second, shown for a phone only, whether it is a Xiaomi phone (yes, no). A check
 * writes the choice to the page, whose change (property 0) rebinds both groups.
 */
public class SettingsFormBinding extends RadioChoiceBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 page replaced or changed, 0x2 full rebind. */
    public long mDirtyFlags = -1L;

    public SettingsFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (RadioGroup) bindings[2], (AppCompatTextView) bindings[3],
                (RadioGroup) bindings[4]);
        ((View) bindings[0]).setTag(null);
        textView.setTag(null);
        optionGroup.setTag(null);
        label.setTag(null);
        secondaryGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            bindChoice((DevicePage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void bindChoice(DevicePage selection) {
        updateRegistration(0, selection);
        this.mSelection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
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
        DevicePage page = mSelection;
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        int type = page != null ? page.getDeviceType() : 0;
        // The listeners are taken off while the groups show the page, so showing it writes nothing back.
        optionGroup.setOnCheckedChangeListener(null);
        secondaryGroup.setOnCheckedChangeListener(null);
        check(optionGroup, type);
        check(secondaryGroup, page != null && page.isXiaomi() ? 0 : 1);
        label.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        secondaryGroup.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (page != null) {
            optionGroup.setOnCheckedChangeListener((group, id) -> page.setDeviceType(group.indexOfChild(group.findViewById(id))));
            secondaryGroup.setOnCheckedChangeListener((group, id) -> page.setXiaomi(group.indexOfChild(group.findViewById(id)) == 0));
        }
    }

    /** Checks the group's button at index, if it has one. */
    static void check(RadioGroup group, int index) {
        if (index >= 0 && index < group.getChildCount() && group.getCheckedRadioButtonId() != group.getChildAt(index).getId()) {
            group.check(group.getChildAt(index).getId());
        }
    }
}
