/*
 * Holds an application setting and loads the icon of the package it names, using the package
 * manager kept in DeviceInfo. New arguments set appInfo and start an ActionTask of kind 0, which
 * fetches the icon, stores it in icon and fires event 131.
 */
package app.core;

import app.api.ApiClientFactory;
import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.billing.ui.BitFlags;
import app.capture2.DefaultListLoader;
import app.callback.ErrorCallback;
import app.data.DeviceInfo;
import app.screen.ScreenContext;
import app.logging.Logger2;
import app.model3.DetailScreen;
import app.data2.ActionSetting;
import app.util2.Utils2;

import android.graphics.drawable.Drawable;

public final class AppIconPresenter extends DetailScreen {

    public final BitFlags state = new BitFlags(3, false);
    public ActionSetting appInfo;
    public Drawable icon;
    public final DeviceInfo packageManager;
    public final DefaultListLoader host;

    public AppIconPresenter(ScreenContext c, Logger2 e, DeviceInfo s, DefaultListLoader t) {
        super(c, e);
        this.packageManager = s;
        this.host = t;
        // Registers an ActionDispatcher of kind 0, bound to this presenter, as the loader host's
        // item listener.
        ActionDispatcher callback = new ActionDispatcher(0, this);
        t.host.itemListener = callback;
    }

    @Override
    public final void applyArguments(AttributeBundle attributes) {
        super.applyArguments(attributes);
        if (attributes != null) {
            // Keeps the current appInfo when key 124 is absent, and reloads the icon for every
            // non-null bundle.
            appInfo = attributes.getObject(124, ActionSetting.class, appInfo);
            loadIcon();
        }
    }

    @Override
    public final void onDone() {
        callback = null;
        host.release();
    }

    @Override
    public final Object createDialogPayload() {
        BundleHolder bundle = new BundleHolder();
        ActionSetting info = this.appInfo;
        bundle.attributes.put(228, info);
        return bundle;
    }

    public final void loadIcon() {
        ActionSetting info = this.appInfo;
        // Skips loading for a missing or blank package name, so icon keeps its last value.
        if (info != null && !Utils2.isBlank(info.getParameter())) {
            FlowUtils.subscribeAndObserve(
                    new ActionTask(0, this),
                    new ApiClientFactory(),
                    new ErrorCallback(7));
        }
    }
}
