/*
 * Builds the script for RemoteApi.findItems as two finished sections. The first section pushes a
 * value list between two marks: fixed zeros, the request id, the item index, the key, the session
 * key string, the query, and a token from AppUtils.buildToken. The second section writes
 * environment field groups, adjusts locals and makes a call. Between the two sections, building
 * passes zero to RemoteApi's cache setter, so every build has that side effect. findItems reads
 * the response with the same request id it passes in here.
 */
package app.loader3;

import app.script.ScriptWriter;

import stackops.ByteEncodeOp;

import stackops.MixedStackOp;

import stackops.ProgramBuilder;

import app.util2.AppUtils;

import app.util3.ObjectHelper;

public final class ItemSearchRequest implements ProgramBuilder {

    public final int requestId;

    public final RemoteApi remoteApi;

    public final int itemIndex;

    public final String key;

    public final String query;

    public ItemSearchRequest(RemoteApi remoteApi, int requestId, int itemIndex, String key, String query) {
        this.requestId = requestId;
        this.remoteApi = remoteApi;
        this.itemIndex = itemIndex;
        this.key = key;
        this.query = query;
    }

    @Override // stackops.ProgramBuilder
    public final void build(ScriptWriter scriptWriter) {
        RemoteApi remoteApi = this.remoteApi;
        scriptWriter.addOp(new ByteEncodeOp(2));
        scriptWriter.addOp(new MixedStackOp(0));
        scriptWriter.mark();
        Integer zero = 0;
        // The order of pushes is part of the script. SearchRequest pushes the same list, but with
        // zero in the item-index slot.
        scriptWriter.pushValue(zero);
        scriptWriter.pushValue(Double.valueOf(0.0d));
        scriptWriter.pushValue(Integer.valueOf(this.requestId));
        scriptWriter.pushValue(Integer.valueOf(this.itemIndex));
        scriptWriter.pushValue(this.key);
        scriptWriter.pushValue(remoteApi.session.getKeyString());
        scriptWriter.pushValue(this.query);
        scriptWriter.pushValue(AppUtils.buildToken(remoteApi.config));
        scriptWriter.mark();
        scriptWriter.push(4);
        scriptWriter.invoke(4);
        scriptWriter.finish();
        // This runs while the script is being built, not when it is evaluated, so each build
        // repeats it.
        remoteApi.cache.accept(zero);
        ObjectHelper objectHelper = remoteApi.client.environment;
        objectHelper.writeExtraFields(scriptWriter);
        objectHelper.writeCountFields(scriptWriter);
        objectHelper.writeNoteFields(scriptWriter);
        // SearchRequest has no storeLocal and rotate at this point, and it ends with invoke 11
        // instead of 10.
        scriptWriter.storeLocal(5);
        scriptWriter.rotate(2);
        scriptWriter.call(3);
        scriptWriter.push(50);
        scriptWriter.invoke(10);
        scriptWriter.finish();
    }
}
