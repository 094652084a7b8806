/*
 * Provides a BindingBase screen backed by a lazily created ItemHolder, whose Action item supplies
 * both the title and the data behind a single icon field. After the base class builds the view,
 * createView looks up the binding attached to it and binds the left icon through the shared
 * FieldBinder.
 */
package app.ui6;

import app.binding.FieldSpec;
import app.capture.FieldBinder;
import app.ui.binding.CheckBoxRowBinding;
import app.ui5.TypedValueBinding;
import app.factory2.ViewModelFactory;
import app.action.Action;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.detail.ItemHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class ChartFragment2 extends BindingBase {

    public ItemHolder viewModel;

    public ChartFragment2(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, 2131493070, container, false);
    }

    @Override
    public final String getTitle() {
        Action item = this.viewModel.item;
        // The item's description, or null when the view model holds no item.
        return item == null ? null : item.getDescription();
    }

    @Override
    public final int getLayoutId() {
        return 153;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ItemHolder.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        FieldBinder binder = FieldBinder.getInstance(this.context);
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CheckBoxRowBinding binding = (CheckBoxRowBinding) ViewDataBinding.getBinding(view);
        ItemHolder vm = this.viewModel;
        // The view is returned unbound when it carries no binding or the view model has not been
        // created.
        if(binding == null || vm == null) {
            return view;
        }
        // The spec pairs 153, the value getLayoutId returns, with field index 10, the tree
        // collected from vm.item and a TypedValueBinding over vm.
        FieldSpec icon = new FieldSpec(153, 10, FlowUtils.collectTree(vm.item), new TypedValueBinding(vm, 4));
        icon.addFlag(5);
        icon.addFlag(8);
        binder.bindField(binding.leftIcon, icon);
        return view;
    }

}
