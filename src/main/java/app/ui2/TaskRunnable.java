package app.ui2;

import android.content.pm.ResolveInfo;

import app.attributes.ImageItem;
import app.capture.listener.CaptureListenerRegistry;
import app.capture2.DefaultListLoader;
import app.config.AppConfig;
import app.content.ExpiringContentViewModel;
import app.detail.UploadPresenter;
import app.util2.Utils2;
import app.util4.Job;

/**
 * Jobs of this package chosen by kind, run in the background or as the success step of one:
 * 0 the sign-in manager's integrity check at start, 1 a socket client telling its listeners it
 * connected, 3 a sent report closing its progress, 4 an upload that ended, 5 the icons of the
 * launcher apps a list shows, 6 a note load that ended, 9 the developer profile sent, 10 the server's
 * check before the install dialog's purchase starts. Other kinds are not known from their callers
 * and throw.
 */
public final class TaskRunnable implements Job {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 0:
                ((GoogleAuthManager) target).checkIntegrity();
                return;
            case 1:
                for (CaptureListenerRegistry.CaptureListener listener : ((SocketClient) target).listeners) {
                    listener.onStatusChanged();
                }
                return;
            case 3:
                ((AppConfig) target).closeDialog();
                return;
            case 4:
                // A finished upload lets the presenter start another.
                ((UploadPresenter) target).uploading = false;
                return;
            case 5: {
                DefaultListLoader loader = (DefaultListLoader) target;
                // Rows keep the icon they have; only those without one are loaded.
                for (Object row : loader.items) {
                    ImageItem item = (ImageItem) row;
                    Object info = item.getExtra(2);
                    if (item.icon == null && info instanceof ResolveInfo) {
                        item.icon = Utils2.drawableToBitmap(((ResolveInfo) info).loadIcon(loader.settings.packageManager));
                    }
                }
                return;
            }
            case 9: {
                // Sends the developer profile as edited, with the picture the user picked.
                app.session2.SessionViewModel profile = (app.session2.SessionViewModel) target;
                profile.session.setName(profile.form.name);
                profile.settings.writeBitmap(profile.authClient.bitmap, profile.session);
                return;
            }
            case 10:
                // The purchase goes on to the billing flow only when the server's check passes.
                if (!((app.domain.PurchaseViewModel) target).preferences.isEnabled()) {
                    throw new java.io.IOException();
                }
                return;
            case 6:
                // The note's load ended: the model leaves its loading state.
                ((ExpiringContentViewModel) target).pause();
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
