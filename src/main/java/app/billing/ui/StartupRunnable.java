/*
 * Runnable that keeps the given ArrayBuilder in a public final field.
 */
package app.billing.ui;

import arrays.ArrayBuilder;

public final class StartupRunnable implements Runnable {
    public final ArrayBuilder builder;

    public StartupRunnable(StartupHost owner, ArrayBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        throw null;
    }
}
