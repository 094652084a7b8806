/*
 * Evaluates one script on the first getValue and keeps the resulting Provider, so later calls only
 * ask that Provider for its value. Double-checked locking on this object, with a volatile field,
 * means concurrent first calls evaluate the script once.
 */
package app.loader3;

import app.api.ValueHolder;

import app.data.Provider;

import app.factory.ActionDispatcher;

import app.prefs.AppPrefs;

import stackops.ScriptRunner;

public final class CachedDeviceInfo implements ValueHolder {

    public final ScriptRunner client;

    public final AppPrefs appPrefs;

    public volatile Provider valueProvider;

    public CachedDeviceInfo(ScriptRunner scriptRunner, AppPrefs appPrefs) {
        this.client = scriptRunner;
        this.appPrefs = appPrefs;
    }

    @Override // app.api.ValueHolder
    public final Object getValue() {
        if (this.valueProvider == null) {
            synchronized (this) {
                if (this.valueProvider == null) {
                    this.valueProvider = (Provider) this.client.evaluate(new ActionDispatcher(16, this));
                }
            }
        }
        // Only the Provider is cached, not the value, so each call goes back to get2.
        return this.valueProvider.get2();
    }
}
