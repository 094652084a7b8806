/*
 * Mutable map from integer id to TrackerSettings, shared by the tasks that receive it.
 */
package app.loader2;

import android.util.ArrayMap;

import app.tracking.TrackerSettings;

public final class ResultCache {
    public final ArrayMap<Integer, TrackerSettings> map;

    public ResultCache() {
        this.map = new ArrayMap<>();
    }
}
