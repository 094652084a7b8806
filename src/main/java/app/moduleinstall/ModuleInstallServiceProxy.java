/*
 * Binder proxy for the module install service that adds nothing to ServiceProxy and forwards all
 * constructor arguments.
 */
package app.moduleinstall;

import android.os.IBinder;

import app.proxy.ServiceProxy;

public final class ModuleInstallServiceProxy extends ServiceProxy {
    public ModuleInstallServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
