/*
 * Binds a ScanPresenter to a form with a chip selector, a text input layout with an end icon, a
 * name text field and a check box. Four dirty bits drive t. Bit 1 is a new presenter or its field
 * 0, bit 2 its field 268, bit 4 its field 310, and bit 8 the first pass from D. The chips offer
 * quality choices whose count depends on the presenter's pending flag. SelectionListener maps a
 * selected chip back to a quality code. Edits to the name and the check box are written straight
 * into the presenter's fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

import app.core.ScanPresenter;
import app.data.DeviceInfo;
import app.drag.IndexListener;

import java.util.Arrays;
import java.util.List;

public final class TextInputFormBinding extends ControlBinding {
   /**
    * t creates both listener objects once and reuses them, swapping only their presenter on later
    * passes.
    */
   public TextInputFormBinding.SelectionListener selectionListener;
   public TextInputFormBinding.EndIconClickListener clickListener;
   public final InverseBindingListener textChangedListener;
   public final InverseBindingListener checkedChangedListener;
   public long dirtyFlags;
   public final TextInputEditText mboundView3;
   public final AppCompatCheckBox mboundView4;

   public TextInputFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private TextInputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ChipSelectorView)bindings[1], (TextInputLayout)bindings[2]);
      this.textChangedListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(TextInputFormBinding.this.mboundView3);
            // The inherited listener field holds the bound presenter; with none set, the edit is
            // dropped.
            ScanPresenter presenter = (ScanPresenter) TextInputFormBinding.this.listener;
            if (presenter != null) {
               presenter.currentName = textString;
            }
         }
      };
      this.checkedChangedListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            boolean checked = TextInputFormBinding.this.mboundView4.isChecked();
            ScanPresenter presenter = (ScanPresenter) TextInputFormBinding.this.listener;
            if (presenter != null) {
               presenter.autoScale = checked;
            }
         }
      };
      // D replaces the -1 with 8 at the end of the constructor.
      this.dirtyFlags = -1L;
      ((ChipSelectorView)this.data).setTag((Object)null);
      ((TextInputLayout)this.rootView).setTag((Object)null);
      ((ScrollView)bindings[0]).setTag((Object)null);
      this.mboundView3 = (TextInputEditText)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.mboundView4 = (AppCompatCheckBox)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.R(root);
      this.D();
   }

   @Override
   public final boolean C() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void D() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }
      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Only local field 0, the presenter, is watched. Field 0 sets bit 1, 268 sets bit 2 and 310
      // sets bit 4; any other field id returns false without touching the flags.
      if (localFieldId != 0) {
         return false;
      }
      ScanPresenter presenter = (ScanPresenter)object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
      } else if (fieldId == 268) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
      } else {
         if (fieldId != 310) {
            return changed;
         }
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
      }
      return true;
   }

   @Override
   public final boolean T(int variableId, Object variable) {
      boolean handled = false;
      if (342 == variableId) {
         ScanPresenter presenter = (ScanPresenter)variable;
         // W gets local id 0, the only one K accepts.
         this.W(0, presenter);
         this.listener = presenter;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.s(342);
         this.M();
         handled = true;
      }
      return handled;
   }

   @Override
   public final void t() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ScanPresenter presenter = (ScanPresenter)this.listener;
      TextInputFormBinding.SelectionListener selection = null;
      List options = null;
      TextInputFormBinding.EndIconClickListener endIconClick;
      int selectedIndex;
      boolean autoScale;
      String currentName;
      // 15 is all four bits. Mask 13 (bits 1, 4, 8) recomputes the name, and mask 9 (bits 1, 8)
      // the listeners, options and check state. Mask 11 (bits 1, 2, 8) recomputes the selected
      // chip, so a field-268 change only moves the selection.
      if ((dirty & 15L) != 0L) {
         currentName = (dirty & 13L) != 0L && presenter != null ? presenter.currentName : null;

         if ((dirty & 9L) != 0L && presenter != null) {
            selection = this.selectionListener;
            if (selection == null) {
               selection = new TextInputFormBinding.SelectionListener();
               this.selectionListener = selection;
            }

            selection.viewModel = presenter;
            endIconClick = this.clickListener;
            if (endIconClick == null) {
               endIconClick = new TextInputFormBinding.EndIconClickListener();
               this.clickListener = endIconClick;
            }

            endIconClick.viewModel = presenter;
            boolean pending = presenter.pending;
            DeviceInfo screen = presenter.screen;
            // two options while pending, three otherwise
            if (pending) {
               // Pending drops the middle string. The first and last strings are in both lists, so
               // index 1 names the last option while pending.
               options = Arrays.asList(new String[]{screen.getString(2131951880), screen.getString(2131953139)});
            } else {
               options = Arrays.asList(new String[]{screen.getString(2131951880), screen.getString(2131951883), screen.getString(2131953139)});
            }

            autoScale = presenter.autoScale;
         } else {
            endIconClick = null;
            options = null;
            autoScale = false;
         }

         if ((dirty & 11L) != 0L && presenter != null) {
            // Quality codes map to chip indexes as follows: 2 gives 0, and 3 gives 1 when not
            // pending. 4 gives 1 while pending, because that list has two entries, and 2
            // otherwise. Any other code, and 3 while pending, gives -1. Example: pending with
            // quality 4 selects index 1, the second of two chips.
            int quality = presenter.quality;
            if (quality != 2) {
               if (quality != 3) {
                  if (quality == 4) {
                     if (presenter.pending) {
                        selectedIndex = 1;
                     } else {
                        selectedIndex = 2;
                     }
                  } else {
                     selectedIndex = -1;
                  }
               } else if (!presenter.pending) {
                  selectedIndex = 1;
               } else {
                  selectedIndex = -1;
               }
            } else {
               selectedIndex = 0;
            }
         } else {
            // If mask 11 is set but there is no presenter, chip 0 is selected; when the mask
            // misses, this value is not used.
            selectedIndex = 0;
         }
      } else {
         selection = null;
         endIconClick = null;
         currentName = null;
         selectedIndex = 0;
         autoScale = false;
      }

      // With no presenter, the options, chip listener and end-icon listener are all null and the
      // check box is cleared.
      if ((dirty & 9L) != 0L) {
         ((ChipSelectorView)this.data).setItems(options);
         ((ChipSelectorView)this.data).listener = selection;
         ((TextInputLayout)this.rootView).setEndIconOnClickListener(endIconClick);
         CompoundButtonBindingAdapter.setChecked(this.mboundView4, autoScale);
      }

      if ((dirty & 11L) != 0L) {
         ((ChipSelectorView)this.data).setSelectedIndex(selectedIndex);
      }

      if ((dirty & 13L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView3, currentName);
      }

      // The text watcher and check listener are attached only on the first pass, once per D call.
      if ((dirty & 8L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.mboundView3, this.textChangedListener);
         CompoundButtonBindingAdapter.setListeners(this.mboundView4, this.checkedChangedListener);
      }
   }

   public static final class SelectionListener implements IndexListener {
      public ScanPresenter viewModel;

      @Override
      public final void onIndexSelected(int i) {
         ScanPresenter presenter = this.viewModel;
         // This inverts t's mapping. Index 0 sets quality 2; index 1 sets 3, or 4 while pending;
         // index 2 sets 4; any other index leaves quality unchanged. Example: when not pending,
         // tapping index 2 stores 4, which t maps back to index 2.
         switch(i) {
         case 0:
            presenter.quality = 2;
            break;
         case 1:
            presenter.quality = !presenter.pending ? 3 : 4;
            break;
         case 2:
            presenter.quality = 4;
            break;
         default:
            break;
         }
      }
   }

   public static final class EndIconClickListener implements View.OnClickListener {
      public ScanPresenter viewModel;

      @Override
      public final void onClick(View view) {
         // The presenter is non-null here, because t attaches this listener only after giving it
         // one.
         this.viewModel.startCapture();
      }
   }
}
