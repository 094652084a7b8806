package overlay;

import app.parse.core.Interpreter;
import session.SessionController;

/**
 * The thread body that plays a compiled script. Kind 1 runs the controller's stored program from a
 * clean interpreter state; point gives the state bits it starts with (bit 0 starts it paused), and
 * the controller's environment is cleaned once the run ends, however it ends.
 */
public final class ScheduledTask implements Runnable {
    public final int point;
    public final int kind;
    public final SessionController controller;

    public ScheduledTask(int point, int kind, SessionController controller) {
        this.point = point;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                SessionController controller = this.controller;
                Interpreter source = controller.source;
                synchronized (source.lock) {
                    source.reset2();
                    source.setState(point);
                }
                try {
                    source.runScript(controller.connection);
                } finally {
                    controller.prepare();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
