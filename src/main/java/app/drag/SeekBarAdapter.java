/*
 * Leaves only onProgressChanged for subclasses by making both tracking callbacks final no-ops.
 */
package app.drag;

public abstract class SeekBarAdapter implements android.widget.SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
