package app.check;

import android.os.Handler;

import app.api2.SessionApi;
import app.converters.ViewOverlayBase;
import app.loader3.ReportManager;
import app.ui7.ProviderLookup;

/**
 * The overlay's screen stack as the graph hands it to the list presenters, the request sender and
 * the editor's start action (which open screens through it), together with the integrity report
 * it is checked against: ActionTask's case 15 asks {@link #registry} whether to report, and posts
 * the follow-up on {@link #mainHandler}. The check itself is the report manager's; nothing here
 * passes it.
 */
public class IntegrityCheck extends ScreenStack {
    public final ReportManager registry;
    public final Handler mainHandler;

    public IntegrityCheck(ProviderLookup host, ViewOverlayBase factory, SessionApi fragmentManager,
                          ReportManager registry, Handler mainHandler) {
        super(host, factory, fragmentManager);
        this.registry = registry;
        this.mainHandler = mainHandler;
    }
}
