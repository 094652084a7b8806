/*
 * Builds one of two scripts that differ only in one field group and the final invoke argument.
 * Both write the environment's extra fields, then either column fields (kind 0) or label fields
 * (any other kind), push the item id, call with 3 and finish. RemoteApi uses kind 0 for getSeries
 * and kind 1 for getAuthor.
 */
package app.loader3;

import app.script.ScriptWriter;

import stackops.ProgramBuilder;

import app.util3.ObjectHelper;

public final class PagedListRequest implements ProgramBuilder {

    public final int kind;

    public final RemoteApi remoteApi;

    public final int itemId;

    public PagedListRequest(RemoteApi remoteApi, int itemId, int kind) {
        this.kind = kind;
        this.remoteApi = remoteApi;
        this.itemId = itemId;
    }

    @Override // stackops.ProgramBuilder
    public final void build(ScriptWriter scriptWriter) {
        switch (this.kind) {
            case 0:
                RemoteApi remoteApi = this.remoteApi;
                ObjectHelper objectHelper = remoteApi.client.environment;
                objectHelper.writeExtraFields(scriptWriter);
                objectHelper.writeColumnFields(scriptWriter);
                scriptWriter.push(this.itemId);
                scriptWriter.call(3);
                scriptWriter.push(50);
                scriptWriter.invoke(6);
                scriptWriter.finish();
                break;
            // Every kind other than 0 takes this branch and ends with invoke 1 instead of 6.
            default:
                RemoteApi api = this.remoteApi;
                ObjectHelper objectHelper2 = api.client.environment;
                objectHelper2.writeExtraFields(scriptWriter);
                objectHelper2.writeLabelFields(scriptWriter);
                scriptWriter.push(this.itemId);
                scriptWriter.call(3);
                scriptWriter.push(50);
                scriptWriter.invoke(1);
                scriptWriter.finish();
                break;
        }
    }
}
