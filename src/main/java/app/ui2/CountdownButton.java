/*
 * Drives a one-second countdown on a MaterialButton through the nested ButtonTimer, and mirrors
 * the remaining milliseconds into the owning CacheState's sizeBytes. The button, originalText and
 * timer fields are not set by the constructor; they are assigned from outside this class. Each
 * tick shows the whole seconds left and disables the button, and the finish step restores
 * originalText, re-enables the button and zeroes sizeBytes.
 */
package app.ui2;

import android.os.CountDownTimer;

import app.data.CacheState;

import com.google.android.material.button.MaterialButton;

public final class CountdownButton {
    public final CacheState owner;
    public MaterialButton button;
    public CharSequence originalText;
    public boolean running;
    public ButtonTimer timer;

    public CountdownButton(CacheState cacheState) {
        this.owner = cacheState;
    }

    public static final class ButtonTimer extends CountDownTimer {
        public final CountdownButton holder;

        public ButtonTimer(long durationMillis, CountdownButton holder) {
            // The interval is 1000 ms, so onTick fires about once per second until durationMillis
            // runs out.
            super(durationMillis, 1000);
            this.holder = holder;
        }

        @Override
        public final void onFinish() {
            CountdownButton owner = this.holder;
            owner.owner.sizeBytes = 0L;
            MaterialButton button = owner.button;
            if (button != null) {
                button.setText(owner.originalText);
                button.setEnabled(true);
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            CountdownButton holder = this.holder;
            MaterialButton button = holder.button;
            if (button != null) {
                // Integer division truncates, so 4,999 ms left is shown as 4.
                long seconds = millisUntilFinished / 1000;
                int secondsInt = (int) seconds;
                // Guards the narrowing cast, which could only lose bits for more than
                // Integer.MAX_VALUE seconds.
                if (seconds != secondsInt) {
                    throw new ArithmeticException();
                }
                button.setText(String.valueOf(secondsInt));
                button.setEnabled(false);
            }
            // This runs even when no button is attached, so sizeBytes tracks the remaining time
            // with or without a view.
            holder.owner.sizeBytes = millisUntilFinished;
        }
    }

    /**
     * Does nothing when no timer was assigned. CountDownTimer.cancel does not call onFinish, so
     * the button stays disabled, showing its last number.
     */
    public final synchronized void cancelTimer() {
        ButtonTimer buttonTimer = this.timer;
        if (buttonTimer != null) {
            buttonTimer.cancel();
        }
    }
}
