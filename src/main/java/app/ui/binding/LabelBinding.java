package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.presenter.ItemViewModel;

/**
 * One row of the macro list: the macro's name, its play, edit and store-page buttons, and the
 * card's checked state, which is the row's selection for the list's action mode.
 */
public final class LabelBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView title;
    public final MaterialButton playButton;
    public final MaterialButton editButton;
    public final MaterialButton detailButton;
    public ItemViewModel item;
    /** Bit 0x1: the item changed; 0x2: a full rebind. */
    public long dirtyFlags;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(1, root, bindingComponent);
        this.card = (MaterialCardView) views[0];
        this.title = (TextView) views[1];
        this.playButton = (MaterialButton) views[2];
        this.editButton = (MaterialButton) views[3];
        this.detailButton = (MaterialButton) views[4];
        this.dirtyFlags = -1L;
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        R(root);
        D();
    }

    public final void setItem(ItemViewModel item) {
        W(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final boolean T(int variableId, Object value) {
        // 342 is the row's item; other ids are refused.
        if (variableId != 342) {
            return false;
        }
        setItem((ItemViewModel) value);
        return true;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 0x3L) == 0L) {
            return;
        }
        final ItemViewModel row = this.item;
        this.title.setText(row == null ? null : row.title);
        // Only a macro that came from the store has a store page.
        this.detailButton.setVisibility(row != null && row.macro.getMacroId() > 0 ? View.VISIBLE : View.GONE);
        this.card.setCheckable(row != null);
        this.card.setOnCheckedChangeListener(null);
        this.card.setChecked(row != null && row.autoOff);
        if (row == null) {
            this.playButton.setOnClickListener(null);
            this.editButton.setOnClickListener(null);
            this.detailButton.setOnClickListener(null);
            return;
        }
        this.playButton.setOnClickListener(v -> row.play());
        this.editButton.setOnClickListener(v -> row.edit());
        this.detailButton.setOnClickListener(v -> row.openDetail());
        // The list checks the card of a selected row; the row keeps that selection.
        this.card.setOnCheckedChangeListener((card, checked) -> row.setSelected(checked));
    }
}
