/*
 * Seek bar callback that rewrites the bound label as a percentage on every progress change; for
 * example, dragging to 75 shows "75%".
 */
package app.formitems;

import app.ui.binding.SeekBarBinding;

import app.drag.SeekBarAdapter;

import android.widget.SeekBar;

public final class SliderProgressListener extends SeekBarAdapter {

    public final SliderItem item;
    public final SeekBarBinding binding;

    public SliderProgressListener(SliderItem item, SeekBarBinding binding) {
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        binding.label.setText(progress + "%");
    }
}
