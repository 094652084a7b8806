package app.loader3;

import stackops.ScriptRunner;

/**
 * A server client whose requests carry a byte payload: each is a request program
 * (app.core.CallbackHandler mode 12) that embeds its client's shared field sequences.
 */
public final class Provider8 {

    public final ScriptRunner client;

    public Provider8(ScriptRunner client) {
        this.client = client;
    }
}
