/*
 * When an item-detail layout is inflated from a ViewStub, sets up the header's list control with a
 * click adapter and a selection handler, then binds the detail's input field through the
 * FieldBinder. The list setup needs the fragment, the router and the header's control view to all
 * be present, while the field binding runs whenever the inflated view carries a binding.
 */
package app.capture;

import app.binding.FieldSpec;
import app.detail.ConditionRouter;
import app.macro.ui.ScreenCaptureHandler;
import app.ui.adapter.ClickableItemAdapter;
import app.ui.adapter.VariantClickAdapter;
import app.ui.binding.ItemDetailBaseBinding;
import app.ui5.ReferenceValueBinding;
import app.ui6.MultiPageFragment;

import com.obrimex.mobile.customview.ControlView;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class ListInflateListener implements ViewStub.OnInflateListener {
    public final ConditionRouter item;
    public final MultiPageFragment helper;
    public final FieldBinder owner;

    public ListInflateListener(FieldBinder fieldBinder, MultiPageFragment baseFragment, ConditionRouter router) {
        this.owner = fieldBinder;
        this.helper = baseFragment;
        this.item = router;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        ControlView controlView;
        FieldBinder fieldBinder = this.owner;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Only a binding already attached to the view is used; without one, nothing is set up.
        ItemDetailBaseBinding binding = (ItemDetailBaseBinding) ViewDataBinding.getBinding(view);
        if (binding != null) {
            controlView = binding.headerBinding.helper;
            MultiPageFragment baseFragment = this.helper;
            ConditionRouter changeCountAction = this.item;
            if (baseFragment != null && changeCountAction != null && controlView != null) {
                // The adapter is tied to the fragment's view lifecycle and handed, together with
                // the control view, to the fragment's setupRecycler.
                ClickableItemAdapter adapter = new VariantClickAdapter(baseFragment.viewLifecycle, 0);
                baseFragment.setupRecycler(controlView, adapter, true);
                // The handler is attached after setupRecycler. It gets fields 70 and 71, and 70 is
                // the value field bound below.
                adapter.selectionHelper = new ScreenCaptureHandler(fieldBinder, changeCountAction, 70, 71);
            }
            // This runs even when the list setup was skipped, so a null router still reaches
            // FieldSpec.of.
            FieldSpec spec = FieldSpec.of(70, changeCountAction, new ReferenceValueBinding(changeCountAction));
            spec.addFlag(11);
            fieldBinder.bindField(binding.inputLayout, spec);
        }
    }
}
