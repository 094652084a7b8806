/*
 * View model that passes the app config to its base class and keeps the given account manager in a
 * final public field.
 */
package tracking;

import app.api.AccountManager;
import app.base2.BaseViewModel;
import app.config.AppConfig;

public final class TrackedTask extends BaseViewModel {
    public final AccountManager tracker;
    public TrackedTask(AppConfig app, AccountManager tracker) {
        super(app); this.tracker = tracker;
    }
}
