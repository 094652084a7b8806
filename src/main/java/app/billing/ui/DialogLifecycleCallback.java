/*
 * Abstract lifecycle callback that also listens for dialog cancellation; subclasses report a
 * dismissed dialog's status with its request code.
 */
package app.billing.ui;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import status.ConnectionStatus;

public abstract class DialogLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

    public abstract void onDismissed(ConnectionStatus result, int requestCode);
}
