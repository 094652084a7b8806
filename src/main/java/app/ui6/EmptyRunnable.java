/*
 * A Job whose run does nothing, for callers that require one.
 */
package app.ui6;

import app.util4.Job;

public final class EmptyRunnable implements Job
{
    @Override
    public final void run() {
    }
}
