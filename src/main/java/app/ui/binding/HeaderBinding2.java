/*
 * Abstract binding for a header layout with title and subtitle text views, start and end icons and
 * a constraint Barrier, bound to a RecordDetailPresenter. This class only keeps the views passed
 * to its constructor, and a subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.RecordDetailPresenter;

public abstract class HeaderBinding2 extends ViewDataBinding {
   /**
    * Holds the bound presenter; nothing in this class reads it.
    */
   public RecordDetailPresenter viewModel;
   public final Barrier barrier;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatImageView startIcon;
   public final AppCompatImageView endIcon;

   public HeaderBinding2(DataBindingComponent bindingComponent, View root, Barrier barrier, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView startIcon, AppCompatImageView endIcon) {
      super(2, root, bindingComponent);
      this.barrier = barrier;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
   }

   public abstract void setViewModel(RecordDetailPresenter viewModel);
}
