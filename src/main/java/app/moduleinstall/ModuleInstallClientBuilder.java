/*
 * Factory used by ModuleInstallClient.API to create the connection client.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.Looper;

import app.apiclient.Api;
import app.apiclient.Api.ApiClient;
import app.apiclient.Api.AbstractClientBuilder;
import app.apiclient.ConnectionCallbacks.ConnectionFailedListener;
import app.apiclient.ConnectionCallbacks.ConnectionListener;
import app.internal.ClientSettings;

public final class ModuleInstallClientBuilder extends AbstractClientBuilder {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.ApiOptionsExtension apiOptionsExtension = (Api.ApiOptions.ApiOptionsExtension) obj;
        // Builds a ModuleInstallClientImpl from the given context, looper, settings and listeners,
        // passing the fixed value 308 as its third argument.
        return new ModuleInstallClientImpl(context, looper, 308, clientSettings, connectionListener, connectionFailedListener);
    }
}
