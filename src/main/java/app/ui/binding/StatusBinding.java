/*
 * Binds a TitledPresenter and a plain title string to a row with a title, a subtitle and an action
 * button. The dirty bits are 1 for a new item or its field 0, 2 for a new title, 4 for the item's
 * field 333 and 8 for a full invalidation. The title string fills two formatted resources for the
 * subtitle and the button text. The item's own title, or a fallback resource when that title is
 * null, fills the title view, and the text color is chosen the same way. A click on the button
 * refreshes the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.player.TitledPresenter;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
public final class StatusBinding extends TitleItemBinding {
   public StatusBinding.ItemClickListener itemHandler;
   public long dirtyFlags;

   public StatusBinding(DataBindingComponent bindingComponent, View root) {
      // Four views are mapped by tag, with no includes or id table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
   }

   // The bound views are mapped once and handed over here.
   private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super((DataBindingComponent) bindingComponent, root, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (MaterialButton)bindings[3]);
      // All bits are set, then invalidateAll narrows them to 8, which every mask below includes.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }
      TitledPresenter item = (TitledPresenter)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else {
         // Field 333 sets bit 4, which only the title branch reads.
         if(fieldId != 333) {
            return false;
         }
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      }
      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      switch(variableId) {
      case 176:
         this.setTitle((String)variable);
         break;
      case 342:
         this.setItem((TitledPresenter)variable);
         break;
      default:
         return false;
      }
      return true;
   }

   @Override
   public final void setTitle(String title) {
      // The title is a plain value: it is not registered for changes, so only this setter marks
      // bit 2.
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(176);
      this.requestRebind();
   }

   @Override
   public final void setItem(TitledPresenter item) {
      // Slot 0 tracks the item, so its field changes set bit 1 or 4.
      this.updateRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(342);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      TitledPresenter item = this.item;
      String displayTitle = null;
      String actionText;
      String subtitleText;
      // Mask 0xa is bits 2 and 8; for example, setTitle("Photos") formats both strings with
      // "Photos" as their argument, while a field 333 change leaves them alone.
      if((dirtyFlags & 0xaL) != 0L) {
         actionText = this.actionButton.getResources().getString(2131952270, title);
         subtitleText = this.subtitleView.getResources().getString(2131952265, title);
      } else {
         subtitleText = null;
         actionText = null;
      }

      long itemFlags = dirtyFlags & 0xdL;
      String itemTitle;
      int titleColor;
      StatusBinding.ItemClickListener itemListener;
      boolean hasTitle;
      if(itemFlags != 0L) {
         // The listener is made once and repointed at each new item; a null item gives null and
         // clears the button's click.
         if((dirtyFlags & 9L) != 0L && item != null) {
            if(this.itemHandler == null) {
               itemListener = new StatusBinding.ItemClickListener();
               this.itemHandler = itemListener;
            } else {
               itemListener = this.itemHandler;
            }

            itemListener.mModel = item;
         } else {
            itemListener = null;
         }

         if(item != null) {
            itemTitle = item.getTitle();
         } else {
            itemTitle = null;
         }

         boolean missingTitle;
         if(itemTitle == null) {
            missingTitle = true;
         } else {
            missingTitle = false;
         }

         if(itemTitle != null) {
            hasTitle = true;
         } else {
            hasTitle = false;
         }

         if(itemFlags != 0L) {
            dirtyFlags |= missingTitle ? 128L : 64L;
         }

         if((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= hasTitle ? 32L : 16L;
         }

         // The color resource depends only on whether the item title is null.
         titleColor = ViewDataBinding.getColorFromResource(this.titleView, missingTitle ? 2131099712 : 2131099710);
      } else {
         itemListener = null;
         itemTitle = null;
         hasTitle = false;
         titleColor = 0;
      }

      long titleFlags = dirtyFlags & 0xdL;
      if(titleFlags != 0L) {
         // For example, getTitle returning "Backup" shows "Backup"; returning null, or having no
         // item at all, shows the fallback string.
         displayTitle = hasTitle ? itemTitle : this.titleView.getResources().getString(2131953092);
      }

      if(titleFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleView, displayTitle);
         this.titleView.setTextColor(titleColor);
      }

      if((dirtyFlags & 0xaL) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
         TextViewBindingAdapter.setText(this.actionButton, actionText);
      }

      // The listener is rebound only on bit 1 or 8, not on field 333 changes.
      if((dirtyFlags & 9L) != 0L) {
         this.actionButton.setOnClickListener(itemListener);
      }
   }

   public static final class ItemClickListener implements View.OnClickListener {
      public TitledPresenter mModel;

      @Override
      public final void onClick(View clicked) {
         // refresh runs on the item bound at the last pass.
         this.mModel.refresh();
      }
   }
}
