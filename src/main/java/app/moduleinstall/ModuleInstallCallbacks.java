/*
 * Binder interface with one callback taking a Status and an InstallResponseC, which the stub
 * delivers for transaction code 2.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import app.moduleresponse.InstallResponseC;

public interface ModuleInstallCallbacks extends IInterface {
    void onResult(Status status, InstallResponseC response);
}
