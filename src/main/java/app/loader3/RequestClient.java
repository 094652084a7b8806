package app.loader3;

import stackops.ScriptRunner;

/** A server client whose calls are request programs run on its client (AuthRequest kind 2). */
public final class RequestClient {

    public final ScriptRunner client;

    public RequestClient(ScriptRunner client) {
        this.client = client;
    }
}
