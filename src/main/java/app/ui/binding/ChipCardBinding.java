/*
 * Fills a card from a ListEntry's ThreadSummary: title, formatted creation date, comment and like
 * counts, a status chip with its text and background color, and a tint on the mark icon. T stores
 * the entry and sets bit 0x1, K sets one bit for each changed entry field, and D sets 0x80 for a
 * full refresh. t takes and clears the bits under the lock and updates only the views whose masks
 * intersect them. A null entry or null details leaves the texts null and makes the status 0.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import app.attributes.FlowUtils;
import app.badge.CountState;
import app.data.model.ThreadSummary;
import app.list.ListEntry;
import input.InputTypeHelper;

public final class ChipCardBinding extends ContentBinding {
   /**
    * Gives two view ids that have no binding tag their slots, 7 and 8, in the array that
    * mapBindings fills.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set until the constructor calls D. Bits: 0x1 entry replaced or field 0,
    * 0x2 field 319, 0x4 field 79, 0x8 field 299, 0x10 field 152, 0x20 field 58, 0x40 field 286,
    * 0x80 full refresh.
    */
   public long mDirtyFlags = -1L;
   public final Chip mboundView3;

   static {
      sViewsWithIds.put(2131296594, 7);
      sViewsWithIds.put(2131296599, 8);
   }

   public ChipCardBinding(DataBindingComponent component, View view) {
      // Nine slots: 0 to 6 hold the bound views, and 7 and 8 come from sViewsWithIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
   }

   // The bound views have to be looked up before the super constructor can receive them.
   private ChipCardBinding(DataBindingComponent component, View view, Object[] views) {
      // Index 2 becomes detailText, 1 titleText, 5 primaryCountText, 6 markIcon and 4
      // secondaryCountText. Index 0 is the card root and index 3 is the chip.
      super(component, view, (AppCompatTextView) views[2], (AppCompatTextView) views[1],
            (AppCompatTextView) views[5], (AppCompatImageView) views[6], (AppCompatTextView) views[4]);
      ((AppCompatTextView) detailText).setTag(null);
      ((AppCompatTextView) titleText).setTag(null);
      ((AppCompatTextView) primaryCountText).setTag(null);
      ((AppCompatImageView) markIcon).setTag(null);
      ((AppCompatTextView) secondaryCountText).setTag(null);
      ((MaterialCardView) views[0]).setTag(null);
      mboundView3 = (Chip) views[3];
      mboundView3.setTag(null);
      R(view);
      D();
   }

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
         // The 0x80 bit requests a refresh of every bound view.
         mDirtyFlags = 128L;
      }
      M();
   }

   /**
    * Unknown field ids return false. For example, field 79 sets 0x4, which only mask 0x85
    * contains, so only the date is refreshed.
    */
   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         return false;
      }
      ListEntry entry = (ListEntry) object;
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
      } else if (fieldId == 319) {
         synchronized (this) {
            mDirtyFlags |= 2L;
         }
      } else if (fieldId == 79) {
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
      } else if (fieldId == 299) {
         synchronized (this) {
            mDirtyFlags |= 8L;
         }
      } else if (fieldId == 152) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
         }
      } else if (fieldId == 58) {
         synchronized (this) {
            mDirtyFlags |= 0x20L;
         }
      } else {
         if (fieldId != 286) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 0x40L;
         }
      }
      return true;
   }

   /**
    * Accepts only variable id 342, stores the entry and sets bit 0x1, which every view mask
    * contains.
    */
   @Override
   public final boolean T(int variableId, Object variable) {
      boolean handled = false;
      if (342 == variableId) {
         ListEntry entry = (ListEntry) variable;
         W(0, entry);
         item = entry;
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
    * Copies and clears the flags under the lock before it reads the entry, so a change flagged
    * during the update is kept for the next pass.
    */
   @Override
   public final void t() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      ListEntry entry = (ListEntry) item;
      int markColor = 0;
      String primaryCount;
      int chipColor;
      String title;
      String secondaryCount;
      String statusLabel;
      String detail;
      if ((0xffL & dirtyFlags) != 0L) {
         ThreadSummary primaryDetails;
         // Mask 0xa1 is entry, field 58 and full refresh; the comment count is shown as plain
         // decimal text.
         if ((dirtyFlags & 0xa1L) != 0L && entry != null && (primaryDetails = entry.details) != null) {
            primaryCount = String.valueOf(primaryDetails.getCommentCount());
         } else {
            primaryCount = null;
         }
         ThreadSummary detailSource;
         if ((dirtyFlags & 0x85L) != 0L && entry != null && (detailSource = entry.details) != null) {
            detail = FlowUtils.formatDate(detailSource.getCreateDate());
         } else {
            detail = null;
         }
         // The status is 0 when the entry or its details are missing. Status 0, 2, 3 and 4 each
         // pick their own chip color, and any other value falls back to the resource the marked
         // icon uses.
         if ((dirtyFlags & 0x89L) != 0L) {
            ThreadSummary statusDetails;
            int status;
            if (entry != null && (statusDetails = entry.details) != null) {
               status = statusDetails.getTag();
            } else {
               status = 0;
            }
            statusLabel = InputTypeHelper.getStatusText(this.l.getContext(), status);
            chipColor = status != 0 ? status != 2 ? status != 3 ? status != 4 ? 2131099712 : 2131099716 : 2131099721 : 2131099719 : 2131099714;
         } else {
            statusLabel = null;
            chipColor = 0;
         }
         ThreadSummary titleDetails;
         if ((dirtyFlags & 0x83L) != 0L && entry != null && (titleDetails = entry.details) != null) {
            title = titleDetails.getTitle();
         } else {
            title = null;
         }
         ThreadSummary secondaryDetails;
         if ((dirtyFlags & 0x91L) != 0L && entry != null && (secondaryDetails = entry.details) != null) {
            secondaryCount = String.valueOf(secondaryDetails.getLikeCount());
         } else {
            secondaryCount = null;
         }
         // An entry counts as marked only when the details id is above 0 and markState's keys
         // contain it. An id of 0 or below, or a missing entry, details or markState, gives the
         // unmarked color.
         long markFlags = dirtyFlags & 0xc1L;
         if (markFlags != 0L) {
            boolean marked = false;
            if (entry != null) {
               ThreadSummary markDetails = entry.details;
               if (markDetails != null) {
                  CountState markState = entry.markState;
                  if (markState != null) {
                     int id = markDetails.getId();
                     if (id > 0) {
                        marked = markState.keys.contains(id);
                     }
                  }
               }
            }
            if (markFlags != 0L) {
               dirtyFlags |= marked ? 512L : 256L;
            }
            markColor = getColorFromResource((AppCompatImageView) markIcon, marked ? 2131099712 : 2131099715);
         }
      } else {
         statusLabel = null;
         primaryCount = null;
         detail = null;
         chipColor = 0;
         title = null;
         secondaryCount = null;
      }
      if ((dirtyFlags & 0x85L) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView) detailText, detail);
      }
      if ((dirtyFlags & 0x83L) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView) titleText, title);
      }
      if ((dirtyFlags & 0xa1L) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView) primaryCountText, primaryCount);
      }
      if ((0xc1L & dirtyFlags) != 0L) {
         ImageViewCompat.setImageTintList((AppCompatImageView) markIcon, ColorStateList.valueOf(markColor));
      }
      if ((0x91L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText((AppCompatTextView) secondaryCountText, secondaryCount);
      }
      // Chip text and chip color share mask 0x89, so they change together.
      if ((dirtyFlags & 0x89L) != 0L) {
         TextViewBindingAdapter.setText(mboundView3, statusLabel);
         mboundView3.setChipBackgroundColorResource(chipColor);
      }
   }
}
