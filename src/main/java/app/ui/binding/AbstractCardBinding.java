/*
 * Holds the views of a card layout: an image, its container, and a primary and a secondary button,
 * all fixed at construction. It also keeps a mutable BitmapElement status that subclasses set
 * through setStatus, and passes 1 as the first superclass argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import bitmapholder.BitmapElement;

public abstract class AbstractCardBinding extends ViewDataBinding {
   public BitmapElement status;
   public final AppCompatImageView imageView;
   public final ConstraintLayout container;
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;

   public AbstractCardBinding(DataBindingComponent component, View root, AppCompatImageView imageView, ConstraintLayout container, MaterialButton primaryButton, MaterialButton secondaryButton) {
      super(1, root, component);
      this.imageView = imageView;
      this.container = container;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }

   /**
    * Implementations decide how the status reaches the views; this class only declares the field.
    */
   public abstract void setStatus(BitmapElement status);
}
