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
 * The background jobs and completion steps built as {@code new TaskRunnable(kind, target)} in the
 * sign-in, socket, report, upload, app list and note screens; kind picks the case and target is
 * cast to the type that case works on. A kind that no line of the program describes is refused.
 */
public final class TaskRunnable implements Job {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 0:
                // Started with the sign-in manager: its integrity check runs once, off the main
                // thread; a failure counts against the sign-in as isFlagSet reads it.
                ((GoogleAuthManager) target).checkIntegrity();
                return;
            case 1: {
                // The socket is connected: the listeners hear of the new state.
                SocketClient client = (SocketClient) target;
                for (CaptureListenerRegistry.CaptureListener listener : client.listeners) {
                    listener.onStatusChanged();
                }
                return;
            }
            case 3:
                // The report was sent: the feedback dialog closes, as it does on an error.
                ((AppConfig) target).closeDialog();
                return;
            case 4:
                // The upload finished: another may start.
                ((UploadPresenter) target).uploading = false;
                return;
            case 5: {
                // Loads the launcher icon of each app in the list; ActionTask kind 9 then shows them.
                DefaultListLoader loader = (DefaultListLoader) target;
                for (Object item : loader.items) {
                    ImageItem imageItem = (ImageItem) item;
                    Object info = imageItem.getExtra(2);
                    if (imageItem.icon == null && info instanceof ResolveInfo) {
                        imageItem.icon = Utils2.drawableToBitmap(((ResolveInfo) info).loadIcon(loader.settings.packageManager));
                    }
                }
                return;
            }
            case 6: {
                // The note was loaded and marked read: its text is shown.
                ExpiringContentViewModel viewModel = (ExpiringContentViewModel) target;
                viewModel.pause();
                if (viewModel.pendingInfo != null && viewModel.pendingInfo.note != null) {
                    viewModel.titleLiveData.setValue(viewModel.pendingInfo.note.getContent());
                }
                return;
            }
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
