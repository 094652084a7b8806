/*
 * A dialog form that edits a four-bit mask through four check boxes. bindView seeds the mask from
 * the bundle, attaches one toggle listener per box and syncs the boxes. Each click flips one bit
 * in the shared flags field and redraws all four boxes from it. buildUpdate reports the final mask
 * under key 222. The boxes are redrawn from flags after every change, so flags is the value to
 * read or change.
 */
package app.settings.ui;

import app.ui.binding.CheckBoxGroupBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.formitems.DialogFormItem;
import app.model3.ScreenBase;
import app.util2.Utils2;

public final class FlagsItem extends DialogFormItem {
    /**
     * The mask bits are 0x1 left, 0x2 bottom, 0x4 right and 0x8 top, as wired in bindView. The
     * value survives rebinds of this instance and is replaced only when a bundle is given.
     */
    public int flags;

    public FlagsItem(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, 2131492937, null, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951781);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        CheckBoxGroupBinding binding = (CheckBoxGroupBinding)dataBinding;
        // The current mask is passed as the fallback for key 117, so the existing value is kept
        // when the bundle does not supply one.
        if(bundle != null) {
            this.flags = bundle.getInt(117, this.flags);
        }

        binding.leftCheck.setOnClickListener(new FlagToggleListener(this, binding, 0x1));
        binding.bottomCheck.setOnClickListener(new FlagToggleListener(this, binding, 0x2));
        binding.rightCheck.setOnClickListener(new FlagToggleListener(this, binding, 0x4));
        binding.topCheck.setOnClickListener(new FlagToggleListener(this, binding, 0x8));
        // This syncs once after wiring, so the boxes show the loaded mask before any click.
        this.updateCheckboxes(binding);
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding dataBinding) {
        BundleHolder update = new BundleHolder();
        // The mask is boxed to Integer because the SparseArray stores objects.
        Integer value = this.flags;
        update.attributes.put(222, value);
        return update;
    }

    @Override
    public final int getLayoutId() {
        return 221;
    }

    public final void updateCheckboxes(CheckBoxGroupBinding binding) {
        // When the mask is 0, every box is unchecked without consulting hasFlag. Otherwise each
        // box tests the same bit constant its listener toggles.
        binding.leftCheck.setChecked(this.flags != 0 && Utils2.hasFlag(this.flags, 0x1));
        binding.bottomCheck.setChecked(this.flags != 0 && Utils2.hasFlag(this.flags, 0x2));
        binding.rightCheck.setChecked(this.flags != 0 && Utils2.hasFlag(this.flags, 0x4));
        binding.topCheck.setChecked(this.flags != 0 && Utils2.hasFlag(this.flags, 0x8));
    }

    /**
     * A click handler bound to one bit. It holds the owning item and the binding so a click can
     * change the owner's mask and redraw every box.
     */
    public static final class FlagToggleListener implements View.OnClickListener {
        public final CheckBoxGroupBinding binding;
        public final int borderFlag;
        public final FlagsItem owner;

        public FlagToggleListener(FlagsItem flagsItem, CheckBoxGroupBinding checkBoxGroupBinding, int i) {
            this.owner = flagsItem;
            this.binding = checkBoxGroupBinding;
            this.borderFlag = i;
        }

        @Override
        public final void onClick(View view) {
            // The bit is flipped through Utils2.toggleBits, then all four boxes are re-read from
            // the mask, which overwrites whatever checked state the click itself produced.
            this.owner.flags = Utils2.toggleBits(this.owner.flags, this.borderFlag);
            this.owner.updateCheckboxes(this.binding);
        }
    }
}
