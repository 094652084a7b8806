/*
 * One click listener that runs one of four actions, chosen by the kind given at construction. Kind
 * 0 opens the payload string in a new tab, 1 hands a binding item to the owner's bindings, 2
 * removes a flavor from a view model's project, and any other value notifies an editor-change
 * listener. Owner and payload are cast to the types that kind expects.
 */
package app.util;

import app.binding.BindingItem;
import app.capture.FieldBinder;
import app.detail.ItemListViewModel;
import app.match.FlavorList;
import app.photo.CodeEditorLayout;

import android.content.Context;
import android.view.View;

import com.obrimex.mobile.customview.CustomRatingView;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;


    public DispatchClickListener(Object context, int i, Object obj) {
        this.kind = i;
        this.owner = context;
        this.payload = obj;
    }

    public final void onClick(View view) {
        // The casts happen here at click time, so an owner or payload that doesn't match the kind
        // throws ClassCastException only when clicked.
        switch (this.kind) {
            case 0:
                AppUtils.openUrlInNewTab((Context) this.owner, (String) this.payload);
                return;
            case 1:
                ((FieldBinder) this.owner).bindings.onItemClick((BindingItem) this.payload);
                return;
            case 2:
                ItemListViewModel itemListViewModel = (ItemListViewModel) this.owner;
                FlavorList dataStore = itemListViewModel.project.getCallback();
                // With no project callback the click does nothing and the items are not rebuilt.
                if (dataStore != null) {
                    dataStore.removeFlavor((String) this.payload);
                    itemListViewModel.rebuildItems();
                    return;
                }
                return;
            default:
                CustomRatingView editText = ((CodeEditorLayout) this.owner).editText;
                ((CodeEditorLayout.OnEditorChangeListener) this.payload).onEditorChanged(editText);
                return;
        }
    }
}
