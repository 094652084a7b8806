/*
 * Two-way binds a find-parameter form to an EditorPresenter's image action: a checkbox for case
 * sensitivity, a spinner for the segment mode and three text inputs for scale, whitelist and
 * blacklist, plus a container that is shown only for text templates. executeBindings pushes model
 * values into the views, choosing each one by the bits in mDirtyFlags that onFieldChange sets for
 * each presenter property. The ChangeCallback fields carry user edits back into getFindParam().
 * The callbacks are attached once, on the full-invalidation pass, and each does nothing when the
 * presenter or its image is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.action.FindImageAction;
import app.binding.AdapterViewBindings;
import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.databinding.ChangeCallback;
import app.databinding.ViewDataBinding;
import app.detail.EditorPresenter;
import app.model7.TargetType;
import app.model7.TextSplitMode;
import view.TextFormatter;
import view.TextAppearanceHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

public final class FormFieldsBinding5 extends InputFieldBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 means the presenter was replaced or fully changed. Bits 2, 4, 8, 16, 32 and 64 stand
    * for properties 274, 275, 261, 346, 19 and 48, and bit 128 is full invalidation.
    */
   public long mDirtyFlags;
   public final ConstraintLayout container;
   public final TextInputEditText titleInput;
   public final TextInputEditText subtitleInput;
   public final TextInputEditText descriptionInput;
   /**
    * Writes the checked state back only when it differs from the stored flag, so when
    * executeBindings sets the model's own value on the checkbox, nothing is written again.
    */
   public final ChangeCallback checkedListener = new ChangeCallback() {
      @Override
      public void onChange() {
         boolean callbackArg_0 = FormFieldsBinding5.this.checkBox.isChecked();
         EditorPresenter viewModel = FormFieldsBinding5.this.viewModel;
         if (viewModel != null) {
            FindImageAction image = viewModel.image;
            if (image != null && image.getFindParam().isCaseSensitive() != callbackArg_0) {
               viewModel.image.getFindParam().setCaseSensitive(callbackArg_0);
            }
         }

      }
   };
   public final ChangeCallback spinnerListener = new ChangeCallback() {
      @Override
      public void onChange() {
         // The spinner position is passed straight to TextSplitMode.fromVal, and executeBindings
         // selects getVal() back, so the order of the entries has to match the mode values. Unlike
         // the other callbacks, this one writes even when the mode has not changed.
         int callbackArg_0 = FormFieldsBinding5.this.customField.getSelectedItemPosition();
         EditorPresenter viewModel = FormFieldsBinding5.this.viewModel;
         if (viewModel != null) {
            FindImageAction image = viewModel.image;
            if (image != null) {
               image.getFindParam().setSegmentMode(TextSplitMode.fromVal(callbackArg_0));
            }
         }

      }
   };
   public final ChangeCallback titleListener = new ChangeCallback() {
      @Override
      public void onChange() {
         String callbackArg_0 = TextViewBindings.getTextString(FormFieldsBinding5.this.titleInput);
         EditorPresenter viewModel = FormFieldsBinding5.this.viewModel;
         if (viewModel != null) {
            FindImageAction image = viewModel.image;
            // The equals check stops a write when executeBindings fills the field with the model's
            // own value. Objects.equals also treats two nulls as equal.
            if (image != null && !Objects.equals(image.getFindParam().getScale(), callbackArg_0)) {
               viewModel.image.getFindParam().setScale(callbackArg_0);
            }
         }

      }
   };
   public final ChangeCallback subtitleListener = new ChangeCallback() {
      @Override
      public void onChange() {
         String callbackArg_0 = TextViewBindings.getTextString(FormFieldsBinding5.this.subtitleInput);
         EditorPresenter viewModel = FormFieldsBinding5.this.viewModel;
         if (viewModel != null) {
            FindImageAction image = viewModel.image;
            if (image != null && !Objects.equals(image.getFindParam().getWhitelist(), callbackArg_0)) {
               viewModel.image.getFindParam().setWhitelist(callbackArg_0);
            }
         }

      }
   };
   public final ChangeCallback descriptionListener = new ChangeCallback() {
      @Override
      public void onChange() {
         String callbackArg_0 = TextViewBindings.getTextString(FormFieldsBinding5.this.descriptionInput);
         EditorPresenter viewModel = FormFieldsBinding5.this.viewModel;
         if (viewModel != null) {
            FindImageAction image = viewModel.image;
            if (image != null && !Objects.equals(image.getFindParam().getBlacklist(), callbackArg_0)) {
               viewModel.image.getFindParam().setBlacklist(callbackArg_0);
            }
         }

      }
   };

   static {
      // Maps three layout ids to slots 7 to 9, so mapBindings places these id-only views in the
      // 10-slot array.
      sViewsWithIds.put(2131297399, 7);
      sViewsWithIds.put(2131297402, 8);
      sViewsWithIds.put(2131297396, 9);
   }

   public FormFieldsBinding5(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
   }

   private FormFieldsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots handed to the base are 9 and 8 (input layouts), 6 (checkbox), 1 (spinner) and 2
      // (amount input). Slots 0 and 3 to 5 are stored below. The label in slot 7 is cast but not
      // kept.
      super((DataBindingComponent) bindingComponent, root, (TextInputLayout)bindings[9], (AppCompatCheckBox)bindings[6], (CustomSpinner)bindings[1], (AmountInputView)bindings[2], (TextInputLayout)bindings[8]);
      AppCompatTextView labelView = (AppCompatTextView)bindings[7];
      this.mDirtyFlags = -1L;

      this.checkBox.setTag((Object)null);
      this.customField.setTag((Object)null);
      this.customView.setTag((Object)null);
      this.container = (ConstraintLayout)bindings[0];
      this.container.setTag((Object)null);
      this.titleInput = (TextInputEditText)bindings[3];
      this.titleInput.setTag((Object)null);
      this.subtitleInput = (TextInputEditText)bindings[4];
      this.subtitleInput.setTag((Object)null);
      this.descriptionInput = (TextInputEditText)bindings[5];
      this.descriptionInput.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 128 is set, and every mask in executeBindings contains it, so the first pass
         // refreshes every view and attaches the callbacks.
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
         case 0:
            EditorPresenter variable = (EditorPresenter)object;
            switch(fieldId) {
               case 0:
                  synchronized(this) {
                     // Property 0 is treated like a replaced presenter. Bit 1 is in every value
                     // mask (133, 193, 137, 145, 161, 131), so all model-driven views refresh.
                     this.mDirtyFlags |= 1L;
                  }

                  return true;
               case 19:
                  synchronized(this) {
                     this.mDirtyFlags |= 32L;
                  }

                  return true;
               case 48:
                  synchronized(this) {
                     this.mDirtyFlags |= 64L;
                  }

                  return true;
               case 261:
                  synchronized(this) {
                     this.mDirtyFlags |= 8L;
                  }

                  return true;
               case 274:
                  synchronized(this) {
                     this.mDirtyFlags |= 2L;
                  }

                  return true;
               case 275:
                  synchronized(this) {
                     this.mDirtyFlags |= 4L;
                  }

                  return true;
               case 346:
                  synchronized(this) {
                     this.mDirtyFlags |= 16L;
                  }

                  return true;
               default:
                  return false;
            }
         default:
            return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = false;
      if (342 == variableId) {
         EditorPresenter ViewModel = (EditorPresenter)variable;
         // Slot 0 registration routes the presenter's property changes into onFieldChange with
         // localFieldId 0.
         this.updateRegistration(0, ViewModel);
         this.viewModel = ViewModel;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(342);
         this.requestRebind();
         variableSet = true;
      }

      return variableSet;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The bits are copied and cleared under the lock, so a bit set after this point triggers
         // a later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int androidVisibilityGone = 0;
      boolean textFieldsEnabled = false;
      int sparseArrayValue = 0;
      String androidTextAndroidStringTitle = null;
      String androidTextAndroidStringSubtitle = null;
      String androidTextAndroidStringDescription = null;
      EditorPresenter localViewModel = this.viewModel;
      if ((255L & dirtyFlags) != 0L) {
         // Mask 133 is full invalidation, presenter or property 275. When the image is null the
         // spinner position is 0, and when the presenter is null it also stays 0.
         if ((133L & dirtyFlags) != 0L && localViewModel != null) {
            FindImageAction image = localViewModel.image;
            if (image != null) {
               sparseArrayValue = image.getFindParam().getSegmentMode().getVal();
            } else {
               sparseArrayValue = 0;
            }
         }

         // Mask 193 is full invalidation, presenter or property 48. A missing presenter or image
         // leaves the checkbox unchecked.
         if ((193L & dirtyFlags) != 0L && localViewModel != null) {
            FindImageAction image = localViewModel.image;
            if (image != null) {
               textFieldsEnabled = image.getFindParam().isCaseSensitive();
            } else {
               textFieldsEnabled = false;
            }
         }

         // Masks 137, 145 and 161 pair the scale, whitelist and blacklist inputs with properties
         // 261, 346 and 19. A missing presenter or image leaves that input's text null.
         if ((137L & dirtyFlags) != 0L && localViewModel != null) {
            FindImageAction image = localViewModel.image;
            if (image != null) {
               androidTextAndroidStringTitle = image.getFindParam().getScale();
            }
         }

         if ((145L & dirtyFlags) != 0L && localViewModel != null) {
            FindImageAction image = localViewModel.image;
            if (image != null) {
               androidTextAndroidStringSubtitle = image.getFindParam().getWhitelist();
            }
         }

         if ((161L & dirtyFlags) != 0L && localViewModel != null) {
            FindImageAction image = localViewModel.image;
            if (image != null) {
               androidTextAndroidStringDescription = image.getFindParam().getBlacklist();
            }
         }

         // Mask 131 is full invalidation, presenter or property 274. A null presenter keeps
         // templateType null, and a null image falls back to IMAGE; both give 8 (View.GONE). Only
         // a TEXT template leaves 0 and shows the container.
         if ((131L & dirtyFlags) != 0L) {
            TargetType templateType = null;
            boolean recorderElementTemplateTypeTEXTRecorderElementTemplateTypeNull = false;
            if (localViewModel != null) {
               FindImageAction image = localViewModel.image;
               if (image == null) {
                  templateType = TargetType.IMAGE;
               } else {
                  templateType = image.getTemplateType();
               }
            }

            if (templateType == TargetType.TEXT) {
               recorderElementTemplateTypeTEXTRecorderElementTemplateTypeNull = true;
            }

            if ((131L & dirtyFlags) != 0L) {
               if (recorderElementTemplateTypeTEXTRecorderElementTemplateTypeNull) {
                  dirtyFlags |= 512L;
               } else {
                  dirtyFlags |= 256L;
               }
            }

            if (!recorderElementTemplateTypeTEXTRecorderElementTemplateTypeNull) {
               androidVisibilityGone = 8;
            }
         }
      }

      if ((193L & dirtyFlags) != 0L) {
         CompoundButtonBindings.setCheckedIfChanged(this.checkBox, textFieldsEnabled);
      }

      // This one-time wiring runs only on the full-invalidation pass; later passes leave these
      // listeners, the spinner entries and the text appearance in place.
      if ((128L & dirtyFlags) != 0L) {
         CompoundButtonBindings.setOnCheckedChanged(this.checkBox, this.checkedListener);
         // The spinner entries are set earlier in this pass than the selection applied further
         // down.
         TextFormatter.setEntries(this.customField, 2130903059, this.customField);
         AdapterViewBindings.setOnItemSelected(this.customField, this.spinnerListener);
         TextAppearanceHelper.setTextAppearance(this.customView, 2131952235);
         TextViewBindings.setOnTextChanged(this.titleInput, this.titleListener);
         TextViewBindings.setOnTextChanged(this.subtitleInput, this.subtitleListener);
         TextViewBindings.setOnTextChanged(this.descriptionInput, this.descriptionListener);
      }

      if ((133L & dirtyFlags) != 0L) {
         AdapterViewBindings.setSelectionIfChanged(this.customField, sparseArrayValue);
      }

      if ((131L & dirtyFlags) != 0L) {
         this.container.setVisibility(androidVisibilityGone);
      }

      if ((137L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.titleInput, androidTextAndroidStringTitle);
      }

      if ((145L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.subtitleInput, androidTextAndroidStringSubtitle);
      }

      if ((161L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.descriptionInput, androidTextAndroidStringDescription);
      }

   }
}
