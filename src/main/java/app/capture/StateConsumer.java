package app.capture;

import android.os.Handler;
import android.os.SystemClock;

import app.data.Slot;
import app.util2.Utils2;
import app.util4.ThrowingConsumer;

/**
 * kind 0 expects an Integer. Every other kind expects a Slot. A null Integer throws on unboxing.
 */
public final class StateConsumer implements ThrowingConsumer {
    public final int kind;
    public final AdaptiveTimer owner;

    public StateConsumer(AdaptiveTimer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        AdaptiveTimer adaptiveTimer = this.owner;
        switch(this.kind) {
            case 0: {
                if(((Integer)o).intValue() == 0) {
                    if(adaptiveTimer.flagged && !Utils2.isBlank(adaptiveTimer.errorMessage)) {
                        adaptiveTimer.sendStatusIntent(adaptiveTimer.errorMessage);
                    }
                    else {
                        adaptiveTimer.startTime = SystemClock.elapsedRealtime();
                        adaptiveTimer.running = true;
                        int errorCount = adaptiveTimer.errorCount;
                        // errorCount is clamped into 0..2. Any value other than 0 or 1, negatives
                        // included, gives 2.
                        adaptiveTimer.retryCount = errorCount == 0 ? 0 : errorCount == 1 ? 1 : 2;
                        adaptiveTimer.state = 0;
                        adaptiveTimer.session.updateState(-1);
                        Handler handler = adaptiveTimer.handler;
                        // The pending retry is removed first, so at most one retry task stays
                        // queued.
                        handler.removeCallbacks(adaptiveTimer.retryTask);
                        long totalElapsed = adaptiveTimer.totalElapsed;
                        long maxDelay = adaptiveTimer.maxDelay;
                        if(totalElapsed > maxDelay) {
                            ++adaptiveTimer.weakCount;
                        }

                        long baseDelay = adaptiveTimer.baseDelay;
                        long delay;
                        // Jittered delay: floor(3·current/4) plus a random share of max(base −
                        // 0.75·current, 0), capped at base. For example, current 1000 and base
                        // 2000 gives 750 + u·1250, which lies in [750, 2000].
                        if(totalElapsed <= maxDelay && adaptiveTimer.errorCount < 2) {
                            long currentDelay = adaptiveTimer.delay;
                            long delayFloor = 3L * currentDelay / 4L;
                            double spread = Math.max(baseDelay - currentDelay * 3.0 / 4.0, 0.0);
                            app.ui2.LcgRandom random = AdaptiveTimer.rng;
                            // uniform value in [0, 1) built from 53 random bits
                            delay = Math.round((((long) random.next(26) << 27) + random.next(27)) * 1.1102230246251565e-16 * spread) + delayFloor;
                            if(baseDelay <= delay) {
                                delay = baseDelay;
                            }
                        }
                        else {
                            // Past maxDelay, or after two or more errors, the current delay is
                            // capped at minDelay instead of jittered.
                            delay = adaptiveTimer.delay;
                            long minDelayValue = adaptiveTimer.minDelay;
                            if(minDelayValue <= delay) {
                                delay = minDelayValue;
                            }
                        }

                        handler.postDelayed(adaptiveTimer.retryTask, delay > 1L + baseDelay || baseDelay > AdaptiveTimer.appendRandomDigits(66L, 4) ? AdaptiveTimer.appendRandomDigits(59L, 3) : delay);
                    }
                }
                else {
                    adaptiveTimer.adjustDelays();
                }

                break;
            }

            default: {
                Slot slot = (Slot)o;
                // A new slot resets the elapsed time and the error count before its state is
                // applied.
                adaptiveTimer.totalElapsed = 0L;
                adaptiveTimer.errorCount = 0;
                Integer state = (Integer) slot.defaultValue;
                if(state != null) {
                    int stateValue = state;
                    adaptiveTimer.state = stateValue;
                    // State 0 is passed to the session as −1, the same value kind 0 uses when it
                    // starts.
                    int sessionState = stateValue == 0 ? -1 : stateValue;
                    adaptiveTimer.session.updateState(sessionState);
                    adaptiveTimer.lastStateChange = SystemClock.elapsedRealtime();
                }

                String message = slot.features;
                // Only states 1 and 2 with no message reschedule. Anything else counts as a skip
                // and sends the message.
                if(state == null || state < 1 || state > 2 || !Utils2.isBlank(message)) {
                    ++adaptiveTimer.skipCount;
                    adaptiveTimer.sendStatusIntent(message);
                }
                else {
                    adaptiveTimer.delay = AdaptiveTimer.appendRandomDigits(65L, 4);
                    adaptiveTimer.reschedule();
                }

                break;
            }
        }

    }
}
