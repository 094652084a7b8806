package app.loader3;

import stackops.ProgramBuilder;

/**
 * The request programs behind RemoteApi.getChapter (kind 0) and getTags (kind 1): both send the
 * device id with the macro id. Their ops are not in the source tree, so it writes none (see
 * stackops.ScriptRunner).
 */
public final class LoadResultConsumer implements ProgramBuilder {

    public final RemoteApi api;

    public final String deviceId;

    public final int macroId;

    public final int kind;

    public LoadResultConsumer(RemoteApi api, String deviceId, int macroId, int kind) {
        this.api = api;
        this.deviceId = deviceId;
        this.macroId = macroId;
        this.kind = kind;
    }
}
