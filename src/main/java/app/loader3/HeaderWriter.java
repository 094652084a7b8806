package app.loader3;

import stackops.ProgramBuilder;

/**
 * The request program behind RemoteApi.addItem (add true) and deleteItem (add false) for one item.
 * Its ops are not in the source tree, so it writes none (see stackops.ScriptRunner).
 */
public final class HeaderWriter implements ProgramBuilder {

    public final RemoteApi api;

    public final boolean add;

    public final int itemId;

    public HeaderWriter(RemoteApi api, boolean add, int itemId) {
        this.api = api;
        this.add = add;
        this.itemId = itemId;
    }
}
