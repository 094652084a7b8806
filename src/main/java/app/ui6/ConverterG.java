package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.binding.FieldSpec;
import app.capture.FieldBinder;
import app.detail.ValueEditor;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.ValueSettingBinding;
import app.ui5.PropertyDelegate;

/**
 * The shrinker's merged overlay screen, built as new ConverterG(kind): kind 2 is stack id 83
 * (AppHelpers.getScreen), 3 is id 86 and 4 id 64 (ObjectFactory.getScreen). Nothing in the
 * program names the view models or layouts of kinds 2 and 3, so they show the stack's plain view.
 * Kind 4 is a variable assignment step's screen: its ValueEditor, bound to layout value_setting,
 * whose two fields edit the variable's name (23) and value (24) through PropertyDelegate.
 */
public final class ConverterG extends BaseFragment {
    public final int kind;
    public ValueEditor viewModel;
    public ValueSettingBinding binding;

    public ConverterG(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 2:
                return 83;
            case 3:
                return 86;
            case 4:
                return 64;
            default:
                throw new IllegalStateException("ConverterG kind " + kind);
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        if (kind == 4 && this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ValueEditor.class);
        }
        return this.viewModel;
    }

    /** Kind 4 binds its form as BindingFragment2 does, then its two fields to the step. */
    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        if (kind != 4) {
            return view;
        }
        this.binding = (ValueSettingBinding) DataBindingUtil.inflate(layoutInflater, com.obrimex.mobile.R.layout.value_setting, viewGroup, false);
        this.binding.O(this.viewLifecycle);
        final ValueEditor vm = (ValueEditor) getViewModel();
        vm.setParameters(attributeBundle);
        this.binding.T(342, vm);
        final FieldBinder binder = FieldBinder.create(super.context);
        binder.bindField(this.binding.nameInput, new FieldSpec(64, 23, FlowUtils.collectTree(vm.item), new PropertyDelegate(4, vm)));
        binder.bindField(this.binding.valueInput, new FieldSpec(64, 24, FlowUtils.collectTree(vm.item), new PropertyDelegate(4, vm)));
        return this.binding.l;
    }

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }
}
