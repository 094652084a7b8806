/*
 * Binds the views of a layout inflated from a ViewStub to an ItemScreen through a FieldBinder,
 * with the kind given at construction selecting the layout. Kind 0 binds a text input, kind 1 a
 * check box, and any other kind binds two spinners plus an options group. The ItemScreen is cast
 * to ConditionRouter for the first two kinds and to SubEditorPresenter otherwise.
 */
package app.capture;

import app.attributes.ClassDescriptor;
import app.attributes.FlowUtils;
import app.binding.FieldSpec;
import app.detail.ConditionRouter;
import app.detail.SubEditorPresenter;
import app.input.EditTextValue;
import app.model3.ItemScreen;
import app.ui.binding.CheckBoxFormBinding;
import app.ui.binding.OptionsBaseBinding;
import app.ui.binding.TextInputBinding;
import app.ui5.PropertyDelegate;
import app.ui5.ReferenceValueBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

public final class DetailInflateListener implements ViewStub.OnInflateListener {

    public final int kind;
    public final FieldBinder owner;
    public final ItemScreen data;

    public DetailInflateListener(FieldBinder fieldBinder, ItemScreen data, int kind) {
        this.kind = kind;
        this.owner = fieldBinder;
        this.data = data;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        ItemScreen itemScreen = this.data;
        FieldBinder fieldBinder = this.owner;
        switch (this.kind) {
            case 0:
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TextInputBinding binding = (TextInputBinding) ViewDataBinding.getBinding(view);
                if (binding != null) {
                    ConditionRouter changeCountAction = (ConditionRouter) itemScreen;
                    TextInputLayout textInputLayout = binding.textInputLayout;
                    EditText editText = textInputLayout.getEditText();

                    // The text field's value is read and written through an EditTextValue that
                    // wraps the layout's EditText, whereas the check box branch uses a
                    // ReferenceValueBinding on the router.
                    EditTextValue watcher = new EditTextValue(editText);

                    FieldSpec spec = FieldSpec.of(69, changeCountAction, watcher);
                    spec.addFlag(11);
                    fieldBinder.bindField(textInputLayout, spec);
                    return;
                }
                return;
            case 1:
                DataBinderMapperImpl mapper2 = DataBindingUtil.sMapper;
                CheckBoxFormBinding binding2 = (CheckBoxFormBinding) ViewDataBinding.getBinding(view);
                // Without a binding already attached to the view, nothing is bound.
                if (binding2 != null) {
                    ConditionRouter router = (ConditionRouter) itemScreen;
                    FieldSpec checkSpec = FieldSpec.of(74, router, new ReferenceValueBinding(router));
                    checkSpec.addFlag(11);
                    fieldBinder.bindField(binding2.fieldLayout, checkSpec);
                    return;
                }
                return;
            default:
                // Here the binding is created from the view with bind instead of being looked up.
                OptionsBaseBinding spinnerBinding = (OptionsBaseBinding) DataBindingUtil.bind(view);
                if (spinnerBinding != null) {

                    SubEditorPresenter optionsPresenter = (SubEditorPresenter) itemScreen;

                    // Both spinners use field 76, with sub-ids 15 and 16. The tree is collected
                    // and a delegate is made once per spinner, so each FieldSpec gets the result
                    // of its own call.
                    ClassDescriptor descriptor = FlowUtils.collectTree(optionsPresenter.node);
                    PropertyDelegate delegate = new PropertyDelegate(2, optionsPresenter);
                    FieldSpec optionSpinnerBind = new FieldSpec(76, 15, descriptor, delegate);
                    optionSpinnerBind.addFlag(5);
                    // Only the first spinner also gets flag 8.
                    optionSpinnerBind.addFlag(8);
                    fieldBinder.bindField(spinnerBinding.spinnerThree, optionSpinnerBind);

                    descriptor = FlowUtils.collectTree(optionsPresenter.node);
                    delegate = new PropertyDelegate(2, optionsPresenter);
                    optionSpinnerBind = new FieldSpec(76, 16, descriptor, delegate);
                    optionSpinnerBind.addFlag(5);
                    fieldBinder.bindField(spinnerBinding.spinnerTwo, optionSpinnerBind);

                    // The five option ids are bound as a group, along with 59 and the presenter's
                    // stateHolder.
                    int[] optionBindList = new int[]{50, 48, 49, 51, 47};
                    fieldBinder.bindOptions(spinnerBinding.options, optionBindList, 59, optionsPresenter.stateHolder);
                    return;
                }
                return;
        }
    }
}
