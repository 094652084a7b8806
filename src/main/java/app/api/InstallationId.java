package app.api;

import app.prefs.AppPrefs;

/**
 * The installation's own id, kept in the preferences ("Docs"): a signed-out purchase is tied to
 * it and the Google account's email (app.billing.AccountIdTask).
 */
public final class InstallationId implements TextProvider {
    public final AppPrefs prefs;

    public InstallationId(AppPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getText() {
        return prefs.getDocsId();
    }

    /** The input tied to this installation: "id:input". */
    @Override
    public String formatText(String input) {
        return getText() + ":" + input;
    }
}
