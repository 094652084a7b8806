/*
 * Holder that takes fourteen constructor values and exposes them as final fields, plus an extras
 * SparseArray that it creates empty for each instance. It has no logic of its own, and its fields
 * are read directly.
 */
package holder;

import android.util.SparseArray;

import app.ads.ActionList;
import app.ads.FileHeader;
import app.ads.PlaybackSettings;
import app.codec.ResultItem;
import app.config2.AppConfig;
import app.config2.EmptyAppConfig;
import app.model8.AccountRecord;
import app.model8.GroupRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;

import java.util.Map;

public final class ConfigBundle {
    /**
     * No range check is made, so any int is kept as given.
     */
    public final int maxSize;
    public final AccountRecord reader;
    public final TextRecord writer;
    public final ScriptRecord encoder;
    public final VersionRecord decoder;
    public final SettingsRecord formatter;
    public final ActionList loader;
    public final PlaybackSettings saver;
    public final FileHeader pool;
    public final ResultItem client;
    /**
     * Keeps the caller's map instance, so later changes to that map show through this field.
     */
    public final Map<String, GroupRecord> registry;
    public final String tag;
    public final EmptyAppConfig memCache;
    public final AppConfig diskCache;
    /**
     * This is the only field not passed in. The reference is final, but entries keyed by int can
     * still be added and changed after construction.
     */
    public final SparseArray<Object> extras;

    public ConfigBundle(
            int maxSize, AccountRecord reader, TextRecord writer,
            ScriptRecord encoder, VersionRecord decoder, SettingsRecord formatter,
            ActionList loader, PlaybackSettings saver, FileHeader pool, ResultItem client,
            Map<String, GroupRecord> registry, String tag, EmptyAppConfig memCache, AppConfig diskCache) {
        this.extras = new SparseArray<>();
        this.maxSize = maxSize;
        this.reader = reader;
        this.writer = writer;
        this.encoder = encoder;
        this.decoder = decoder;
        this.formatter = formatter;
        this.loader = loader;
        this.saver = saver;
        this.pool = pool;
        this.client = client;
        this.registry = registry;
        this.tag = tag;
        this.memCache = memCache;
        this.diskCache = diskCache;
    }


}
