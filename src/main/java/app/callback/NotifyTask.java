/*
 * Delivers a bridge's resume or step event on the main thread. MainThreadBridge posts code 0 from
 * onResume and code 1 from onStep. The owner's callbacks field is read when the task runs, not
 * when it is posted, and a null listener drops the event.
 */
package app.callback;

import app.parse.core.ExecutionListener;

public final class NotifyTask implements Runnable {
    public final int operationCode;
    public final MainThreadBridge owner;

    public NotifyTask(MainThreadBridge mainThreadBridge, int i) {
        this.operationCode = i;
        this.owner = mainThreadBridge;
    }

    @Override
    public final void run() {
        // 0 forwards a resume; any other code prepares the owner and forwards a step.
        switch (this.operationCode) {
            case 0:
                ExecutionListener executionListener = this.owner.callbacks;
                if (executionListener != null) {
                    executionListener.onResume();
                    break;
                }
                break;
            default:
                MainThreadBridge executionState = this.owner;
                // prepare runs before onStep reaches the listener, and it runs even when no
                // listener is set.
                executionState.prepare();
                ExecutionListener executionListener2 = executionState.callbacks;
                if (executionListener2 != null) {
                    executionListener2.onStep();
                }
                break;
        }
    }
}
