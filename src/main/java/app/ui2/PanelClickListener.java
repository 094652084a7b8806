/*
 * Handles a click by storing the default tracker settings in the fetch task's memory and then
 * subscribing a new SessionLauncher.SessionCallback built from the panel, that task and the
 * provider, all three fixed at construction.
 */
package app.ui2;

import android.view.View;

import app.data.Provider;
import app.loader2.MemoryCachedFetchTask;
import app.tracking.TrackerSettings;

public final class PanelClickListener implements View.OnClickListener {
    public final SessionLauncher panel;
    public final MemoryCachedFetchTask controller;
    public final Provider navigator;

    public PanelClickListener(SessionLauncher panel, MemoryCachedFetchTask controller,
                              Provider navigator) {
        this.panel = panel;
        this.controller = controller;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View v) {
        SessionLauncher panel = this.panel;

        MemoryCachedFetchTask controller = this.controller;
        // The default is stored before the callback is built, so it is already in place when
        // subscribe runs.
        controller.putMemory(TrackerSettings.DEFAULT);
        new SessionLauncher.SessionCallback(panel, controller, this.navigator)
                .subscribe();
    }
}
