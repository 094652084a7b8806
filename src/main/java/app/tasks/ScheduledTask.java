package app.tasks;

import app.parse.core.Interpreter;
import app.registry.AppRegistry;

/**
 * A task a script schedules on the main thread after a delay (DelayedTaskScheduler keeps one per
 * kind). Kind 1 is the script's refresh: the registry's refresher attaches the listener to the
 * capture controller selected at that time.
 */
public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Interpreter controller;

    public ScheduledTask(int kind, Interpreter controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((AppRegistry) controller.getRegistry()).refresher.run();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
