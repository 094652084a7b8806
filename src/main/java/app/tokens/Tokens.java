package app.tokens;

import app.prefs.AppPrefs;

/**
 * The installation's own id, generated once and kept in the preferences; the client sends it
 * after the device id in its Isd header.
 */
public class Tokens {
    public final AppPrefs prefs;

    public Tokens(AppPrefs prefs) {
        this.prefs = prefs;
    }

    public String getValue() {
        return prefs.getDocsId();
    }
}
