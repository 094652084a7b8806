/*
 * Binds a layout given as an array of root views, with views[0] as the root, to one text view and
 * three image views. It has no variables or observed properties, so its only work is setting two
 * content descriptions. D sets bit 0x1, and t copies and clears the bits under the lock and
 * applies the descriptions when that bit was set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ContentDescriptionUtils;

public final class ToolbarIconsBinding extends ImageTextBinding3 {

    // Dirty-Flag für Binding-Änderungen
    public long dirtyFlags = -1L;

    // ---- Constructor ----

    public ToolbarIconsBinding(DataBindingComponent bindingComponent, View[] views) {
        // 4 is the length of the bindings array, and no id map is passed; the four slots are cast
        // below to the text view and three image views.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, null, null));
    }

    private ToolbarIconsBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(
                bindingComponent,
                views[0],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[0],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1]);

        icon.setTag(null);
        title.setTag(null);
        badge.setTag(null);
        arrow.setTag(null);

        S(views);
        // D comes after the views are set up, so the first t applies the content descriptions.
        D();
    }

    // ---- Lifecycle ----

    @Override
    public boolean C() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        M();
    }

    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so no property change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean T(int variableId, Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }

    // ---- Binding aktualisieren ----

    @Override
    public void t() {
        long localDirty;
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 0x1, which D sets, leads here; each call passes a resource id together with the
        // same view.
        if ((localDirty & 0x1L) != 0L) {
            AppCompatImageView badgeView = badge;
            ContentDescriptionUtils.setContentDescription(badgeView, 2131953368, badgeView);

            AppCompatImageView arrowView = arrow;
            ContentDescriptionUtils.setContentDescription(arrowView, 2131953382, arrowView);
        }
    }
}
