/*
 * Percentage slider dialog. bindView sets the seek bar from progress, restored from key 109 when
 * saved state exists, and installs a SliderProgressListener that keeps the label text in step.
 * buildUpdate reads the seek bar when a button is pressed and returns it under key 209.
 */
package app.formitems;

import app.ui.binding.SeekBarBinding;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.model3.ScreenBase;

import com.obrimex.mobile.R;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Slider item that shows its progress as a percentage.
 */
public final class SliderItem extends DialogFormItem {

    /**
     * Holds the starting value only; moving the seek bar does not write back here, so buildUpdate
     * reads the bar itself.
     */
    public int progress;

    public SliderItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final int getLayoutId() {
        return 301;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.slider_item_content,
                null, false);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding viewBinding, View binding,
                               ScreenBase viewModel, AttributeBundle savedState) {
        if (savedState != null) {
            progress = savedState.getInt(109, progress);
        }
        SeekBarBinding vb = (SeekBarBinding) viewBinding;
        vb.seekBar.setProgress(progress);
        vb.seekBar.setOnSeekBarChangeListener(new SliderProgressListener(this, vb));
        // Sets the first label before any change event; for example, progress 40 shows "40%".
        vb.label.setText(progress + "%");
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding binding) {
        SeekBarBinding vb = (SeekBarBinding) binding;
        BundleHolder update = new BundleHolder();
        update.attributes.put(209, vb.seekBar.getProgress());
        return update;
    }

}
