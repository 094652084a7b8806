/*
 * Shows a ValueListItem as a checkable row and keeps the row's checked state and the item's
 * autoOff value in step in both directions. T stores the item and sets bit 0x1, K sets one dirty
 * bit for each changed field of that item, and D forces a full refresh with bit 0x40. t takes and
 * clears the dirty bits under the lock, then updates only the views whose masks intersect them.
 * Each mask includes 0x1 and 0x40, so a new item or a full refresh reaches that view. When the
 * user toggles the root CheckableView, mCheckedListener writes the new state back into the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import com.obrimex.mobile.customview.CheckableView;

import java.text.DecimalFormatSymbols;

import app.action.Action;
import app.action.ForLoopAction;
import app.action.WaitAction;
import app.listitem.ValueListItem;
import app.text.TextChecks;
import app.node.ClickSettings;
import app.node.RepeatableAction;

public final class CheckableItemBinding2 extends CheckableRowBinding {
   /**
    * Created lazily in t and reused on later passes. Only its item field changes, so the same
    * listener instance stays on the row.
    */
   public ClickHandler mClickHandler;
   // Pushes the checked state of the root view back into the bound item.
   public final InverseBindingListener mCheckedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         CheckableItemBinding2 binding = CheckableItemBinding2.this;
         boolean checked = binding.mboundView0.checked;
         ValueListItem toggleable = (ValueListItem) binding.dataHolder;
         // With no item bound the toggle is dropped, so changing an empty row does not throw.
         if (toggleable != null) {
            toggleable.setAutoOff(checked);
         }
      }
   };
   /**
    * Starts with every bit set, but the constructor's call to D replaces that with 0x40 alone.
    * Bits: 0x1 item replaced or field 0, 0x2 field 266, 0x4 field 17, 0x8 field 4, 0x10 field 89,
    * 0x20 field 244, 0x40 full refresh.
    */
   public long mDirtyFlags = -1L;
   /**
    * Root of the row at index 0 of the mapped views; it holds the checked state, the inverse
    * listener and the click listener.
    */
   public final CheckableView mboundView0;

   public CheckableItemBinding2(DataBindingComponent component, View view) {
      // mapBindings fills five slots, indexes 0 to 4: the root plus the four views handed to the
      // superclass.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
   }

   // The bound views have to be looked up before the super constructor can receive them.
   private CheckableItemBinding2(DataBindingComponent component, View view, Object[] views) {
      // Index 4 becomes contentRoot, 2 titleText, 1 iconImage and 3 subtitleText. Each tag is
      // cleared after the view has been taken from the array.
      super(component, view, (AppCompatImageView) views[4], (MaterialTextView) views[2], (AppCompatImageView) views[1],
            (MaterialTextView) views[3]);
      ((AppCompatImageView) contentRoot).setTag(null);
      ((MaterialTextView) titleText).setTag(null);
      ((AppCompatImageView) iconImage).setTag(null);
      ((MaterialTextView) subtitleText).setTag(null);
      mboundView0 = (CheckableView) views[0];
      mboundView0.setTag(null);
      R(view);
      D();
   }

   /**
    * Reports whether any dirty bit is still waiting for t.
    */
   @Override
   public final boolean C() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void D() {
      synchronized (this) {
         // The 0x40 bit requests a refresh of every bound view.
         mDirtyFlags = 64L;
      }
      M();
   }

   /**
    * Maps a change in one of the item's fields to a single dirty bit and returns true only for ids
    * this row uses; any local field slot other than 0 is ignored. For example, a change to field
    * 17 sets 0x4, which only mask 0x45 contains, so the next t refreshes just the icon.
    */
   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         return false;
      }
      ValueListItem listItem = (ValueListItem) object;
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
      } else if (fieldId == 266) {
         synchronized (this) {
            mDirtyFlags |= 2L;
         }
      } else if (fieldId == 17) {
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
      } else if (fieldId == 4) {
         synchronized (this) {
            mDirtyFlags |= 8L;
         }
      } else if (fieldId == 89) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
         }
      } else {
         if (fieldId != 244) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 0x20L;
         }
      }
      return true;
   }

   /**
    * Accepts only variable id 342. W gets slot 0 and the item, the same slot K accepts, and bit
    * 0x1 then refreshes every view except the inverse listener.
    */
   @Override
   public final boolean T(int variableId, Object variable) {
      boolean handled = false;
      if (342 == variableId) {
         ValueListItem listItem = (ValueListItem) variable;
         W(0, listItem);
         dataHolder = listItem;
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
         s(342);
         M();
         handled = true;
      }
      return handled;
   }

   /**
    * Copies and clears the flags in one locked step, so a change flagged while the views are being
    * updated is kept for the next pass and not lost.
    */
   @Override
   public final void t() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      ValueListItem listItem = (ValueListItem) dataHolder;
      String valueLabel = null;
      int valueColor = 0;
      ClickHandler clickHandler;
      boolean checked;
      int checkMarkVisibility;
      String title;
      int titleColor;
      int typeIconRes;
      // 0x7f covers the field bits, the item bit and full refresh. With none of them set, every
      // value takes the defaults in the else branch and none of the view updates below run.
      if ((0x7fL & dirtyFlags) != 0L) {
         // The handler is only built when there is an item. With a null item clickHandler stays
         // null, and the row's click listener is cleared below.
         if ((dirtyFlags & 0x41L) != 0L && listItem != null) {
            clickHandler = mClickHandler;
            if (clickHandler == null) {
               clickHandler = new ClickHandler();
               mClickHandler = clickHandler;
            }
            clickHandler.item = listItem;
         } else {
            clickHandler = null;
         }
         // Mask 0x43 is item, field 266 and full refresh. Visibility 0 shows the check mark and 8
         // hides it; these are the values of View.VISIBLE and View.GONE. A null item counts as
         // unchecked.
         long checkedFlags = dirtyFlags & 0x43L;
         if (checkedFlags != 0L) {
            if (listItem != null) {
               checked = listItem.autoOff;
            } else {
               checked = false;
            }
            if (checkedFlags != 0L) {
               dirtyFlags |= checked ? 4096L : 2048L;
            }
            checkMarkVisibility = checked ? 0 : 8;
         } else {
            checkMarkVisibility = 0;
            checked = false;
         }
         title = (dirtyFlags & 0x49L) != 0L && listItem != null ? listItem.getDisplayText() : null;
         // A null action gives type -1 and keeps the default icon. A null item gives type 0, so it
         // takes the case 0 icon. Types with no case, such as 1 or 3, also keep the default.
         if ((dirtyFlags & 0x45L) != 0L) {
            int type;
            if (listItem != null) {
               Action action = listItem.value;
               if (action == null) {
                  type = -1;
               } else {
                  type = action.getType();
               }
            } else {
               type = 0;
            }
            typeIconRes = 2131230982;
            if (type != -1) {
               switch (type) {
                  case 0:
                     typeIconRes = 2131230942;
                     break;
                  case 2:
                     typeIconRes = 2131231058;
                     break;
                  case 5:
                     typeIconRes = 2131230902;
                     break;
                  case 7:
                     typeIconRes = 2131230998;
                     break;
                  case 8:
                     typeIconRes = 2131230999;
                     break;
                  case 9:
                     typeIconRes = 2131231113;
                     break;
                  case 10:
                     typeIconRes = 2131231114;
                     break;
                  case 11:
                     typeIconRes = 2131231095;
                     break;
                  case 12:
                     typeIconRes = 2131231054;
                     break;
                  case 13:
                     typeIconRes = 2131231017;
                     break;
                  case 16:
                     typeIconRes = 2131230951;
                     break;
                  case 17:
                     typeIconRes = 2131231070;
                     break;
                  case 19:
                     typeIconRes = 2131231034;
                     break;
                  case 20:
                     typeIconRes = 2131231035;
                     break;
                  case 21:
                     typeIconRes = 2131231078;
                     break;
                  case 22:
                     typeIconRes = 2131230906;
                     break;
                  case 23:
                     typeIconRes = 2131231009;
                     break;
                  case 24:
                     typeIconRes = 2131231010;
                     break;
                  case 26:
                     typeIconRes = 2131231025;
                     break;
                  case 28:
                     typeIconRes = 2131231014;
                     break;
                  case 30:
                     typeIconRes = 2131230905;
                     break;
                  case 31:
                     typeIconRes = 2131231051;
                     break;
                  default:
                     break;
               }
            }
         } else {
            typeIconRes = 0;
         }
         // A null item or a null action counts as disabled. The title and the value text use the
         // same color resource as each other, one for enabled and one for disabled.
         long enabledFlags = dirtyFlags & 0x51L;
         if (enabledFlags != 0L) {
            boolean enabled = false;
            if (listItem != null) {
               Action action = listItem.value;
               if (action != null) {
                  enabled = action.isEnabled();
               }
            }
            if (enabledFlags != 0L) {
               dirtyFlags |= enabled ? 1280L : 640L;
            }
            MaterialTextView valueView = (MaterialTextView) subtitleText;
            valueColor = enabled ? getColorFromResource(valueView, 2131099712) : getColorFromResource(valueView, 2131099722);
            MaterialTextView titleView = (MaterialTextView) titleText;
            titleColor = enabled ? getColorFromResource(titleView, 2131099712) : getColorFromResource(titleView, 2131099722);
         } else {
            titleColor = 0;
         }
         // The label is chosen in this order: an advanced type 5 action shows its loop condition,
         // type 2 shows its wait time, and a ClickSettings action shows the infinity symbol or its
         // repeat count. Any other action leaves the label null, which empties the subtitle.
         if ((dirtyFlags & 0x61L) != 0L && listItem != null) {
            Action action = listItem.value;
            if (action != null) {
               ForLoopAction labeledAction;
               // A type 5 action that is not advanced skips the type 2 check and falls through to
               // the ClickSettings branch.
               if (action.getType() == 5 && (labeledAction = (ForLoopAction) listItem.value).isAdvanced()) {
                  valueLabel = labeledAction.getLoopCondition();
               } else if (listItem.value.getType() == 2) {
                  valueLabel = ((WaitAction) listItem.value).getWaitTime();
               } else {
                  Action current = listItem.value;
                  if (current instanceof ClickSettings) {
                     // An infinite repeat shows the locale's infinity symbol. The time limit is
                     // appended in parentheses only when it is not empty, so a limit of 5m gives
                     // the symbol followed by " (5m)".
                     if (current instanceof RepeatableAction && ((RepeatableAction) current).isInfinite()) {
                        valueLabel = DecimalFormatSymbols.getInstance().getInfinity();
                        if (!TextChecks.isEmpty(((RepeatableAction) listItem.value).getTimeLimit())) {
                           valueLabel = valueLabel + " (" + ((RepeatableAction) listItem.value).getTimeLimit() + ")";
                        }
                     } else {
                        // A numeric repeat count gets an x prefix, so 3 becomes x3. Text that is
                        // not numeric is shown as it is.
                        valueLabel = ((ClickSettings) listItem.value).getRepeat();
                        if (TextChecks.isNumeric(valueLabel)) {
                           valueLabel = "x" + valueLabel;
                        }
                     }
                  }
               }
            }
         }
      } else {
         valueLabel = null;
         clickHandler = null;
         title = null;
         checkMarkVisibility = 0;
         checked = false;
         titleColor = 0;
         valueColor = 0;
         typeIconRes = 0;
      }
      // Check mark visibility and checked state share mask 0x43, so they always change together.
      if ((dirtyFlags & 0x43L) != 0L) {
         ((AppCompatImageView) contentRoot).setVisibility(checkMarkVisibility);
         mboundView0.setChecked(checked);
      }
      if ((dirtyFlags & 0x49L) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView) titleText, title);
      }
      if ((0x51L & dirtyFlags) != 0L) {
         ((MaterialTextView) titleText).setTextColor(titleColor);
         ((MaterialTextView) subtitleText).setTextColor(valueColor);
      }
      if ((0x45L & dirtyFlags) != 0L) {
         ((AppCompatImageView) iconImage).setImageResource(typeIconRes);
      }
      if ((0x61L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView) subtitleText, valueLabel);
      }
      // The inverse listener is attached only on a full refresh, because the same instance is used
      // for the whole life of the binding.
      if ((0x40L & dirtyFlags) != 0L) {
         mboundView0.checkedListener = mCheckedListener;
      }
      // Reset whenever the item changes. With no item the listener is set to null, so clicks on an
      // empty row go nowhere.
      if ((dirtyFlags & 0x41L) != 0L) {
         mboundView0.setOnClickListener(clickHandler);
      }
   }

   /**
    * Forwards row clicks to the item stored by the last update; t sets item before the handler is
    * attached to the row.
    */
   public static final class ClickHandler implements View.OnClickListener {
      public ValueListItem item;

      @Override
      public final void onClick(View view) {
         item.onRowClick(view);
      }
   }
}
