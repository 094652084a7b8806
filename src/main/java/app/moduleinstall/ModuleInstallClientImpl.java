/*
 * Service client for the module install service. It supplies the interface descriptor and start
 * action that the ServiceClient base uses to bind, wraps the bound IBinder in a
 * ModuleInstallServiceProxy, and declares the required features and the minimum service version.
 * The descriptor string appears in three places, and all three must stay identical.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.feature.Feature;
import app.apiclient.ConnectionCallbacks.ConnectionFailedListener;
import app.apiclient.ConnectionCallbacks.ConnectionListener;
import app.internal.ClientSettings;
import app.internal.ServiceClient;
import app.platform.ModuleInstallChannels;

public final class ModuleInstallClientImpl extends ServiceClient {
    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    public ModuleInstallClientImpl(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionListener, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface. A binder whose local interface for this descriptor
        // is already a ModuleInstallServiceProxy is reused; otherwise a new proxy wraps the
        // binder.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
            return (ModuleInstallServiceProxy) queryLocalInterface;
        }
        return new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        // Returns the shared static ModuleInstallChannels array itself.
        return ModuleInstallChannels.channels;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
