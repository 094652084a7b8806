package app.style;

import app.query.builder.ConfigLoader;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model5.Action;

import app.model5.Entity;

import imagefilter2.NameFactory;

import imagefilter2.NameGenerator;

import java.util.List;
import java.util.UUID;

/**
 * Holds the resource name maps and the name generators used to fill them.
 */
public final class ResourceRegistry {

    /**
     * Random for each instance and not derived from any input.
     */
    public final String sessionId = UUID.randomUUID().toString();

    public final ArrayMap styles = new ArrayMap<>();

    public final ArrayMap textures = new ArrayMap<>();

    public final ArrayMap namesByKey = new ArrayMap<>();

    public final ArrayMap shapes = new ArrayMap<>();

    public final ArrayMap sprites = new ArrayMap<>();

    public final NameGenerator styleFactory;
    public final NameGenerator textFactory;

    public final NameGenerator colorFactory;

    public final NameGenerator shapeFactory;
    public final NameGenerator fontFactory;

    public final NameGenerator lineFactory;

    public final NameGenerator imageFactory;

    /**
     * The timers the timer conditions read: the run's own (scope single) and the current list's.
     * Each registry names them once, from generators nothing else draws from.
     */
    public final NamedIndex primaryEntry;
    public final NamedIndex secondaryEntry;

    /**
     * The run's source value and its secondary value, which the condition programs read back
     * through the page functions (ReaderWrapper, PageScriptFunctions); null until the program that
     * runs the conditions sets them.
     */
    public final MutableLiveData<Object> dispatcher = new MutableLiveData<>();
    public final MutableLiveData<Object> clock = new MutableLiveData<>();

    /**
     * Each kind gets its own generator, so the name sequences advance independently.
     */
    public ResourceRegistry(@NonNull NameFactory resourceIdFactory) {
        this.styleFactory = NameFactory.createGenerator();
        this.textFactory = NameFactory.createGenerator();
        this.colorFactory = NameFactory.createGenerator();
        this.shapeFactory = NameFactory.createGenerator();
        this.fontFactory = NameFactory.createGenerator();
        this.lineFactory = NameFactory.createGenerator();
        this.imageFactory = NameFactory.createGenerator();
        this.primaryEntry = new NamedIndex(0, lineFactory.next());
        this.secondaryEntry = new NamedIndex(1, imageFactory.next());
    }

    /**
     * Looks up an existing {@link NamedIndex} for the given key in the specified map.
     *
     * @param map the map to look up in
     * @param id the id stored in a newly created entry
     * @param generator the generator for the name
     * @param key the lookup key
     * @param createIfMissing whether to create the entry if the key is present without a value
     * @return the existing or newly created {@link NamedIndex}, or null if the key is absent or
     *         it has no value and createIfMissing is false
     */
    public static NamedIndex lookup(@NonNull ArrayMap map, int id, NameGenerator generator, String key, boolean createIfMissing) {
        // An absent key returns null and is never added. Only a key already present with a null
        // value, as clearEntries leaves it, gets an entry created.
        if (map.containsKey(key)) {
            NamedIndex index = (NamedIndex) map.get(key);

            if (index == null && createIfMissing) {
                // A name is drawn only on creation, so repeated lookups keep one name per key.
                index = new NamedIndex(id, generator.next());
                map.put(key, index);
            }

            return index;
        }

        return null;
    }

    public static void fillEntries(@NonNull ArrayMap map, List frames, @NonNull NameGenerator factory) {
        for (Entity frame : (List<Entity>) frames) {
            // Null and disabled frames are skipped. Each remaining id gets a fresh name, replacing
            // any earlier one.
            if (frame != null && !frame.isDisabled()) {
                map.put(frame.getId(), factory.next());
            }
        }
    }

    public static void clearEntries(@NonNull ArrayMap map, int id, List sprites, @NonNull NameGenerator factory) {
        for (Entity frame : (List<Entity>) sprites) {
            if (frame != null && !frame.isDisabled()) {
                // Marks the id as present with no value, so a later lookup with createIfMissing
                // can fill it.
                map.put(frame.getId(), null);
            }
        }
    }

    @Nullable
    public final String nameOf(@NonNull Action action) {
        // Keyed by action id; null when no name was stored.
        return (String) namesByKey.get(action.getId());
    }

    @Nullable
    public final NamedIndex resolve(@NonNull ConfigLoader config, String assetName, boolean createIfMissing) {
        // Idle configs use only shapes. Otherwise sprites (id 1, font names) is tried first.
        // Shapes (id 0) is used when sprites gives no entry, including when the key is absent
        // there.
        if (config.isIdle()) {
            return lookup(shapes, 0, shapeFactory, assetName, createIfMissing);
        }
        NamedIndex namedIndex;
        namedIndex = lookup(sprites, 1, fontFactory, assetName, createIfMissing);
        if (namedIndex != null) {
            return namedIndex;
        }

        return lookup(shapes, 0, shapeFactory, assetName, createIfMissing);
    }

    public static final class NamedIndex {
        public final int id;
        public final String name;

        public NamedIndex(int id, String name) {
            super();
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
