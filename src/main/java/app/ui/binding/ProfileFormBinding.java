/*
 * Binds a TypeSelectViewModel to a scrollable form with three included layouts, two checkable
 * views, text views and a text field, and writes user edits back into the presenter. K turns
 * changes in the presenter, its store, its notifier and the header and input bindings into dirty
 * bits. t takes and clears the bits and computes only the values whose bits are set. It then
 * updates just those views and lets the included bindings run their own passes. D, C and O fan out
 * to the three included bindings, so those must be assigned before D is first called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.ArrayList;
import java.util.Objects;

import app.action.Action;
import app.action.CallAction;
import app.adapter.ItemListAdapter;
import app.attributes.FlowUtils;
import app.capture.ChoiceDialogController;
import app.capture2.BooleanSettingHolder;
import app.detail.TypeSelectViewModel;
import view.TextAppearanceHelper;

public final class ProfileFormBinding extends FormRowBinding {
   /**
    * Sized for 14 slots; the static block fills in which slots hold included layouts.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
   public static final SparseIntArray sViewsWithIds;
   public ProfileFormBinding.ClickListener clickListener;
   /**
    * These inverse listeners push view changes back into the presenter, and each does nothing
    * while no presenter is set.
    */
   public final InverseBindingListener checkBoxListener;
   public final InverseBindingListener switchListener;
   public final InverseBindingListener textChangedListener;
   public long dirtyFlags;
   public final TextButtonBinding includedLayout;
   public final TextInputEditText mboundView4;

   public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
   }

   private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super((DataBindingComponent) bindingComponent, root, (BaseFormBinding3)bindings[10], (MaterialCheckBox)bindings[7], (AmountInputView)bindings[5], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (MaterialButton)bindings[4], (MaterialCheckBox)bindings[8], (InputFieldBinding4)bindings[11]);
      this.checkBoxListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            boolean checked = ProfileFormBinding.this.mboundView6.isChecked();
            TypeSelectViewModel presenter = ProfileFormBinding.this.presenter;
            if (presenter != null) {
               presenter.setEnabledFlag(checked);
            }
         }
      };
      this.switchListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            boolean checked = ProfileFormBinding.this.mboundView11.isChecked();
            TypeSelectViewModel presenter = ProfileFormBinding.this.presenter;
            if (presenter != null) {
               Action value = presenter.value;
               // The disabled flag is written only when it differs from the checked state, so t
               // setting the switch to the current value does not write it again.
               if (value != null && !Boolean.valueOf(value.isDisabled()).equals(checked)) {
                  presenter.value.setDisabled(checked);
               }
            }
         }
      };
      this.textChangedListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ProfileFormBinding.this.mboundView4);
            TypeSelectViewModel presenter = ProfileFormBinding.this.presenter;
            if (presenter != null) {
               presenter.setValueText(textString);
            }
         }
      };
      this.dirtyFlags = -1L;
      // Slots 12 and 13 come from sViewsWithIds; they are read here but not kept.
      AppCompatTextView labelView = (AppCompatTextView)bindings[13];
      AppCompatTextView captionView = (AppCompatTextView)bindings[12];
      if (this.header != null) {
         this.header.r = this;
      }

      this.mboundView6.setTag((Object)null);
      this.mboundView7.setTag((Object)null);
      this.mboundView0.setTag((Object)null);
      this.mboundView1.setTag((Object)null);
      this.mboundView10.setTag((Object)null);
      this.mboundView11.setTag((Object)null);
      if (this.inputBinding != null) {
         this.inputBinding.r = this;
      }

      ((ScrollView)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.includedLayout = (TextButtonBinding)bindings[9];
      if (this.includedLayout != null) {
         this.includedLayout.r = this;
      }

      // The field named mboundView4 holds slot 6, the text field whose edits reach setValueText.
      this.mboundView4 = (TextInputEditText)bindings[6];
      this.mboundView4.setTag((Object)null);
      this.R(root);
      // D comes last because it calls D on all three included bindings, which must already be
      // assigned by this point.
      this.D();
   }

   @Override
   public final boolean C() {
      // Pending work here or in any included binding counts. The own flags are checked first under
      // the lock, then each child in turn.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.includedLayout.C()) {
         return true;
      }
      if (this.header.C()) {
         return true;
      }
      if (this.inputBinding.C()) {
         return true;
      }
      return false;
   }

   @Override
   public final void D() {
      synchronized (this) {
         // 1024 is the first-pass bit. Every value mask in t includes it, so a D call recomputes
         // and re-applies every value.
         this.dirtyFlags = 1024L;
      }

      this.includedLayout.D();
      this.header.D();
      this.inputBinding.D();
      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      // Local ids 0 to 3 are the header, input binding, store and notifier, each raising one bit
      // (1, 2, 4, 8) for field 0. Local id 4 is the presenter, whose field ids 0, 7, 25, 26, 8 and
      // 89 map to bits 16, 32, 64, 128, 256 and 512.
      switch(localFieldId) {
      case 0: {
         BaseFormBinding3 binding = (BaseFormBinding3)object;
         return this.onChangeHeader(fieldId);
      }
      case 1: {
         InputFieldBinding4 binding = (InputFieldBinding4)object;
         return this.onChangeInputBinding(fieldId);
      }
      case 2: {
         ItemListAdapter adapter = (ItemListAdapter)object;
         return this.onChangeStore(fieldId);
      }
      case 3: {
         BooleanSettingHolder holder = (BooleanSettingHolder)object;
         return this.onChangeNotifier(fieldId);
      }
      case 4: {
         TypeSelectViewModel presenter = (TypeSelectViewModel)object;
         boolean changed = true;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }
         } else if (fieldId == 7) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
         } else if (fieldId == 25) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }
         } else if (fieldId == 26) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }
         } else if (fieldId == 8) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }
         } else if (fieldId == 89) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }
         } else {
            // An unlisted field id returns false and leaves the flags alone.
            changed = false;
         }
         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // The lifecycle owner goes to the superclass first, then to each included binding.
      super.O(lifecycleOwner);
      this.includedLayout.O(lifecycleOwner);
      this.header.O(lifecycleOwner);
      this.inputBinding.O(lifecycleOwner);
   }

   @Override
   public final boolean T(int variableId, Object variable) {
      boolean handled;
      if (342 == variableId) {
         TypeSelectViewModel presenter = (TypeSelectViewModel)variable;
         // W gets local id 4, matching the presenter case in K. Bit 16 then forces every
         // presenter-derived value in t to be recomputed.
         this.W(4, presenter);
         this.presenter = presenter;
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }

         this.s(342);
         this.M();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   public final boolean onChangeHeader(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeInputBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeStore(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeNotifier(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void t() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TypeSelectViewModel presenter = this.presenter;
      boolean isDefaultValue = false;
      String valueDescription;
      boolean advanced;
      boolean disabled;
      int hiddenVisibility;
      int textColor;
      int shownVisibility;
      String functionName;
      ProfileFormBinding.ClickListener typeClick;
      ItemListAdapter store;
      BooleanSettingHolder notifier;
      // 2044 is the union of bits 4 through 1024. Header or input-binding changes alone (bits 1
      // and 2) skip all computing and lead only to the child passes at the end.
      if ((dirty & 2044L) != 0L) {
         CallAction callAction;
         // Mask 1296 is bits 16, 256 and 1024: a new presenter, field 8 or the first pass. Without
         // a presenter or value the text becomes null.
         if ((dirty & 1296L) != 0L && presenter != null && (callAction = presenter.value) != null) {
            functionName = callAction.getFunctionName();
         } else {
            functionName = null;
         }

         // Mask 1104 adds field 25 (bit 64) to the presenter and first-pass bits.
         valueDescription = (dirty & 1104L) != 0L && presenter != null ? presenter.describeValue() : null;

         // The listener object is reused across passes and only its presenter is swapped; a null
         // presenter leaves the type row with a null listener.
         if ((dirty & 1040L) != 0L && presenter != null) {
            typeClick = this.clickListener;
            if (typeClick == null) {
               typeClick = new ProfileFormBinding.ClickListener();
               this.clickListener = typeClick;
            }
            typeClick.viewModel = presenter;
         } else {
            typeClick = null;
         }

         // The store goes to W under local id 2, the case K sends to onChangeStore.
         if ((dirty & 1044L) != 0L) {
            if (presenter != null) {
               store = presenter.store;
            } else {
               store = null;
            }
            this.W(2, store);
         } else {
            store = null;
         }

         Action action;
         if ((dirty & 1552L) != 0L && presenter != null && (action = presenter.value) != null) {
            disabled = action.isDisabled();
         } else {
            disabled = false;
         }

         // Mask 1072 is field 7 (bit 32) plus the presenter and first-pass bits. For example, a
         // field-7 change gives dirty 32: this block runs, while the text, color and listener
         // masks miss, so those views are left untouched.
         long advancedDirty = dirty & 1072L;
         if (advancedDirty != 0L) {
            CallAction advancedAction;
            if (presenter != null && (advancedAction = presenter.value) != null) {
               advanced = advancedAction.isAdvanced();
            } else {
               advanced = false;
            }

            if (advancedDirty != 0L) {
               dirty |= advanced ? 20480L : 10240L;
            }

            // advanced mode shows one row and hides the other three
            hiddenVisibility = 8;
            // 0 and 8 are View.VISIBLE and View.GONE. Advanced gives shown 0 and hidden 8;
            // otherwise it is the reverse.
            if (advanced) {
               shownVisibility = 0;
            } else {
               shownVisibility = 8;
            }
            if (!advanced) {
               hiddenVisibility = 0;
            }
         } else {
            advanced = false;
            hiddenVisibility = 0;
            shownVisibility = 0;
         }

         // Same pattern as the store, under local id 3 for the notifier.
         if ((dirty & 1048L) != 0L) {
            if (presenter != null) {
               notifier = presenter.notifier;
            } else {
               notifier = null;
            }
            this.W(3, notifier);
         } else {
            notifier = null;
         }

         // Mask 1168 adds field 26 (bit 128). The value counts as default when its description
         // equals one string resource, which selects one color resource. Otherwise, including when
         // there is no presenter or value, the other color is used.
         long colorDirty = dirty & 1168L;
         if (colorDirty != 0L) {
            if (presenter != null && presenter.value != null) {
               isDefaultValue = Objects.equals(presenter.describeValue(), presenter.context.getString(2131952169));
            }

            if (colorDirty != 0L) {
               dirty |= isDefaultValue ? 65536L : 32768L;
            }

            textColor = getColorFromResource(this.mboundView0, isDefaultValue ? 2131099712 : 2131099710);
         } else {
            textColor = 0;
         }
      } else {
         typeClick = null;
         valueDescription = null;
         store = null;
         notifier = null;
         functionName = null;
         shownVisibility = 0;
         hiddenVisibility = 0;
         textColor = 0;
         disabled = false;
         advanced = false;
      }

      // Each view update below uses the same mask as the value it applies, so the defaults
      // assigned when a mask misses are never written to a view.
      if ((dirty & 1044L) != 0L) {
         this.header.setModel(store);
      }

      if ((dirty & 1072L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView6, advanced);
         this.mboundView7.setVisibility(shownVisibility);
         this.mboundView0.setVisibility(hiddenVisibility);
         this.mboundView1.setVisibility(hiddenVisibility);
         this.mboundView10.setVisibility(hiddenVisibility);
      }

      // Only the first-pass bit attaches the inverse listeners and the text appearance, so they
      // are set once per D call.
      if ((dirty & 1024L) != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.mboundView6, this.checkBoxListener);
         TextAppearanceHelper.applyTextAppearance(this.mboundView7, 2131952235);
         CompoundButtonBindingAdapter.setListeners(this.mboundView11, this.switchListener);
         TextViewBindingAdapter.setTextWatcher(this.mboundView4, this.textChangedListener);
      }

      if ((dirty & 1104L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView0, valueDescription);
      }

      if ((dirty & 1168L) != 0L) {
         this.mboundView0.setTextColor(textColor);
      }

      if ((dirty & 1040L) != 0L) {
         this.mboundView10.setOnClickListener(typeClick);
         // includedLayout gets the presenter on the same bits as the type-row listener.
         this.includedLayout.setInfo(presenter);
      }

      if ((dirty & 1552L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView11, disabled);
      }

      if ((dirty & 1048L) != 0L) {
         this.inputBinding.setViewModel(notifier);
      }

      if ((dirty & 1296L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView4, functionName);
      }

      // The included bindings run their own passes after this one on every call, even when this
      // binding's own bits were empty.
      this.includedLayout.u();
      this.header.u();
      this.inputBinding.u();
   }

   static {
      // Registers three included layouts inside slot 1, at slots 9, 10 and 11, each with its own
      // layout resource.
      sIncludes.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "ucwppionvdxknvjiwgwkugafawhqdmdqkxki", "hucmflwdcqgnraohpbmvtxwfhkescg"}, new int[]{9, 10, 11}, new int[]{2131493056, 2131493052, 2131493053});
      SparseIntArray var1 = new SparseIntArray();
      sViewsWithIds = var1;
      // Two views found by id go to slots 12 and 13, which the constructor reads once.
      var1.put(2131297288, 12);
      var1.put(2131297283, 13);
   }

   public static final class ClickListener implements View.OnClickListener {
      public TypeSelectViewModel viewModel;

      @Override
      public final void onClick(View view) {
         // The presenter is non-null, since t attaches this listener only after giving it a
         // presenter.
         TypeSelectViewModel presenter = this.viewModel;
         ArrayList entries = presenter.entries;
         ChoiceDialogController localization = presenter.localization;
         // the entries are collected once and reused afterwards
         if (entries == null) {
            localization.setItems(presenter.entries = FlowUtils.collectNamedItems(presenter.project.getPendingTasks()));
         }

         // The dialog is shown on every click, whether or not the items were just collected.
         localization.show();
      }
   }
}
