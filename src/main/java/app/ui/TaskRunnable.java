package app.ui;

import app.attributes.ImageItem;
import app.event.CaptureEvent;
import app.session.SessionPresenter;
import app.ui2.SocketClient;
import app.util4.Job;
import app.viewmodel4.EditorViewModel;
import app.viewmodel4.PreviewViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The background jobs and completion steps the program builds as {@code new TaskRunnable(kind,
 * target)}; kind picks the case and target is cast to the type that case works on. A kind that no
 * line of the program describes is refused.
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
            case 0: {
                // The display mode is written to the macro's folder: the session reloads it.
                ((ScreenOffPresenter) target).session.refresh();
                return;
            }
            case 2: {
                // Connects the socket capture source to its port on this machine; the reader
                // then reads the frames from it.
                SocketClient client = (SocketClient) target;
                synchronized (client.lock) {
                    if (client.socket != null && !client.socket.isClosed()) {
                        return;
                    }
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(client.resolveLocalAddress(), client.port), client.timeout);
                    client.socket = socket;
                    client.reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                }
                return;
            }
            case 6: {
                // The missing icons are loaded: each row shows its own again.
                for (Object item : (List) target) {
                    if (item instanceof ImageItem) {
                        ((ImageItem) item).notifyChange();
                    }
                }
                return;
            }
            case 10: {
                // The thread's like went through (ActionTask 16): its flag and the like button follow,
                // and the presenter is no longer busy.
                SessionPresenter presenter = (SessionPresenter) target;
                if (presenter.current.isLiked()) {
                    presenter.current.unlike();
                } else {
                    presenter.current.like();
                }
                presenter.dispatchUpdate(151);
                presenter.pause();
                return;
            }
            case 13: {
                PreviewViewModel viewModel = (PreviewViewModel) target;
                viewModel.pause();
                viewModel.displayed = true;
                viewModel.loadedEvent.setValue(new CaptureEvent<>(Boolean.TRUE));
                return;
            }
            case 14: {
                EditorViewModel viewModel = (EditorViewModel) target;
                viewModel.pause();
                // The server's check passed: the chosen plan goes to the purchase (SubscriptionFragment's resultEvent).
                viewModel.resultEvent.setValue(new CaptureEvent<>(viewModel.displayStartIndex));
                return;
            }
            default:
                throw new IllegalStateException("No task " + kind);
        }
    }
}
