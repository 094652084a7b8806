/*
 * Binds a list presenter to a screen that shows either a title text or a selectable list, plus an
 * included action label and an included list container. Observed changes arrive through K, which
 * sets bits in a shared dirty mask; setViewModel and D also set bits, and t later snapshots and
 * clears the mask and updates only the views whose bits are set. Three inverse listeners carry
 * edits made in the list view back into the presenter. The rebind and pending-check methods also
 * forward to the two included bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

import app.model3.RowItem;
import app.model3.ListPresenter;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

import callbacks.ChangeCallback;
import com.obrimex.mobile.customview.ControlView;

import java.util.ArrayList;

public final class DetailBinding2 extends AbstractTitleBinding {
    /**
     * Sized for the five binding slots that mapBindings fills; the static block registers the two
     * included layouts at slots 3 and 4 under root slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    
    /**
     * Starts with every bit set; the constructor's call to D replaces this with the single
     * full-rebind bit 0x80.
     */
    public long dirtyFlags = -1L;
    /**
     * Created lazily in t and reused on later rebinds, with only its presenter reference being
     * swapped.
     */
    public ClickListener clickListener;
    public ActionListener actionListener;
    public final ActionLabelBinding partBinding;
    // Pushes the rows edited in the view back into the presenter.
    public final InverseBindingListener listListener = new InverseBindingListener() {

		// Does nothing while no presenter is set, so view edits made before setViewModel are
		// dropped.
		@Override
		public final void onChange() {
			ArrayList list = toolbar.selectedList;
			ListPresenter presenter = model;
			if (presenter != null) {
				presenter.setRows(list);
			}
		}
	};
    // Pushes the index selected in the view back into the presenter.
    public final InverseBindingListener indexListener = new InverseBindingListener() {

		@Override
		public final void onChange() {
			int index = toolbar.selectedIndex;
			ListPresenter presenter = model;
			if (presenter != null) {
				presenter.setSelectedIndex(index);
			}
		}
	};
    // Pushes the item selected in the view back into the presenter.
    public final InverseBindingListener selectionListener = new InverseBindingListener() {
		@Override
		public final void onChange() {
			RowItem item = toolbar.selectedItem;
			ListPresenter presenter = model;
			if (presenter != null) {
				presenter.setFocusedRow(item);
			}
		}
	};

    static{
        includes.setIncludes(0, new String[]{"tsmkewbhsybcefeskcdyufxvcdpovixvmy", "eooupvdsywfiqpsunjxahgkkpitpykttlphau"}, new int[]{3, 4}, new int[]{2131493048, 2131492964});
    }
    /**
     * The array from mapBindings is indexed by slot: 4 is the included list container, 3 the
     * included action label, 0 the root layout.
     */
    public DetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, null));
    }
    private DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ListContainerBinding) bindings[4]
        , (ControlView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
        if(this.header != null) {
            this.header.r = this;
        }
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.partBinding = (ActionLabelBinding) bindings[3];
        if(this.partBinding != null) {
            this.partBinding.r = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        R(root);
        D();
    }
/**
 * Takes and clears the dirty mask under the lock, so bits set by K during the rebind are kept for
 * the next pass rather than lost.
 */
@Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListPresenter model = this.model;
        int titleVisibility = 0;
        ClickListener clickListener;
        ActionListener actionListener;
        int listVisibility;
        RowItem focusedRow;
        java.util.List rows;
        int selectedIndex;
        // 0xfe covers bits 0x2 to 0x80, and every mask tested below lies inside it, so when none
        // of these bits is set, no view is touched.
        if ((dirtyFlags & 0xfeL) != 0L) {
            // Listeners are built only for a full rebind (0x80) or a new presenter (0x4); with a
            // null presenter they stay null, which clears them on the views below.
            if ((dirtyFlags & 0x84L) != 0L && model != null) {
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.value = model;
                actionListener = this.actionListener;
                if (actionListener == null) {
                    actionListener = new ActionListener();
                    this.actionListener = actionListener;
                }
                actionListener.value = model;
            } else {
                clickListener = null;
                actionListener = null;
            }
            if ((dirtyFlags & 0x94L) != 0L && model != null) {
                selectedIndex = model.selectedIndex;
            } else {
                selectedIndex = 0;
            }
            // For example, if navigator.getSettings() returns null, the title is shown and the
            // list and its header are hidden. A null presenter gives the opposite layout.
            if ((dirtyFlags & 0xc4L) != 0L) {
                boolean titleOnly;
                if (model != null) {
                    titleOnly = model.navigator.getSettings() == null;
                } else {
                    titleOnly = false;
                }
                dirtyFlags |= titleOnly ? 0xa00L : 0x500L;
                // Either the title text or the list is shown, never both.
                titleVisibility = titleOnly ? View.VISIBLE : View.GONE;
                listVisibility = titleOnly ? View.GONE : View.VISIBLE;
            } else {
                // Zero is never applied here, because the matching block below also tests 0xc4.
                listVisibility = 0;
            }
            // Bit 0x2 is set by a change in slot 1 or by field 269 on the presenter, so either one
            // re-reads the focused row.
            if ((dirtyFlags & 0x86L) != 0L) {
                if (model != null) {
                    focusedRow = model.focusedRow;
                } else {
                    focusedRow = null;
                }
                W(1, focusedRow);
            } else {
                focusedRow = null;
            }
            if ((dirtyFlags & 0x8cL) != 0L && model != null) {
                rows = model.items;
            } else {
                rows = null;
            }
        } else {
            clickListener = null;
            actionListener = null;
            focusedRow = null;
            rows = null;
            titleVisibility = 0;
            listVisibility = 0;
            selectedIndex = 0;
        }
        // Example: field 268 changing on the presenter sets only 0x10, which matches 0x94 alone,
        // so only toolbar.setSelectedIndex runs.
        if ((dirtyFlags & 0x84L) != 0L) {
            this.header.setViewModel(model);
            this.toolbar.itemClickListener = actionListener;
            this.partBinding.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.header.l.setVisibility(listVisibility);
            this.toolbar.setVisibility(listVisibility);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0L) {
            BindingUtils.setPickerItems(this.toolbar, rows);
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            this.toolbar.setSelectedItem(focusedRow);
        }
        // Bit 0x80 is only set by D, so the inverse listeners and the label text are attached once
        // per full rebind, not on each presenter change.
        if ((dirtyFlags & 0x80L) != 0L) {
            SelectableRecyclerView2 view = this.toolbar;
            view.selectionListener = ChangeCallback.of(selectionListener);
            view.indexListener = ChangeCallback.of(indexListener);
            view.selectionCountListener = ChangeCallback.of(listListener);
            this.partBinding.setLabel(l.getResources().getString(2131953038));
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            this.toolbar.setSelectedIndex(selectedIndex);
        }
        partBinding.u()
        ;
        this.header.u();
    }
    @Override
    public final boolean C() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(this.partBinding.C())
            return true;
        if(this.header.C())
            return true;
        return false;
    }
    @Override
    public final void D() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        partBinding.D();
        this.header.D();
        M();
    }
    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        super.O(owner);
        partBinding.O(owner);
        this.header.O(owner);
    }
    @Override
    public final boolean T(int variableId, Object variable) {
        boolean handled;
        if (342 == variableId) {
            setViewModel((ListPresenter) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFlagOne(fieldId);
            case 1 :
                return onChangeModelFlagTwo(fieldId);
            case 2 :
                return onChangeModelFlagThree(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, is handled; other field ids are ignored.
     */
    public final boolean onChangeModelFlagOne(int fieldId) {    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelFlagTwo(int fieldId) {    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Maps each presenter property id to its own dirty bit, so that t refreshes only the views
     * tied to that property. Ids not listed return false.
     */
    private boolean onChangeModelFlagThree(int fieldId) {    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ListPresenter model) {
        W(2, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        s(342);
        M();
    }

            /**
             * Relies on t having set value; t only attaches this listener to the action label when
             * a presenter exists.
             */
            public static final class ClickListener implements View.OnClickListener{
                public ListPresenter value;

                @Override
                public final void onClick(View arg0) {
                    this.value.toggleFlag
                    ();
                }
            }
        
                /**
                 * Forwards only the row item to the presenter; the view and the int argument are
                 * ignored.
                 */
                public static final class ActionListener implements SelectableRecyclerView2.OnEntryActionListener{
                    public ListPresenter value;

                    @Override
                    public final void onEntryClick(View arg0, RowItem arg1, int arg2) {
                        this.value.onRowAttached
                        (arg1
                        );
                    }
                }
}
