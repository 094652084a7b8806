/*
 * Holds the views of a detail layout: a title, five icon views and nine label views, all final and
 * set once by the constructor. It passes 0 as the first superclass argument and declares no
 * variables or update logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding2 extends ViewDataBinding {
   public final AppCompatImageView iconView1;
   public final AppCompatImageView iconView2;
   public final AppCompatImageView iconView3;
   public final AppCompatImageView iconView4;
   public final AppCompatImageView iconView5;
   public final AppCompatTextView labelView1;
   public final AppCompatTextView labelView2;
   public final AppCompatTextView labelView3;
   public final AppCompatTextView labelView4;
   public final AppCompatTextView labelView5;
   public final AppCompatTextView labelView6;
   public final AppCompatTextView labelView7;
   public final AppCompatTextView labelView8;
   public final AppCompatTextView labelView9;
   public final AppCompatTextView titleView;

   /**
    * The title comes first in the parameter list although it is declared last, so callers must
    * pass the title, then icons 1 to 5, then labels 1 to 9. Swapping two views of the same type
    * still compiles but stores the wrong view in each field.
    */
   public AbstractDetailBinding2(DataBindingComponent component, View root, AppCompatTextView titleView, AppCompatImageView iconView1, AppCompatImageView iconView2, AppCompatImageView iconView3, AppCompatImageView iconView4, AppCompatImageView iconView5, AppCompatTextView labelView1, AppCompatTextView labelView2, AppCompatTextView labelView3, AppCompatTextView labelView4, AppCompatTextView labelView5, AppCompatTextView labelView6, AppCompatTextView labelView7, AppCompatTextView labelView8, AppCompatTextView labelView9) {
      super(0, root, component);
      this.titleView = titleView;
      this.iconView1 = iconView1;
      this.iconView2 = iconView2;
      this.iconView3 = iconView3;
      this.iconView4 = iconView4;
      this.iconView5 = iconView5;
      this.labelView1 = labelView1;
      this.labelView2 = labelView2;
      this.labelView3 = labelView3;
      this.labelView4 = labelView4;
      this.labelView5 = labelView5;
      this.labelView6 = labelView6;
      this.labelView7 = labelView7;
      this.labelView8 = labelView8;
      this.labelView9 = labelView9;
   }
}
