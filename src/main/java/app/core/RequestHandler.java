package app.core;

import stackops.ProgramBuilder;

/**
 * The request program behind a backup upload (FileUploadApi.deleteExport, kind 10): it sends the
 * multipart body. Its ops are not in the source tree, so it writes none (see stackops.ScriptRunner).
 */
public final class RequestHandler implements ProgramBuilder {

    public final Object owner;

    public final int kind;

    public final Object body;

    public RequestHandler(Object owner, int kind, Object body) {
        this.owner = owner;
        this.kind = kind;
        this.body = body;
    }
}
