package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a slider row: a label over a seek bar. It binds no variables; the slider item
 * sets the bar and writes the label itself.
 */
public final class SeekBarBinding extends ViewDataBinding {
    public final AppCompatTextView label;
    public final AppCompatSeekBar seekBar;
    public long dirtyFlags = -1L;

    /** views[0] becomes the root; slot 1 is the label and slot 2 the bar (their binding tags). */
    public SeekBarBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, null, null));
    }

    private SeekBarBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(0, views[0], bindingComponent);
        this.label = (AppCompatTextView) bindings[1];
        this.seekBar = (AppCompatSeekBar) bindings[2];
        label.setTag(null);
        seekBar.setTag(null);
        S(views);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
