/*
 * Binds a ListPresenter to one image view, giving it a click listener and a tooltip. Two dirty
 * bits say what to re-apply. Bit 1 marks a presenter change, either from setModel or from a
 * field-0 change that K reports. Bit 2 marks the first full pass, requested by D. t takes and
 * clears the bits under the lock, then touches only the view properties whose bits were set.
 * Clicking the image sends a message built from the presenter's row count, clears its selection
 * and posts action 69.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model3.ListPresenter;
import app.model3.RowItem;
import view.AccessibilityHelper;

public final class ActionImageBinding extends ModelBinding {
   /**
    * t creates this lazily and then reuses it; each pass only swaps the presenter it points at.
    */
   public ActionImageBinding.ShowCountClickListener clickListener;
   /**
    * Bit 1 is a presenter change and bit 2 the first pass. D replaces the -1 set in the
    * constructor with 2, so the first pass sees only bit 2.
    */
   public long dirtyFlags;
   public final AppCompatImageView mboundView0;

   public ActionImageBinding(DataBindingComponent bindingComponent, View[] roots) {
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
   }

   private ActionImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super(1, roots[0], bindingComponent);
      this.dirtyFlags = -1L;
      this.mboundView0 = (AppCompatImageView)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.S(roots);
      // D is called last, after the view is mapped and tagged, so the first pass has a view to
      // update.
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
         this.dirtyFlags = 2L;
      }
      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Only local field 0, the presenter, is watched. A field id other than 0 also returns false,
      // so such changes schedule no pass.
      if (localFieldId != 0) {
         return false;
      }
      ListPresenter presenter = (ListPresenter)object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean T(int variableId, Object variable) {
      boolean handled;
      if (342 == variableId) {
         this.setModel((ListPresenter)variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setModel(ListPresenter model) {
      // The presenter goes to W under local field 0, the same id K accepts, before it is stored
      // and bit 1 is set.
      this.W(0, model);
      this.model = model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.s(342);
      this.M();
   }

   @Override
   public final void t() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ListPresenter model = this.model;
      // Mask 3 covers both bits, so the listener is refreshed on the first pass and on each
      // presenter change; dirty 2 gives modelDirty 2, and dirty 1 gives 1.
      long modelDirty = dirty & 3L;
      ActionImageBinding.ShowCountClickListener listener;
      if (modelDirty != 0L && model != null) {
         listener = this.clickListener;
         if (listener == null) {
            listener = new ActionImageBinding.ShowCountClickListener();
            this.clickListener = listener;
         }
         listener.viewModel = model;
      } else {
         // With no presenter the view gets a null listener, which removes any earlier one.
         listener = null;
      }

      if (modelDirty != 0L) {
         this.mboundView0.setOnClickListener(listener);
      }

      // Only bit 2 sets the tooltip, so it is applied once per D call and not on presenter
      // changes.
      if ((dirty & 2L) != 0L) {
         AccessibilityHelper.setTooltip(this.mboundView0, 2131953365, this.mboundView0);
      }
   }

   public static final class ShowCountClickListener implements View.OnClickListener {
      public ListPresenter viewModel;

      @Override
      public final void onClick(View view) {
         // The presenter is non-null here, because t attaches this listener only after giving it a
         // non-null presenter.
         ListPresenter presenter = this.viewModel;
         List<RowItem> rows = presenter.rows;
         // With 3 rows, for example, the format string receives "3"; a null or empty list sends a
         // different fixed string instead.
         if (rows != null && rows.size() > 0) {
            presenter.sendMessage(String.format(presenter.itemRepository.getRegistry().storage.context.getString(2131952075), String.valueOf(presenter.rows.size())));
         } else {
            presenter.sendMessage(presenter.itemRepository.getRegistry().storage.context.getString(2131952272));
         }

         presenter.clearSelection();
         presenter.postAction(69, null);
      }
   }
}
