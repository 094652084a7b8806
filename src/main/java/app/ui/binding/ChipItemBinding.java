/*
 * Binds a list row, made of a clickable view and a chip, to a LinkListItem. setVariable registers
 * the item for property callbacks, and onFieldChange turns those callbacks into bits in
 * mDirtyFlags. executeBindings later reads and clears those bits and refreshes only the outputs
 * whose bits are set: the click listeners, the chip's background color and the chip's text. The
 * toggle listener feeds back into this loop: it flips the item's group count and raises property
 * 83, which marks only the chip text dirty.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.TextViewBindings;
import app.databinding.ViewDataBinding;
import app.listitem.LinkListItem;
import app.tree.CompositeNode;

import com.google.android.material.chip.Chip;

public final class ChipItemBinding extends ViewDataBinding {
   /**
    * Created on the first pass that has a non-null item and kept afterwards; later passes only
    * replace its item field.
    */
   public ChipItemBinding.ChipToggleListener toggleListener;
   public ChipItemBinding.ChipClickListener clickListener;
   /**
    * Bit 1 means the item was replaced or fully changed, 2 is item property 89, 4 is item property
    * 83 and 8 is full invalidation. Every read and write of these bits goes through
    * synchronized(this).
    */
   public long mDirtyFlags;
   public LinkListItem item;
   public final View mboundView1;
   public final Chip mboundView2;

   public ChipItemBinding(DataBindingComponent bindingComponent, View root) {
      super(1, root, bindingComponent);
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
      this.mDirtyFlags = -1L;

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.mboundView1 = (View)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (Chip)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 above with only bit 8. Every mask in executeBindings (15, 9, 11, 13)
      // contains bit 8, so the first pass binds everything.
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
         case 0:
            LinkListItem variable = (LinkListItem)object;
            switch(fieldId) {
               case 0:
                  synchronized(this) {
                     // Property 0 is a general change and is handled like a replaced item: bit 1
                     // is in the listener, color and text masks, so all three refresh.
                     this.mDirtyFlags |= 1L;
                  }

                  return true;
               // Property 83 maps to bit 4, which only the text mask 13 uses; property 89 maps to
               // bit 2, which only the color mask 11 uses.
               case 83:
                  synchronized(this) {
                     this.mDirtyFlags |= 4L;
                  }

                  return true;
               case 89:
                  synchronized(this) {
                     this.mDirtyFlags |= 2L;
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
         LinkListItem Item = (LinkListItem)variable;
         // Registering in slot 0 is what routes the item's property changes into onFieldChange
         // with localFieldId 0.
         this.updateRegistration(0, Item);
         this.item = Item;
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
         // The bits are copied and cleared under the lock, so a bit set by a callback during the
         // rest of this pass stays pending for a later pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean isEnabled = false;
      ChipItemBinding.ChipToggleListener javaLangObjectNullChipToggleListener = null;
      ChipItemBinding.ChipClickListener javaLangObjectNullChipClickListener = null;
      int androidxAppcompatColorLightGreen = 0;
      String androidResStringGroupExpand = null;
      LinkListItem localItem = (LinkListItem)this.item;
      if ((15L & dirtyFlags) != 0L) {
         // With a null item both listeners stay null, and the views below are given a null click
         // listener, which removes any listener they had before.
         if ((9L & dirtyFlags) != 0L && localItem != null) {
            javaLangObjectNullChipToggleListener = this.toggleListener;
            if (this.toggleListener == null) {
               javaLangObjectNullChipToggleListener = new ChipToggleListener();
               this.toggleListener = javaLangObjectNullChipToggleListener;
            }

            javaLangObjectNullChipToggleListener.item = localItem;
            javaLangObjectNullChipClickListener = this.clickListener;
            if (this.clickListener == null) {
               javaLangObjectNullChipClickListener = new ChipClickListener();
               this.clickListener = javaLangObjectNullChipClickListener;
            }

            javaLangObjectNullChipClickListener.item = localItem;
         }

         if ((11L & dirtyFlags) != 0L) {
            if (localItem != null) {
               // Holds the result of isDisabled(). True selects the first color resource below;
               // false, which is also the value when the item is null, selects the second.
               isEnabled = localItem.data.isDisabled();
            }

            if ((11L & dirtyFlags) != 0L) {
               if (isEnabled) {
                  dirtyFlags |= 32L;
               } else {
                  dirtyFlags |= 16L;
               }
            }

            if (isEnabled) {
               androidxAppcompatColorLightGreen = ViewDataBinding.getColorFromResource(this.mboundView2, 2131099715);
            } else {
               androidxAppcompatColorLightGreen = ViewDataBinding.getColorFromResource(this.mboundView2, 2131099721);
            }
         }

         if ((13L & dirtyFlags) != 0L && localItem != null) {
            // A group count of 0 selects the first string and any other count selects the second.
            // With a null item the text stays null.
            if (((CompositeNode)localItem.data).getGroupCount() == 0) {
               androidResStringGroupExpand = localItem.linkData.resources.getString(2131951820);
            } else {
               androidResStringGroupExpand = localItem.linkData.resources.getString(2131951821);
            }
         }
      }

      if ((9L & dirtyFlags) != 0L) {
         // A click on the row view goes to onRowClick, while a click on the chip toggles the
         // group.
         this.mboundView1.setOnClickListener(javaLangObjectNullChipClickListener);
         this.mboundView2.setOnClickListener(javaLangObjectNullChipToggleListener);
      }

      if ((11L & dirtyFlags) != 0L) {
         this.mboundView2.setChipBackgroundColor(ColorStateList.valueOf(androidxAppcompatColorLightGreen));
      }

      if ((13L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.mboundView2, androidResStringGroupExpand);
      }

   }

   public static final class ChipClickListener implements View.OnClickListener {
      public LinkListItem item;

      @Override
      public final void onClick(View view) {
         this.item.onRowClick(view);
      }
   }

   public static final class ChipToggleListener implements View.OnClickListener {
      public LinkListItem item;

      @Override
      public final void onClick(View view) {
         LinkListItem item = this.item;
         ((CompositeNode)item.data).setGroupCount(((CompositeNode)item.data).getGroupCount() == 0 ? 1 : 0);
         // Property 83 reaches onFieldChange as bit 4, so the next pass rewrites only the chip
         // text for the new count.
         item.notifyPropertyChanged(83);
      }
   }
}
