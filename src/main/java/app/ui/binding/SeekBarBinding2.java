/*
 * Holds a seek bar and a text view handed in by the subclass constructor. It passes 0 as the first
 * superclass argument and declares no variable field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding2 extends ViewDataBinding {
   public final AppCompatSeekBar seekBar;
   public final AppCompatTextView preferenceComponent;

   public SeekBarBinding2(DataBindingComponent component, View view, AppCompatSeekBar seekBar, AppCompatTextView preferenceComponent) {
      super(0, view, component);
      this.seekBar = seekBar;
      this.preferenceComponent = preferenceComponent;
   }
}
