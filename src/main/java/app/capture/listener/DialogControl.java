package app.capture.listener;

import android.view.View;

import app.player.ClickAction;
import app.ui2.PanelClickListener;

/**
 * The review dialog as its requester drives it: show or dismiss it, its loading state, countdown
 * and retries, its text, and who hears its buttons.
 */
public interface DialogControl {
    void dismiss();

    void startLoading();

    void stopLoading();

    void enableCountdown();

    void setCallback(ClickAction callback);

    void disableRetries();

    void scheduleUpdate();

    void setClickListener(View.OnClickListener listener);

    void setListener(PanelClickListener listener);

    void setText(String text);
}
