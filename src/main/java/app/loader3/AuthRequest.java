/*
 * Builds a script for the ScriptRunner, picking one of three sequences by kind. Kinds 0 and 1 need
 * an AccountAuth owner: they start with its writeAuthBody, then add environment field groups and a
 * call whose arguments differ per kind. Any other kind needs a RequestClient owner and packs the
 * three strings itself between different field groups. Every branch ends with finish, so the
 * builder always emits one complete script.
 */
package app.loader3;

import app.script.ScriptWriter;

import app.util3.ObjectHelper;

import stackops.ProgramBuilder;

import stackops.ScriptRunner;

public final class AuthRequest implements ProgramBuilder {

    public final int kind;

    /**
     * Typed as Object because the kind decides the cast: AccountAuth for kinds 0 and 1,
     * RequestClient otherwise. A mismatched owner and kind fails with ClassCastException only when
     * build runs, not at construction.
     */
    public final Object owner;

    public final String account;

    public final String productId;

    public final String payload;

    public AuthRequest(Object owner, String account, String productId, String payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.account = account;
        this.productId = productId;
        this.payload = payload;
    }

    @Override // stackops.ProgramBuilder
    public final void build(ScriptWriter scriptWriter) {
        switch (this.kind) {
            // Writes the extra, bounds and range field groups after the shared prefix, then calls
            // with 3 and invokes with 2.
            case 0:
                ((AccountAuth) this.owner).writeAuthBody(scriptWriter, this.account, this.productId, this.payload);
                ObjectHelper objectHelper = ((AccountAuth) this.owner).client.environment;
                objectHelper.writeExtraFields(scriptWriter);
                objectHelper.writeBoundsFields(scriptWriter);
                objectHelper.writeRangeFields(scriptWriter);
                scriptWriter.call(3);
                scriptWriter.push(62);
                scriptWriter.invoke(2);
                scriptWriter.finish();
                break;
            // Differs from kind 0 in two ways. It replaces the range fields with two pushed
            // constants, a shift and the head fields. It also calls with 2 and invokes with 1.
            case 1:
                ((AccountAuth) this.owner).writeAuthBody(scriptWriter, this.account, this.productId, this.payload);
                ScriptRunner scriptRunner = ((AccountAuth) this.owner).client;
                ObjectHelper objectHelper2 = scriptRunner.environment;
                objectHelper2.writeExtraFields(scriptWriter);
                objectHelper2.writeBoundsFields(scriptWriter);
                scriptWriter.push(5);
                scriptWriter.push(9);
                scriptWriter.shift(1);
                scriptRunner.environment.writeHeadFields(scriptWriter);
                scriptWriter.rotate(3);
                scriptWriter.call(2);
                scriptWriter.push(62);
                scriptWriter.invoke(1);
                scriptWriter.finish();
                break;
            // Every kind other than 0 or 1 lands here, including negative values. The strings are
            // packed in the same account, productId, payload order that writeAuthBody uses.
            default:
                ScriptRunner scriptRunner2 = ((RequestClient) this.owner).client;
                ObjectHelper objectHelper3 = scriptRunner2.environment;
                objectHelper3.writePrefixFields(scriptWriter);
                objectHelper3.writePaddingFields(scriptWriter);
                objectHelper3.writeIndexFields(scriptWriter);
                scriptWriter.push(this.account);
                scriptWriter.push(this.productId);
                scriptWriter.push(this.payload);
                scriptWriter.pack(3);
                ObjectHelper objectHelper4 = scriptRunner2.environment;
                objectHelper4.writeExtraFields(scriptWriter);
                objectHelper4.writeDetailFields(scriptWriter);
                scriptWriter.call(2);
                scriptWriter.push(18);
                scriptWriter.push(3);
                scriptWriter.pop();
                scriptWriter.finish();
                break;
        }
    }
}
