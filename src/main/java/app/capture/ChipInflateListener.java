/*
 * Binds the fields of a layout inflated from a ViewStub to an editor's data through a FieldBinder.
 * The kind chosen at construction selects both the binding class expected on the inflated view and
 * the type the stored data is cast to; the second constructor fixes kind 2 with a LoopTabFragment.
 * Each branch builds FieldSpec objects, adds flags to them and passes each one with its target
 * view to the binder.
 */
package app.capture;

import app.binding.FieldSpec;
import app.detail.ConditionRouter;
import app.detail.EditorPresenter;
import app.model3.ItemScreen;
import app.ui.binding.FormFieldsBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.InputFieldBindingBase;
import app.ui5.ReferenceValueBinding;
import app.ui6.LoopTabFragment;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class ChipInflateListener implements ViewStub.OnInflateListener {

    public final int kind;
    public final FieldBinder owner;
    /**
     * Held as Object because its type depends on kind: a ConditionRouter for 0, an EditorPresenter
     * for 1, and a LoopTabFragment otherwise.
     */
    public final Object data;

    public ChipInflateListener(FieldBinder fieldBinder, ItemScreen data, int kind) {
        this.kind = kind;
        this.owner = fieldBinder;
        this.data = data;
    }

    public ChipInflateListener(LoopTabFragment baseEditList, FieldBinder fieldBinder) {
        this.kind = 2;
        this.data = baseEditList;
        this.owner = fieldBinder;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        FieldBinder fieldBinder = this.owner;
        Object obj = this.data;
        switch (this.kind) {
            case 0:
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // getBinding returns the binding already attached to the view; when there is none,
                // this branch binds nothing.
                FormFieldsBinding binding = (FormFieldsBinding) ViewDataBinding.getBinding(view);
                if (binding != null) {
                    ConditionRouter routerAction = (ConditionRouter) obj;
                    FieldSpec spec = FieldSpec.of(72, routerAction, new ReferenceValueBinding(routerAction));
                    spec.addFlag(11);
                    fieldBinder.bindField(binding.inputLayout, spec);
                    return;
                }
                return;
            case 1:
                FieldBinder fieldBinder2 = this.owner;
                fieldBinder2.getClass();
                // This branch creates the binding from the view with bind rather than looking up
                // an existing one.
                FilterPanelBinding filterPanelBinding = (FilterPanelBinding) DataBindingUtil.bind(view);
                if (filterPanelBinding != null) {
                    // The five ids are bound together as one group, along with 59 and the
                    // presenter's paintTool.
                    int[] viewBindingList = {23, 24, 25, 26, 27};
                    fieldBinder2.bindGroup(filterPanelBinding, viewBindingList, 59, ((EditorPresenter) obj).paintTool, true);
                    return;
                }
                return;
            default:
                LoopTabFragment baseEditList = (LoopTabFragment) obj;
                baseEditList.getClass();
                DataBinderMapperImpl mapper2 = DataBindingUtil.sMapper;
                InputFieldBindingBase inputFieldBindingBase = (InputFieldBindingBase) ViewDataBinding.getBinding(view);
                if (inputFieldBindingBase != null) {
                    EditorPresenter editorPresenter = baseEditList.viewModel;
                    // A fragment whose viewModel is still null gets no fields bound.
                    if (editorPresenter != null) {
                        // The three inputs use the successive ids 36, 37 and 38; the first gets
                        // flag 5 and the other two get flag 7.
                        FieldSpec customSpec = FieldSpec.ofField(36, 18, editorPresenter);
                        customSpec.addFlag(5);
                        fieldBinder.bindField(inputFieldBindingBase.customView, customSpec);
                        FieldSpec secondSpec = FieldSpec.ofField(37, 20, editorPresenter);
                        secondSpec.addFlag(7);
                        fieldBinder.bindField(inputFieldBindingBase.secondInputLayout, secondSpec);
                        FieldSpec inputSpec = FieldSpec.ofField(38, 21, editorPresenter);
                        inputSpec.addFlag(7);
                        fieldBinder.bindField(inputFieldBindingBase.inputLayout, inputSpec);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
