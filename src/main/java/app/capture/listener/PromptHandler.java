package app.capture.listener;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks the user to rate the app: prepare readies what the prompt needs, show shows it if it may
 * be shown now.
 */
public interface PromptHandler {

    void prepare(FragmentActivity activity);

    void show(FragmentActivity activity);
}
