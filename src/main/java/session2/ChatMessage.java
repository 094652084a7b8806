package session2;

import androidx.databinding.BaseObservable;

import app.base2.BaseViewModel;

/**
 * The reply being written under a thread: its text, whether it may be cleared, and the screen the
 * confirm and clear buttons report to (an InputListener).
 */
public final class ChatMessage extends BaseObservable {
    public String text;
    public boolean unread;
    public BaseViewModel presenter;

    /** What the reply's buttons call on the screen that owns it. */
    public interface InputListener {
        void onConfirm(String text);

        void onDismiss();
    }
}
