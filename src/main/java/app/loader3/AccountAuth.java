/*
 * Answers capability queries by having the shared ScriptRunner evaluate a request builder, reading
 * a retrofit Call from the Provider it returns, and executing that call on the calling thread.
 * checkAccess and checkPermission choose between two builders by whether the product id starts
 * with "premium", and they report only whether the raw HTTP status was a success. isEnabled and
 * isSupported instead pass their responses to the ResponseChecker, which can throw on error
 * statuses. writeAuthBody emits the script prefix that AuthRequest kinds 0 and 1 share, so those
 * builders call back into this object and its public client field.
 */
package app.loader3;

import app.script.ScriptWriter;

import app.api.CapabilityChecker;

import app.core.ImageRegionTask;

import app.data.Provider;

import app.factory.ActionDispatcher;

import app.screen.CallbackHandler;

import app.util3.ObjectHelper;

import stackops.ScriptRunner;

public final class AccountAuth implements CapabilityChecker {

    public final ScriptRunner client;

    public final ResponseChecker responseChecker;

    public AccountAuth(ScriptRunner scriptRunner, ResponseChecker responseChecker) {
        this.client = scriptRunner;
        this.responseChecker = responseChecker;
    }

    @Override // app.api.CapabilityChecker
    public final boolean checkAccess(int index, String account, String productId, String payload) throws java.io.IOException {
        retrofit2.Response response;
        // A null product id answers false without sending any request. An empty id lacks the
        // prefix, so it takes the non-premium branch.
        if (productId == null) {
            return false;
        }
        boolean isPremium = productId.startsWith("premium");
        ScriptRunner scriptRunner = this.client;
        if (isPremium) {
            // Premium ids go through AuthRequest kind 0, and all others go through
            // PageWriteRequest with the index. For example, "premium_year" takes this line and
            // "basic" takes the next one.
            response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(new AuthRequest(this, account, productId, payload, 0))).get2()).execute();
        } else {
            response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(new PageWriteRequest(this, account, productId, index))).get2()).execute();
        }
        // Only the status range counts here; the body is never read. I/O failures from execute
        // propagate as IOException.
        return response.raw().isSuccessful();
    }

    @Override // app.api.CapabilityChecker
    public final boolean checkPermission(String account, String productId, String payload) throws java.io.IOException {
        retrofit2.Response response;
        if (productId == null) {
            return false;
        }
        boolean isPremium = productId.startsWith("premium");
        ScriptRunner scriptRunner = this.client;
        // This uses the same premium test as checkAccess, but the builders differ: premium ids use
        // ImageRegionTask, and other ids use AuthRequest kind 1.
        if (isPremium) {
            response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(new ImageRegionTask(this, account, productId, payload))).get2()).execute();
        } else {
            response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(new AuthRequest(this, account, productId, payload, 1))).get2()).execute();
        }
        return response.raw().isSuccessful();
    }

    @Override // app.api.CapabilityChecker
    public final boolean isEnabled() throws java.io.IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new ActionDispatcher(14, this))).get2()).execute();
        // A non-success status can end in an exception from checkResponse rather than false, for
        // example on 401, 403, 404, 5xx, or when the error has no body.
        return this.responseChecker.checkResponse(response);
    }

    @Override // app.api.CapabilityChecker
    public final boolean isSupported() throws java.io.IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new CallbackHandler(6, this))).get2()).execute();
        return this.responseChecker.checkResponse(response);
    }

    /**
     * Writes the environment's offset fields, shuffles local slots, writes the body fields, then
     * packs the three strings as one group in the order account, productId, payload. AuthRequest
     * appends its own tail after this and finishes the script.
     */
    public final void writeAuthBody(ScriptWriter scriptWriter, String account, String productId, String payload) {
        ScriptRunner scriptRunner = this.client;
        ObjectHelper objectHelper = scriptRunner.environment;
        objectHelper.writeOffsetFields(scriptWriter);
        scriptWriter.loadLocal(2);
        scriptWriter.loadLocal(23);
        scriptWriter.repeat(1);
        scriptWriter.storeLocal(2);
        scriptWriter.invoke(1);
        scriptWriter.rotate(3);
        objectHelper.writeBodyFields(scriptWriter);
        scriptWriter.push(account);
        scriptWriter.push(productId);
        scriptWriter.push(payload);
        scriptWriter.pack(3);
    }
}
