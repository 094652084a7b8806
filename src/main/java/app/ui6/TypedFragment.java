/*
 * One fragment class serves three screens, chosen by a fixed type passed to the constructor. Each
 * override switches on type to pick the binding layout, layout id and view-model class: 0 gives
 * CheckBoxLayoutBinding with ValueLabelViewModel, 1 gives PanelBinding with TextItemHolder, and
 * any other value gives AbstractFormBinding with ObjectPresenter. After
 * BindingFragment2.createView, types 0 and 2 attach a FieldBinder handler to the binding's
 * inputLayout.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.capture.FieldBinder;
import app.detail.ObjectPresenter;
import app.detail.TextItemHolder;
import app.detail.ValueLabelViewModel;
import app.factory2.ViewModelFactory;
import app.model3.ItemScreen;
import app.model3.ScreenBase;
import app.ui.binding.CheckBoxLayoutBinding;
import app.ui.binding.AbstractFormBinding;
import app.ui.binding.PanelBinding;
import app.binding.FieldSpec;
import app.ui5.PropertyDelegate;
import app.ui5.TextPropertyAccessor;

public final class TypedFragment extends BindingFragment2
{
    /**
     * Declared as ItemScreen and cast per type. The casts hold because type never changes, so only
     * one kind of model is ever stored.
     */
    public ItemScreen viewModel;
    public ViewDataBinding binding;
    public final int type;

    public TypedFragment(final int type) {
        super();
        this.type = type;
    }

    /**
     * Inflates this type's layout on the first call and returns the cached binding after that. For
     * example, type 1 inflates the PanelBinding once, and later calls return that same instance.
     */
    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                if ((CheckBoxLayoutBinding)this.binding == null) {
                    this.binding = (CheckBoxLayoutBinding) DataBindingUtil.inflate(layoutInflater, 2131493010, viewGroup, false);
                }
                return (CheckBoxLayoutBinding)this.binding;
            }
            case 1: {
                if ((PanelBinding)this.binding == null) {
                    this.binding = (PanelBinding) DataBindingUtil.inflate(layoutInflater, 2131493034, viewGroup, false);
                }
                return (PanelBinding)this.binding;
            }
            // Every type other than 0 and 1 lands here, including 2 and negative values.
            default: {
                if ((AbstractFormBinding)this.binding == null) {
                    this.binding = (AbstractFormBinding) DataBindingUtil.inflate(layoutInflater, 2131493068, viewGroup, false);
                }
                return (AbstractFormBinding)this.binding;
            }
        }
    }

    /**
     * All branches call the superclass and then drop the model and binding, so the next createView
     * builds new ones.
     */
    @Override
    public final void setHeaderView(final View view) {
        switch (this.type) {
            case 0: {
                super.setHeaderView(view);
                this.viewModel = null;
                this.binding = null;
                return;
            }
            case 1: {
                super.setHeaderView(view);
                this.viewModel = null;
                this.binding = null;
                return;
            }
            default: {
                super.setHeaderView(view);
                this.viewModel = null;
                this.binding = null;
                return;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        // Type 0 gives 61, type 1 gives 85, and any other value gives 63. createView passes the
        // same 61 or 63 as FieldSpec's first argument.
        switch (this.type) {
            case 0: {
                return 61;
            }
            case 1: {
                return 85;
            }
            default: {
                return 63;
            }
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        switch (this.type) {
            case 0: {
                if ((ValueLabelViewModel)this.viewModel == null) {
                    this.viewModel = (ItemScreen)new ViewModelFactory().create(this, (Class<ValueLabelViewModel>)ValueLabelViewModel.class);
                }
                return (ValueLabelViewModel)this.viewModel;
            }
            case 1: {
                if ((TextItemHolder)this.viewModel == null) {
                    this.viewModel = (ItemScreen)new ViewModelFactory().create(this, (Class<TextItemHolder>)TextItemHolder.class);
                }
                return (TextItemHolder)this.viewModel;
            }
            default: {
                if ((ObjectPresenter)this.viewModel == null) {
                    this.viewModel = (ItemScreen)new ViewModelFactory().create(this, (Class<ObjectPresenter>)ObjectPresenter.class);
                }
                return (ObjectPresenter)this.viewModel;
            }
        }
    }

    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {

        // Only types 0 and 2 get a field handler. Type 3, for example, shares type 2's binding and
        // model but takes the plain default path.
        switch (this.type) {
            case 0: {
                View view = super.createView(layoutInflater, viewGroup, attributeBundle);
                final FieldBinder instance2 = FieldBinder.create(super.context);
                final CheckBoxLayoutBinding checkBoxLayoutBinding = (CheckBoxLayoutBinding)this.binding;
                final ValueLabelViewModel valueLabelViewModel = (ValueLabelViewModel)this.viewModel;
                if (checkBoxLayoutBinding != null && valueLabelViewModel != null) {
                    // FieldSpec gets the layout id, 24, the tree collected from the model's value,
                    // and a PropertyDelegate on the model. Type 2 below uses its declaration and a
                    // TextPropertyAccessor instead.
                    final FieldSpec fieldControl2 = new FieldSpec(61, 24, FlowUtils.collectTree(valueLabelViewModel.value), new PropertyDelegate(1, valueLabelViewModel));
                    fieldControl2.setFlags(11);
                    instance2.setClickListener(checkBoxLayoutBinding.inputLayout, fieldControl2);
                }
                return view;
            }
            case 2: {
                View view = super.createView(layoutInflater, viewGroup, attributeBundle);
                final FieldBinder instance = FieldBinder.create(super.context);
                final AbstractFormBinding objectBinding = (AbstractFormBinding)this.binding;
                final ObjectPresenter objectPresenter = (ObjectPresenter)this.viewModel;
                if (objectBinding != null && objectPresenter != null) {
                    final FieldSpec fieldControl = new FieldSpec(63, 24, FlowUtils.collectTree(objectPresenter.declaration), new TextPropertyAccessor(4, objectPresenter));
                    fieldControl.setFlags(11);
                    instance.setClickListener(objectBinding.inputLayout, fieldControl);
                }
                return view;
            }
            default: {
                return super.createView(layoutInflater, viewGroup, attributeBundle);
            }
        }
    }
}
