/*
 * Serves four entry properties, each from its own lazily built Provider. Every getter uses the
 * same double-checked locking on this object: it reads the volatile field, and only while it is
 * null does it evaluate a script under the lock and store the result, so each Provider is built at
 * most once per instance. Id and path use ConfigRequest kinds 0 and 1, description uses
 * ActionDispatcher, and title uses CallbackHandler. ConfigRequest reads this object's client and
 * settings fields back while it builds its script.
 */
package app.loader3;

import app.api.EntryInfo;

import app.data.Provider;

import app.factory.ActionDispatcher;

import app.prefs.AppPrefs;

import app.screen.CallbackHandler;

import stackops.ScriptRunner;

public final class CachedSettings implements EntryInfo {

    public final ScriptRunner client;

    /**
     * ConfigRequest kind 0 pushes this object's store into the id script.
     */
    public final AppPrefs settings;

    public volatile Provider idProvider;

    public volatile Provider titleProvider;

    public volatile Provider descriptionProvider;

    public volatile Provider pathProvider;

    public CachedSettings(ScriptRunner scriptRunner, AppPrefs appPrefs) {
        this.client = scriptRunner;
        this.settings = appPrefs;
    }

    @Override // app.api.EntryInfo
    public final int getId() {
        if (this.idProvider == null) {
            synchronized (this) {
                if (this.idProvider == null) {
                    this.idProvider = (Provider) this.client.evaluate(new ConfigRequest(this, 0));
                }
            }
        }
        // The value is cast to Integer and unboxed, so a null value throws NullPointerException
        // and a value of another type throws ClassCastException.
        return ((Integer) this.idProvider.get2()).intValue();
    }

    @Override // app.api.EntryInfo
    public final String getPath() {
        if (this.pathProvider == null) {
            synchronized (this) {
                if (this.pathProvider == null) {
                    // The path script comes from ConfigRequest's default branch, which takes
                    // nothing from this object.
                    this.pathProvider = (Provider) this.client.evaluate(new ConfigRequest(this, 1));
                }
            }
        }
        return (String) this.pathProvider.get2();
    }

    @Override // app.api.EntryInfo
    public final String getDescription() {
        if (this.descriptionProvider == null) {
            synchronized (this) {
                if (this.descriptionProvider == null) {
                    this.descriptionProvider = (Provider) this.client.evaluate(new ActionDispatcher(15, this));
                }
            }
        }
        return (String) this.descriptionProvider.get2();
    }

    @Override // app.api.EntryInfo
    public final String getTitle() {
        if (this.titleProvider == null) {
            synchronized (this) {
                if (this.titleProvider == null) {
                    this.titleProvider = (Provider) this.client.evaluate(new CallbackHandler(7, this));
                }
            }
        }
        return (String) this.titleProvider.get2();
    }
}
