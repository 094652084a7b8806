/*
 * Holds the state of a dialog that has a button row, a loading mode and a retry countdown, and
 * renders that state into ButtonRowBinding2 through updateView. The setters only store text,
 * listeners and flags. startLoading, stopLoading and scheduleUpdate post tasks to a main-thread
 * Handler, so callers on any thread reach the views there. A countdown starts when attempts exceed
 * retryLimit or the cooldown holds a positive size. dismiss tears down the dialog and stops the
 * CountdownButton timer under its lock.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.billing.ui.BitFlags;
import app.capture.listener.DialogControl;
import app.capture.listener.WindowHost;
import app.data.CacheState;
import app.defer.DelayedRunnable;
import app.macro.ui.DeferredAction;
import app.player.ClickAction;
import app.runtime.task.FontLoadTask;
import app.ui.binding.ButtonRowBinding2;
import app.ui2.CountdownButton;
import app.ui2.PanelClickListener;

public final class ReviewDialogState implements DialogControl
{
    public final WindowHost host;
    public final BitFlags lock = new BitFlags(3, false);
    public final CountdownButton timerState;
    public final CacheState cooldown;
    public ButtonRowBinding2 binding;
    /**
     * Bound to the main looper, so posted tasks touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once attempts exceeds this value, updateView takes the countdown path even without a
     * cooldown.
     */
    public final int retryLimit = 2;
    public AlertDialog dialog;
    public ClickAction callback;
    public PanelClickListener listener;
    public View.OnClickListener clickListener;
    public int attempts;
    public String text;
    public boolean loading;
    public boolean countdownEnabled;

    public ReviewDialogState(WindowHost host, CountdownButton timerState, CacheState cooldown)
    {
        this.host = host;
        this.timerState = timerState;
        this.cooldown = cooldown;
    }

    @Override
    public final void dismiss()
    {
        // Does nothing when no dialog is stored, so repeated calls have no further effect.
        if (this.dialog != null)
        {
            // Errors from dismissing are ignored so the state below is still cleared.
            try
            {
                dialog.dismiss();
            }
            catch (final Exception ex)
            {
            }

            this.dialog = null;
            binding = null;

            CountdownButton timerState = this.timerState;
            synchronized (timerState)
            {
                // running = true stops updateView from starting a timer while it stays set.
                timerState.running = true;
                timerState.button = null;
                timerState.cancelTimer();
            }
        }
    }

    @Override
    public final void startLoading()
    {
        this.handler.post(new FontLoadTask(4, this));
    }

    @Override
    public final void stopLoading()
    {
        this.handler.post(new DeferredAction(3, this));
    }

    @Override
    public final void enableCountdown()
    {
        this.countdownEnabled = true;
    }

    @Override
    public final void setCallback(ClickAction callback)
    {
        this.callback = callback;
    }

    @Override
    public final void disableRetries()
    {
        // Example: retryLimit 2 gives attempts 3, so the next updateView(false) reaches the
        // countdown.
        final int retryLimit = this.retryLimit;
        this.attempts = retryLimit + 1;
    }

    @Override
    public final void scheduleUpdate()
    {
        this.handler.post(new DelayedRunnable(5, this));
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener)
    {
        this.clickListener = onClickListener;
    }

    @Override
    public final void setListener(PanelClickListener panelClickListener)
    {
        this.listener = panelClickListener;
    }

    @Override
    public final void setText(String str)
    {
        this.text = str;
    }

    public final void updateView(final boolean noCountdown)
    {
        final ButtonRowBinding2 binding = this.binding;
        // Without a binding, before a dialog is built or after dismiss, the call has no effect.
        if (binding == null)
        {
            return;
        }

        var footer = binding.mFooter;
        int progressVisibility;
        // When loading, the footer and progress views are set to GONE (8), and the first text,
        // secondary and primary buttons to VISIBLE (0). The second text shows only when both
        // loading and countdownEnabled are true.
        if (this.loading)
        {
            progressVisibility = 8;
        }
        else
        {
            progressVisibility = 0;
        }
        footer.setVisibility(progressVisibility);

        var footerProgress = binding.mProgress;
        int progressBtnVisibility;
        if (this.loading)
        {
            progressBtnVisibility = 8;
        }
        else
        {
            progressBtnVisibility = 0;
        }
        footerProgress.setVisibility(progressBtnVisibility);

        var btn = binding.mFirstText;
        int text = (this.loading) ? 0 : 8;
        btn.setVisibility(text);

        var btn2 = binding.mSecondaryButton;
        int btn2Gone = (this.loading) ? 0 : 8;
        btn2.setVisibility(btn2Gone);

        var v = binding.mSecondText;
        int secondTextGone = (this.loading && this.countdownEnabled) ? 0 : 8;
        v.setVisibility(secondTextGone);

        var btn3 = binding.mPrimaryButton;
        int primaryBtnGone = (this.loading) ? 0 : 8;
        btn3.setVisibility(primaryBtnGone);

        if (this.text != null)
        {
            binding.mFirstText.setText(this.text);
        }

        int status;
        if (this.loading)
        {
            status = 0;
        }
        else
        {
            status = 8;
        }

        // The dialog's positive (-1) and negative (-2) buttons follow the same loading rule.
        var dialog = this.dialog;
        if (dialog != null)
        {
            View b1 = dialog.getButton(-1);
            if (b1 != null)
            {
                b1.setVisibility(status);
            }

            View b2 = dialog.getButton(-2);
            if (b2 != null)
            {
                b2.setVisibility(status);
            }
        }

        if (!noCountdown)
        {
            int i = this.retryLimit;
            // Example: attempts 1 with a cooldown of 0 returns here. Attempts 3 with a cooldown of
            // 0 continues and uses the 59000 fallback. A positive cooldown such as 30000 is used
            // as it is, whatever the attempt count.
            if (this.attempts <= i && this.cooldown.sizeBytes <= 0L)
            {
                return;
            }

            binding.mSecondaryButton.setEnabled(false);

            CountdownButton timerState = this.timerState;

            long valueOfLong = this.cooldown.sizeBytes;
            if (valueOfLong <= 0L)
            {
                valueOfLong = 59000;
            }

            synchronized (timerState)
            {
                // No timer starts once dismiss has set running; any older timer is cancelled
                // before the new one replaces it.
                if (!timerState.running)
                {
                    var timer = timerState.timer;
                    if (timer != null)
                    {
                        timer.cancel();
                    }

                    timerState.timer = new CountdownButton.ButtonTimer(valueOfLong, timerState);
                    timerState.timer.start();
                }
            }
        }
    }
}
