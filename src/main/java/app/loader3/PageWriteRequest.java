package app.loader3;

import stackops.ProgramBuilder;

/**
 * Two request programs under one name: an account check for a non-premium product
 * (AccountAuth.checkAccess) and a store search page (FileUploadApi.searchMacros). Their ops are not
 * in the source tree, so it writes none (see stackops.ScriptRunner).
 */
public final class PageWriteRequest implements ProgramBuilder {

    public final Object owner;

    public final int index;

    public final String first;

    public final String second;

    public PageWriteRequest(AccountAuth owner, String account, String productId, int index) {
        this.owner = owner;
        this.first = account;
        this.second = productId;
        this.index = index;
    }

    public PageWriteRequest(FileUploadApi owner, int page, String field, String query) {
        this.owner = owner;
        this.index = page;
        this.first = field;
        this.second = query;
    }
}
