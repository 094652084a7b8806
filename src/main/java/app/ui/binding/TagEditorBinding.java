package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Objects;

import app.listitem.SelectionPresenter;
import app.match.TextVisibility;
import app.ui3.BindingUtils;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding of layout/roqbopjhqptedgmqruvmjrmahuwvvi, a tab's row of a tab layout screen (87): the
 * tab's name, the form elements the tab shows and those it hides, one chip each (a chip's close
 * icon takes it off), and the buttons that pick one more of each from the elements in neither list.
 * Variable 342 is the row (SelectionPresenter). Bits: 1 the row replaced, 2 its shown ids (field
 * 280), 4 its hidden ids (field 124), 8 full pass.
 */
public class TagEditorBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;

    public final EditText nameField;
    public final ChipGroup shownChips;
    public final MaterialButton addShownButton;
    public final ChipGroup hiddenChips;
    public final MaterialButton addHiddenButton;
    public SelectionPresenter row;
    private long dirtyFlags = -1L;

    /** Writes the edited name back to the row's tab. */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameField);
            SelectionPresenter current = row;
            TextVisibility tab = current == null ? null : current.selection;
            if (tab != null && !Objects.equals(tab.getText(), name)) {
                tab.setText(name);
            }
        }
    };

    public TagEditorBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private TagEditorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(1, root, component);
        this.nameField = (EditText) bindings[1];
        this.shownChips = (ChipGroup) bindings[2];
        this.addShownButton = (MaterialButton) bindings[3];
        this.hiddenChips = (ChipGroup) bindings[4];
        this.addHiddenButton = (MaterialButton) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        R(root);
        D();
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        M();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean T(int variableId, Object variable) {
        if (342 != variableId) {
            return false;
        }
        SelectionPresenter row = (SelectionPresenter) variable;
        W(0, row);
        this.row = row;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        long bit = fieldId == 0 ? 0x1L : fieldId == 280 ? 0x2L : fieldId == 124 ? 0x4L : 0L;
        if (localFieldId != 0 || bit == 0L) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public void t() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SelectionPresenter row = this.row;
        TextVisibility tab = row == null ? null : row.selection;
        if ((flags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameField, tab == null ? null : tab.getText());
            this.addShownButton.setOnClickListener(row == null ? null : new PickListener(row, true));
            this.addHiddenButton.setOnClickListener(row == null ? null : new PickListener(row, false));
        }
        if ((flags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameField, this.nameListener);
        }
        if ((flags & 0xbL) != 0 && tab != null) {
            BindingUtils.setChips(this.shownChips, row.buildViews(tab.getVisibleIds()));
        }
        if ((flags & 0xdL) != 0 && tab != null) {
            BindingUtils.setChips(this.hiddenChips, row.buildViews(tab.getGoneIds()));
        }
    }

    /** Offers the form's elements in neither list; the row's list listener adds the one picked. */
    public static final class PickListener implements View.OnClickListener {
        public final SelectionPresenter row;
        public final boolean shown;

        public PickListener(SelectionPresenter row, boolean shown) {
            this.row = row;
            this.shown = shown;
        }

        @Override
        public void onClick(View view) {
            row.loadItems();
            ArrayList choices = row.getFilteredItems();
            if (shown) {
                row.firstList.setItems(choices);
                row.firstList.show();
            } else {
                row.secondList.setItems(choices);
                row.secondList.show();
            }
        }
    }
}
