/*
 * Client entry point for the module install API. API pairs the name ModuleInstall.API with
 * ModuleInstallClientBuilder and a new ClientKey, and the constructor forwards everything to
 * GoogleApi.
 */
package app.moduleinstall;

import android.content.Context;

import app.apiclient.Api;
import app.apiclient.Api.ClientKey;
import app.apiclient.GoogleApi;
import app.apiclient.GoogleApi.GoogleApiCallbacks;

public final class ModuleInstallClient extends GoogleApi {
    public static final Api API = new Api("ModuleInstall.API", new ModuleInstallClientBuilder(), new ClientKey());

    public ModuleInstallClient(Context context, Api api, Api.ApiOptions apiOptions, GoogleApiCallbacks callbacks) {
        super(context, api, apiOptions, callbacks);
    }
}
