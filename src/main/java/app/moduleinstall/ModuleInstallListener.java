/*
 * Bridges the install callback to a task. onResult either completes the delegate's task with the
 * response or fails it with an exception mapped from the Status.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;

import app.moduleresponse.InstallResponseC;
import app.status.ExceptionMapper;
import app.tasks.InstallCallbacksDelegate;

public final class ModuleInstallListener extends ModuleInstallCallbackStub {
    public final InstallCallbacksDelegate callback;

    public ModuleInstallListener(InstallCallbacksDelegate callback) {
        super(2, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, InstallResponseC response) {
        InstallCallbacksDelegate callback = this.callback;
        // When status.e() is true the response becomes the task result; otherwise ExceptionMapper
        // converts the status into the exception set on the delegate.
        if (status.e()) {
            callback.task.setResult(response);
        } else {
            callback.setException(ExceptionMapper.fromStatus(status));
        }
    }
}
