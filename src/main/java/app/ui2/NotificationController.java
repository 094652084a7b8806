/*
 * Starts a background task once and records incoming notifications. start queues an AsyncRunner
 * job built around this controller, guarded by the started flag. showNotification stores the
 * notification id in preferences and, unless the message is for in-app display only, hands the
 * response content to storage.
 */
package app.ui2;

import android.content.Context;

import app.api.ByteReader;
import app.api.LoadListener;
import app.async.AsyncRunner;
import app.callback.ErrorCallback;
import app.capture.listener.Startable;
import app.client.ApiClientFactory;
import app.data.DeviceInfo;
import app.data.model.HomeResponse;
import app.fileutil.ResourceStorage;
import app.loader3.AdsManager;
import app.prefs.AppPrefs;
import app.ui.TaskRunnable;
import app.view.AppConfig;

public final class NotificationController implements Startable {
    public final Context context;
    public final AppPrefs logger;
    public final LoadListener preferences;
    public final AdsManager adsManager;
    public final AppConfig viewModel;
    public final DeviceInfo notifier;
    public final ByteReader sessionStore;
    public final ResourceStorage storage;

    public boolean started;

    public NotificationController(AppConfig viewModel, Context context, LoadListener preferences, ResourceStorage storage, AppPrefs logger, AdsManager adsManager, ByteReader sessionStore, DeviceInfo notifier) {
        this.viewModel = viewModel;
        this.context = context;
        this.preferences = preferences;
        this.storage = storage;
        this.logger = logger;
        this.adsManager = adsManager;
        this.sessionStore = sessionStore;
        this.notifier = notifier;
    }

    @Override public void start() {
        // The flag makes every later call return at once, so the background task is queued only
        // once per instance.
        if(started) return;
        started = true;
        AsyncRunner.execute(new TaskRunnable(1, this),
                new ApiClientFactory(),
                new ErrorCallback(7));
    }

    public void showNotification(int id, HomeResponse home,boolean showMsgInAppOnly) {
        Integer boxedId = id;
        // The id is stored under the NotiNote key before the display check, so it is recorded even
        // when showMsgInAppOnly skips the storage call.
        logger.store.putValue("NotiNote", boxedId);
        if(!showMsgInAppOnly) {
            storage.applyNotificationPsa(home.getContent());
        }
    }
}
