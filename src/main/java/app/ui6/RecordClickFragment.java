package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.binding.FieldSpec;
import app.capture.FieldBinder;
import app.detail.RecordChoicePresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.RecordClickBinding;
import app.ui5.TypedValueBinding;

/**
 * The screen of a record click step (action type 17, screen 62): its advanced text, repeat, delay,
 * wait between, random and speed fields, bound to a RecordChoicePresenter and written to the step
 * through TypedValueBinding kind 2. The binding is cached until setHeaderView.
 */
public final class RecordClickFragment extends BindingFragment2
{
    public RecordChoicePresenter viewModel;
    public RecordClickBinding binding;

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (RecordClickBinding) DataBindingUtil.inflate(layoutInflater, com.obrimex.mobile.R.layout.record_click, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        final RecordChoicePresenter vm = this.viewModel;
        final FieldBinder binder = FieldBinder.create(super.context);
        bind(binder, this.binding.advancedTextInput, 23, vm);
        bind(binder, this.binding.repeatInput, 6, vm);
        bind(binder, this.binding.delayInput, 9, vm);
        bind(binder, this.binding.waitBetweenInput, 10, vm);
        bind(binder, this.binding.randomInput, 11, vm);
        bind(binder, this.binding.speedInput, 12, vm);
        return view;
    }

    private static void bind(final FieldBinder binder, final View field, final int id, final RecordChoicePresenter vm) {
        binder.bindField(field, new FieldSpec(62, id, FlowUtils.collectTree(vm.selectedItem), new TypedValueBinding(vm, 2)));
    }

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final int getLayoutId() {
        return 62;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, RecordChoicePresenter.class);
        }
        return this.viewModel;
    }
}
