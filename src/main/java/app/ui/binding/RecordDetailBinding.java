/*
 * Binds a RecordDetailPresenter to a detail screen: two labels show the record's width and height,
 * two icons carry click listeners, and two included bindings receive the presenter and its
 * CaptureSettingsController. The presenter is observed at slot 0 and its controller at slot 1,
 * which gives dirty bits 1 and 2, with bit 4 for a full invalidation. executeBindings rebuilds
 * presenter-derived views on bit 1 or 4, controller-derived views on any bit, and the static setup
 * on bit 4 only, and then flushes both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.action.ResourceAction;
import app.capture2.CaptureSettingsController;
import app.detail.RecordDetailPresenter;
import app.model3.ItemScreen;
import app.model8.GroupRecord;
import view.AccessibilityHelper;

public final class RecordDetailBinding extends HeaderBinding2 {
   public final TextButtonBinding childHeader;
   public final ActionButtonsBinding childFooter;
   public RecordDetailBinding.ActionClickListener actionHandler;
   public RecordDetailBinding.ShowRecordClickListener recordHandler;
   public long dirtyFlags;
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray sViewsWithIds;

   static {
      // Twelve binding slots; view 1 includes two layouts, placed at slots 7 and 8, which become
      // childHeader and childFooter.
      includedLayouts = new ViewDataBinding.IncludedLayouts(12);
      includedLayouts.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "jsckplwbemvsipilxqbfiokkcgumpbprobkkraq"}, new int[]{7, 8}, new int[]{2131493056, 2131493023});
      sViewsWithIds = new SparseIntArray();
      // Slots 9 to 11 are found by view id rather than by tag.
      sViewsWithIds.put(2131297732, 9);
      sViewsWithIds.put(2131297735, 10);
      sViewsWithIds.put(2131297737, 11);
   }

   public RecordDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
   }

   // The bound views are mapped once and handed over here.
   private RecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super((DataBindingComponent) bindingComponent, root, (Barrier)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[5]);
      // All bits are set, then invalidateAll narrows them to 4 and invalidates both children.
      this.dirtyFlags = -1L;
      ConstraintLayout contentLayout = (ConstraintLayout)bindings[9];
      AppCompatTextView widthLabel = (AppCompatTextView)bindings[10];
      AppCompatTextView heightLabel = (AppCompatTextView)bindings[11];
      ((ScrollView)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.childHeader = (TextButtonBinding)bindings[7];
      if(this.childHeader != null) {
         // The child records this binding as its container.
         this.childHeader.mContainingBinding = this;
      }

      this.childFooter = (ActionButtonsBinding)bindings[8];
      if(this.childFooter != null) {
         this.childFooter.mContainingBinding = this;
      }

      this.barrier.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.startIcon.setTag((Object)null);
      this.endIcon.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if this binding or either child still has work.
      if(this.childHeader.hasPendingBindings()) {
         return true;
      } else if(this.childFooter.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.childHeader.invalidateAll();
      this.childFooter.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
      case 0:
         RecordDetailPresenter viewModel = (RecordDetailPresenter)object;
         return this.onChangeViewModel(fieldId);
      // Slot 1 holds the controller registered in executeBindings; only its field 0 counts, and it
      // sets bit 2.
      case 1:
         boolean changed = false;
         CaptureSettingsController controller = (CaptureSettingsController)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Both included bindings get the same lifecycle owner.
      this.childHeader.setLifecycleOwner(lifecycleOwner);
      this.childFooter.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      switch(variableId) {
      case 342:
         this.setViewModel((RecordDetailPresenter)variable);
         break;
      default:
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setViewModel(RecordDetailPresenter viewModel) {
      // Slot 0 tracks the presenter; bit 1 then triggers the presenter-dependent branch.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(342);
      this.requestRebind();
   }

   /**
    * Only field 0 of the presenter marks it dirty; other ids return false.
    */
   public final boolean onChangeViewModel(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Bits that arrive after this snapshot stay set for the following pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      RecordDetailPresenter viewModel = this.viewModel;
      String widthText = null;
      String heightText = null;
      RecordDetailBinding.ActionClickListener actionListener = null;
      RecordDetailBinding.ShowRecordClickListener recordListener = null;
      CaptureSettingsController view = null;
      long changedFlags = 7L & dirtyFlags;
      if(changedFlags != 0L) {
         if((5L & dirtyFlags) != 0L && viewModel != null) {
            GroupRecord source = viewModel.recordSource;
            // With no record source, both labels show the same fallback text; for example, a
            // source 1920 wide and 1080 high gives "1920" and "1080".
            if(source == null) {
               heightText = "Cannot find Record File";
            } else {
               heightText = String.valueOf(source.getHeight());
            }

            source = viewModel.recordSource;
            if(source == null) {
               widthText = "Cannot find Record File";
            } else {
               widthText = String.valueOf(source.getWidth());
            }

            if(this.recordHandler == null) {
               recordListener = new RecordDetailBinding.ShowRecordClickListener();
               this.recordHandler = recordListener;
            } else {
               recordListener = this.recordHandler;
            }

            // The record listener is made once and repointed at each new presenter.
            recordListener.mModel = viewModel;
         }

         if(viewModel != null) {
            view = viewModel.view;
         }

         // Registering slot 1 on every pass follows whichever controller the presenter currently
         // holds, and unregisters it when the presenter or its view is null.
         this.updateRegistration(1, view);
         if(view != null) {
            if(this.actionHandler == null) {
               actionListener = new RecordDetailBinding.ActionClickListener();
               this.actionHandler = actionListener;
            } else {
               actionListener = this.actionHandler;
            }

            actionListener.mModel = view;
         }
      }

      // Mask 5 is bits 1 and 4; for example, a controller change (bit 2) skips the labels and the
      // header.
      if((5L & dirtyFlags) != 0L) {
         this.childHeader.setViewModel(viewModel);
         // The width goes to titleView and the height to subtitleView.
         TextViewBindingAdapter.setText(this.titleView, widthText);
         TextViewBindingAdapter.setText(this.subtitleView, heightText);
         this.startIcon.setOnClickListener(recordListener);
      }

      if(changedFlags != 0L) {
         // Any change hands the controller to the footer again and repoints the end icon; a null
         // controller leaves actionListener null and clears that click.
         this.childFooter.setItem(view);
         this.endIcon.setOnClickListener(actionListener);
      }

      if((4L & dirtyFlags) != 0L) {
         // On bit 4 only, the barrier's referenced views and the icons' accessibility labels are
         // set, once per full invalidation.
         this.barrier.setReferencedIds(new int[]{2131297735, 2131297737});
         AppCompatImageView startIcon = this.startIcon;
         AccessibilityHelper.setLabel(startIcon, 2131953380, startIcon);
         AppCompatImageView endIcon = this.endIcon;
         AccessibilityHelper.setLabel(endIcon, 2131953378, endIcon);
      }

      // The children run after the parent's setters, so values handed to them in this pass are
      // applied now.
      this.childHeader.executePendingBindings();
      this.childFooter.executePendingBindings();
   }

   public static final class ActionClickListener implements View.OnClickListener {
      public CaptureSettingsController mModel;

      @Override
      public final void onClick(View clicked) {
         // Does nothing when the controller has no frame; otherwise it takes the frame's resource
         // name as the label, enables the controller, calls onRetry on its listener if one is
         // present, and notifies field 182.
         CaptureSettingsController captureSettingsController = this.mModel;
         ResourceAction resourceAction = captureSettingsController.frame;
         if(resourceAction != null) {
            captureSettingsController.label = resourceAction.getResourceName();
            captureSettingsController.setEnabled(true);
            ItemScreen itemScreen = captureSettingsController.listener;
            if(itemScreen != null) {
               ((CaptureSettingsController.Listener)itemScreen).onRetry();
            }

            captureSettingsController.notifyPropertyChanged(182);
         }

      }
   }

   public static final class ShowRecordClickListener implements View.OnClickListener {
      public RecordDetailPresenter mModel;

      @Override
      public final void onClick(View clicked) {
         RecordDetailPresenter recordDetailPresenter = this.mModel;
         // Notifies field 249 on the presenter, then disables its controller.
         recordDetailPresenter.notifyChange(249);
         recordDetailPresenter.view.setEnabled(false);
      }
   }
}
