/*
 * Binds an ExpressionViewModel to a selectable list view and two child bindings, in both
 * directions. Going forward, t turns dirty bits into calls that set the list's items, selected row
 * and selected index, and that hand the model to both children. Going backward, three inverse
 * listeners attached on a full rebind copy the list's current selection back into the model. The
 * children share this binding's life cycle: D, O and C are passed on to both, and t ends by
 * calling u on each, so both children must exist before the first D.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;
import java.util.ArrayList;

import app.detail.ExpressionViewModel;
import app.ui3.BindingUtils;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import com.obrimex.mobile.customview.ControlView;

public final class ContentBinding3 extends ContentBindingBase {
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Created on first need and reused; its item is reassigned whenever bit 2 or bit 64 is pending.
    */
   public ItemClickCallback adapterListener;
   /**
    * Pushes the list's selectedItem into the presenter as its focused row; it is ignored while no
    * item is bound.
    */
   public final InverseBindingListener onTitleChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         RowItem selected = ContentBinding3.this.listView.selectedItem;
         ListPresenter presenter = ContentBinding3.this.item;
         if(presenter != null) {
            presenter.setFocusedRow(selected);
         }

      }
   };
   /**
    * Pushes the list's selectedIndex into the presenter; it is ignored while no item is bound.
    */
   public final InverseBindingListener onCountChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         int index = ContentBinding3.this.listView.selectedIndex;
         ListPresenter presenter = ContentBinding3.this.item;
         if(presenter != null) {
            presenter.setSelectedIndex(index);
         }

      }
   };
   /**
    * Pushes the list's selectedList into the presenter as its rows; it is ignored while no item is
    * bound.
    */
   public final InverseBindingListener onItemsChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         ArrayList selected = ContentBinding3.this.listView.selectedList;
         ListPresenter presenter = ContentBinding3.this.item;
         if(presenter != null) {
            presenter.setRows(selected);
         }

      }
   };
   /**
    * Pending bits: 1 for the focused-row object or item field 269, 2 for an item replacement or
    * field 0, 4 for local field 2, 8 for field 145, 16 for field 268, 32 for field 270, and 64 for
    * a full rebind.
    */
   public long dirtyFlags;
   public final BaseDialogBinding innerBinding;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
      includedLayouts = layouts;
      // Two included layouts are placed at binding indexes 2 and 3, which become innerBinding and
      // the chip row passed to super.
      layouts.setIncludes(0, new String[]{"wrmlrnyejbihkumlffmxrrardsqtlfrvd", "woastqyepkqttvxhroinjjhfnvixkmoycytqxpnlmhmrl"}, new int[]{2, 3}, new int[]{2131493049, 2131492965});
   }

   public ContentBinding3(DataBindingComponent component, View root) {
      // Maps four binding slots from the root using the include table above, then passes them to
      // the private constructor.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, null));
   }

   private ContentBinding3(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (ScrollChipsBinding)bindings[3], (ControlView)bindings[1]);
      // All bits are set first; the D call at the end then narrows them to the full-rebind bit.
      this.dirtyFlags = -1L;
      ViewDataBinding included = this.includedBinding;
      if(included != null) {
         included.r = this;
      }

      this.listView.setTag(null);
      // innerBinding must be assigned before D runs, because D calls innerBinding.D() and would
      // throw NullPointerException on a null field.
      this.innerBinding = (BaseDialogBinding)bindings[2];
      BaseDialogBinding inner = this.innerBinding;
      if(inner != null) {
         inner.r = this;
      }

      ((ConstraintLayout)bindings[0]).setTag(null);
      this.R(root);
      this.D();
   }

   @Override
   public final void D() {
      synchronized(this) {
         this.dirtyFlags = 64L;
      }

      this.innerBinding.D();
      this.includedBinding.D();
      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            }

            if(fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }

               return true;
            }

            return false;
         } else {
            return this.onChangeItem(fieldId);
         }
      } else {
         return this.onChangeFlag(fieldId);
      }
   }

   @Override
   public final void O(androidx.lifecycle.LifecycleOwner owner) {
      super.O(owner);
      this.innerBinding.O(owner);
      this.includedBinding.O(owner);
   }

   @Override
   public final boolean T(int variableId, Object value) {
      if(342 == variableId) {
         ExpressionViewModel item = (ExpressionViewModel)value;
         this.W(1, item);
         this.item = item;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.s(342);
         this.M();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void t() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ExpressionViewModel item = this.item;
      int selectedIndex = 0;
      ItemClickCallback callback = null;
      RowItem focusedRow;
      ArrayList rows;
      // 0x7b covers every bit except 4, so a pass caused only by local field 2 skips all model
      // reads.
      if((0x7bL & flags) != 0L) {
         // The index defaults to 0 when bit 2, 16 or 64 is pending but no item is bound.
         selectedIndex = (flags & 0x52L) != 0L && item != null ? item.selectedIndex : 0;
         if((flags & 0x43L) != 0L) {
            if(item != null) {
               focusedRow = item.focusedRow;
            } else {
               focusedRow = null;
            }

            // focusedRow goes to W with slot 0, the slot that K routes to onChangeFlag.
            this.W(0, focusedRow);
         } else {
            focusedRow = null;
         }

         // Example: item field 145 sets bit 8, which matches 0x4a but not 0x43 or 0x52, so only
         // the list's items are reset.
         rows = (flags & 0x4aL) != 0L && item != null ? item.items : null;
         if((flags & 0x42L) != 0L && item != null) {
            callback = this.adapterListener;
            if(callback == null) {
               callback = new ItemClickCallback();
               this.adapterListener = callback;
            }

            callback.item = item;
         }
      } else {
         rows = null;
         focusedRow = null;
      }

      // On bit 2 or 64, both children receive the model and the list gets the click callback,
      // which is null when no item is bound.
      if((flags & 0x42L) != 0L) {
         this.includedBinding.setListPresenter(item);
         this.listView.itemClickListener = callback;
         this.innerBinding.bindModel(item);
      }

      if((flags & 0x4aL) != 0L) {
         BindingUtils.setPickerItems(this.listView, rows);
      }

      if((flags & 0x43L) != 0L) {
         this.listView.setSelectedItem(focusedRow);
      }

      // The inverse listeners are attached only on a full rebind; they read the bound item when
      // they fire, so a later item swap needs no reattachment.
      if((0x40L & flags) != 0L) {
         SelectableRecyclerView2 view = this.listView;
         view.selectionListener = ChangeCallback.of(this.onTitleChanged);
         view.indexListener = ChangeCallback.of(this.onCountChanged);
         view.selectionCountListener = ChangeCallback.of(this.onItemsChanged);
      }

      if((flags & 0x52L) != 0L) {
         this.listView.setSelectedIndex(selectedIndex);
      }

      // Both children are processed on every pass, even when this binding had nothing of its own
      // to update.
      this.innerBinding.u();
      this.includedBinding.u();
   }

   @Override
   public final boolean C() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.innerBinding.C() || this.includedBinding.C()) {
         return true;
      }

      return false;
   }

   /**
    * For slot 0, only field 0 counts; it sets bit 1 so the focused row is reapplied.
    */
   public final boolean onChangeFlag(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   /**
    * Maps item field ids to bits; an unknown id returns false and sets no bit.
    */
   public final boolean onChangeItem(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      if(fieldId == 145) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      if(fieldId == 269) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      if(fieldId == 268) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }

      if(fieldId == 270) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }

      return false;
   }

   /**
    * Forwards a row click to the bound model's onRowAttached; the view and position are ignored.
    */
   public static final class ItemClickCallback implements SelectableRecyclerView2.OnEntryActionListener {
      public ExpressionViewModel item;

      @Override
      public final void onEntryClick(View view, RowItem row, int position) {
         this.item.onRowAttached(row);
      }
   }
}
