package app.loader3;

import stackops.ScriptRunner;

/**
 * A server client whose requests carry a text payload: each is a request program
 * (app.core.CallbackHandler mode 11) that embeds its client's shared field sequences.
 */
public final class SessionRequest {

    public final ScriptRunner client;

    public SessionRequest(ScriptRunner client) {
        this.client = client;
    }
}
