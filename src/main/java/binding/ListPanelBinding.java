package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.ControlView;

import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui.binding.AbstractPanelBinding;
import app.ui3.BindingUtils;
import callbacks.ChangeCallback;

/**
 * The binding of layout/wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw, the list panel of a step editor's
 * page (AbstractPanelBinding): the rows of one flow of the step, such as what a multi-detect step
 * runs on success or on failure. Variable 342 is the flow's list presenter, 280 whether its page
 * is the one shown (none counts as shown). The screen gives the list its adapter; this binding
 * fills it, writes the list's selection back and hands a tapped row to the presenter.
 */
public class ListPanelBinding extends AbstractPanelBinding {
    public final ControlView listView;
    public ListPresenter viewModel;
    public Boolean shown;
    public RowClickListener clickListener;
    /** 1: the presenter replaced or all of it changed, 2: its rows, 4: its focused row, 8: its index, 16: shown, 32: the first pass. */
    private long mDirtyFlags = -1L;

    private final InverseBindingListener focusedRowAction = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setFocusedRow(listView.selectedItem);
            }
        }
    };
    private final InverseBindingListener indexAction = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setSelectedIndex(listView.selectedIndex);
            }
        }
    };
    private final InverseBindingListener selectionAction = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setRows(listView.selectedList);
            }
        }
    };

    public ListPanelBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private ListPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ControlView) bindings[1]);
        this.listView = (ControlView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            updateRegistration(0, (ListPresenter) variable);
            this.viewModel = (ListPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(342);
        } else if (variableId == 280) {
            this.shown = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(280);
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag = fieldId == 0 ? 1L : fieldId == 145 ? 2L : fieldId == 269 ? 4L : fieldId == 268 ? 8L : 0L;
        if (localFieldId != 0 || flag == 0L) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListPresenter model = this.viewModel;
        if ((dirtyFlags & 48L) != 0L) {
            getRoot().setVisibility(shown == null || shown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 32L) != 0L) {
            listView.selectionListener = ChangeCallback.of(focusedRowAction);
            listView.indexListener = ChangeCallback.of(indexAction);
            listView.selectionCountListener = ChangeCallback.of(selectionAction);
        }
        if ((dirtyFlags & 33L) != 0L) {
            RowClickListener listener = null;
            if (model != null) {
                listener = clickListener == null ? clickListener = new RowClickListener() : clickListener;
                listener.value = model;
            }
            listView.itemClickListener = listener;
        }
        // The rows go in before the focused row and the index, so both apply to the new list.
        if ((dirtyFlags & 35L) != 0L) {
            BindingUtils.setPickerItems(listView, model == null ? null : model.items);
        }
        if ((dirtyFlags & 37L) != 0L) {
            listView.setSelectedItem(model == null ? null : model.focusedRow);
        }
        if ((dirtyFlags & 41L) != 0L) {
            listView.setSelectedIndex(model == null ? 0 : model.selectedIndex);
        }
    }

    /** A tapped row goes to the presenter, which opens its step. */
    public static final class RowClickListener implements SelectableRecyclerView2.OnEntryActionListener {
        public ListPresenter value;

        @Override
        public void onEntryClick(View view, RowItem item, int position) {
            value.onRowAttached(item);
        }
    }
}
