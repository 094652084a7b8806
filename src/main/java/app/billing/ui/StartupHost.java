package app.billing.ui;

/**
 * What owns a StartupRunnable (the runnable is paired with a dialog by EditTextDelegate). The code
 * names only the type; nothing calls a member of it.
 */
public interface StartupHost {
}
