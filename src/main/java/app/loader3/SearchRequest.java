/*
 * Builds the script for RemoteApi.searchItems. It has the same two-section shape as
 * ItemSearchRequest: a marked value list of zeros, the request id, the key, the session key
 * string, the query and a token, then environment field groups and a call. Its constants differ,
 * and it has no item index. Building the script also passes zero to RemoteApi's cache setter,
 * between the two sections.
 */
package app.loader3;

import app.script.ScriptWriter;

import stackops.ByteEncodeOp;

import stackops.MixedStackOp;

import stackops.ProgramBuilder;

import app.util2.AppUtils;

import app.util3.ObjectHelper;

public final class SearchRequest implements ProgramBuilder {

    public final int requestId;

    public final RemoteApi remoteApi;

    public final String key;

    public final String query;

    public SearchRequest(RemoteApi remoteApi, int requestId, String key, String query) {
        this.requestId = requestId;
        this.remoteApi = remoteApi;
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
        scriptWriter.pushValue(zero);
        scriptWriter.pushValue(Double.valueOf(0.0d));
        scriptWriter.pushValue(Integer.valueOf(this.requestId));
        // This slot holds the item index in ItemSearchRequest; here it is always zero.
        scriptWriter.pushValue(zero);
        scriptWriter.pushValue(this.key);
        scriptWriter.pushValue(remoteApi.session.getKeyString());
        scriptWriter.pushValue(this.query);
        scriptWriter.pushValue(AppUtils.buildToken(remoteApi.config));
        scriptWriter.mark();
        scriptWriter.push(5);
        scriptWriter.invoke(3);
        scriptWriter.finish();
        // Runs during building, so each evaluation of this builder repeats the call.
        remoteApi.cache.accept(zero);
        ObjectHelper objectHelper = remoteApi.client.environment;
        objectHelper.writeExtraFields(scriptWriter);
        objectHelper.writeCountFields(scriptWriter);
        objectHelper.writeNoteFields(scriptWriter);
        scriptWriter.call(3);
        scriptWriter.push(50);
        scriptWriter.invoke(11);
        scriptWriter.finish();
    }
}
