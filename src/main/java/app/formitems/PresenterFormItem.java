/*
 * Selection dialog backed by a ChoiceDialogController. bindViews fetches the controller and other
 * services from the application component, createView restores any saved item list into it and
 * shows it, and dismiss registers this item as its listener. onSelected remembers the id of the
 * last LabelItem chosen, and createRoute returns that id under key 225.
 */
package app.formitems;

import app.capture.ChoiceDialogController;

import app.factory.AppComponent;

import app.attributes.AttributeBundle;
import app.attributes.LabelItem;
import app.attributes.BundleHolder;

import app.selection.SelectionView;

import app.ui6.BindingFragment;

import app.util.AppUtils;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Item that lets the user pick an entry from a list and returns the id of the selected entry.
 */
public final class PresenterFormItem extends BindingFragment
        implements SelectionView.DataListener, SelectionView.ItemListener {

    public ChoiceDialogController presenter;

    /**
     * Null until a LabelItem is selected. While it is null, onDataChanged passes 2 to
     * updateButtons instead of 1, and createRoute puts null under key 225.
     */
    public String selectedId;

    @Override
    public final BundleHolder createRoute(ViewDataBinding binding) {
        BundleHolder update = new BundleHolder();
        update.attributes.put(225, selectedId);
        return update;
    }

    @Override
    public final void bindViews() {
        AppComponent.ServiceComponent component =
                (AppComponent.ServiceComponent) AppUtils.getEmmApplication(context).component();
        navigator = component.loggerProvider.get();
        stateStore = component.stateStoreProvider.get();
        presenter = component.appComponent.createStateRecorder();
    }

    @Override
    public final void onDataChanged(List data, boolean success) {
        updateButtons(selectedId == null ? 2 : 1);
    }

    @Override
    public final void onSelected(int requestCode, Object value) {
        // Values that are not a LabelItem leave the previous selection unchanged.
        if (!(value instanceof LabelItem)) {
            return;
        }
        selectedId = ((LabelItem) value).id;
    }

    @Override
    public final int getLayoutId() {
        return 302;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        presenter.itemListener = this;
        presenter.dismissListener = this;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedState) {
        // presenter must already be set by bindViews, since it is used here without a null check.
        // Saved items under key 122 replace the controller's list before show.
        View view = super.createView(inflater, container, savedState);
        if (savedState != null) {
            List dialogItems = (List) savedState.get(122);
            if (dialogItems != null) {
                presenter.setItems(dialogItems);
            }
        }
        presenter.show();
        // Returns the view built by super.
        return view;
    }

}
