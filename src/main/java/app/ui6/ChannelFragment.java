/*
 * Provides a BindingBase screen backed by a lazily created NameEditor, titled from the view
 * model's run mode. createView lets the base class build the view, recovers the binding attached
 * to it and, through the shared FieldBinder, binds the header states and two custom fields to the
 * view model's values.
 */
package app.ui6;

import app.binding.FieldSpec;
import app.capture.FieldBinder;
import app.ui.binding.CustomRowBinding;
import app.ui5.PropertyDelegate;
import app.factory2.ViewModelFactory;
import app.model7.RunMode;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import util.StringUtil;
import app.detail.NameEditor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.Locale;

public final class ChannelFragment extends BindingBase {

    public NameEditor viewModel;

    public ChannelFragment(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, 2131493063, container, false);
    }

    @Override
    public final String getTitle() {
        if(this.viewModel == null) {
            return null;
        }
        // NORMAL mode passes an opening parenthesis and the target to StringUtil.concat and
        // appends a closing one; DETECTION mode loads a string through the context, and any other
        // mode gives no title.
        if(this.viewModel.value.getRunMode() == RunMode.NORMAL) {
            Locale locale = Locale.US;
            return StringUtil.concat("(", this.viewModel.value.getTarget()) + ")";
        } else if(this.viewModel.value.getRunMode() == RunMode.DETECTION) {
            return this.context != null ? this.context.getString(2131953000) : null;
        }
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 154;
    }

    @Override
    public final ScreenBase getViewModel() {
        // Created once on first request and reused afterwards.
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, NameEditor.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        // Dereferences viewModel before the null check below, so the view model must already
        // exist here.
        java.util.Objects.requireNonNull(this.viewModel);
        FieldBinder binder = FieldBinder.getInstance(this.context);
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CustomRowBinding binding = (CustomRowBinding) ViewDataBinding.getBinding(view);
        NameEditor vm = this.viewModel;
        // Without an attached binding or a view model the view is returned unbound.
        if(binding == null || vm == null) {
            return view;
        }
        // Five header states are bound to vm.value under 154, the same number getLayoutId returns.
        binder.bindStates(binding.headerView, new int[]{15, 16, 17, 18, 19}, 154, vm.value, true);
        // Both field specs pair 154 with a field index, the tree collected from vm.extraValue and
        // a PropertyDelegate over vm; the icon takes flags 5 and 8, the tag only 5.
        FieldSpec icon = new FieldSpec(154, 8, FlowUtils.collectTree(vm.extraValue), new PropertyDelegate(3, vm));
        icon.addFlag(5);
        icon.addFlag(8);
        binder.bindField(binding.customOne, icon);
        FieldSpec tag = new FieldSpec(154, 12, FlowUtils.collectTree(vm.extraValue), new PropertyDelegate(3, vm));
        tag.addFlag(5);
        binder.bindField(binding.customTwo, tag);
        return view;
    }

}
