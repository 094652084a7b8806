/*
 * Configures TypeSwitchAdapter for app.model5.Action, the step model, which is a different type
 * from the app.action.Action handled by ActionTypeAdapter. The code is read from the fixed key
 * "aType" and written from defaultActionType. Code 0 and unmapped codes become ReferenceItem
 * objects built from the "id" field and the raw object. These write themselves back through
 * ReferenceItem.toJson.
 */
package app.serial;

import android.util.SparseArray;

import app.store.Group2;
import app.model5.Action;
import app.settings.model.ItemType100;
import app.settings.model.ItemType10000;
import app.settings.model.ItemType100000;
import app.settings.model.ItemType100001;
import app.settings.model.ItemType101;
import app.settings.model.ItemType102;
import app.settings.model.ItemType103;
import app.settings.model.ItemType200;
import app.settings.model.ItemType300;
import app.settings.model.ItemType400;
import app.settings.model.ItemType401;
import app.settings.model.ItemType402;
import app.settings.model.ItemType403;
import app.settings.model.ItemType404;
import app.settings.model.ItemType405;
import app.settings.model.ItemType406;
import app.settings.model.ItemType600;
import app.settings.model.ItemType601;
import app.settings.model.ItemType702;
import app.settings.model.ItemType800;
import app.settings.model.ItemType801;
import app.settings.model.ItemType802;
import app.settings.model.ItemType850;
import app.settings.model.ItemType851;
import app.settings.model.ItemType852;
import app.settings.model.ReferenceItem;
import app.settings.model.TypeCode1;
import app.settings.model.TypeCode301;
import app.settings.model.TypeCode302;
import app.settings.model.TypeCode700;
import app.settings.model.TypeCode701;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads and writes step (app.model5.Action) subclasses chosen by the integer in the "aType" field. Ids with no class
 * go through the reference fallbacks below.
 */
public final class ElementTypeAdapter extends TypeSwitchAdapter<Action> {
    public ElementTypeAdapter() {
        // The key is fixed here, unlike ComponentTypeAdapter, whose caller supplies it.
        super("aType");
    }

    @Override
    public final SparseArray<Class<? extends Action>> createTypeMap() {
        SparseArray<Class<? extends Action>> array = new SparseArray<>();
        // The explicit null for 0 sends code 0 to readFallback and writeFallback, like any code
        // absent from the map, such as 2 or 500.
        array.put(0, null);
        array.put(1, TypeCode1.class);
        array.put(100, ItemType100.class);
        array.put(101, ItemType101.class);
        array.put(102, ItemType102.class);
        array.put(103, ItemType103.class);
        array.put(200, ItemType200.class);
        array.put(300, ItemType300.class);
        array.put(301, TypeCode301.class);
        array.put(302, TypeCode302.class);
        array.put(400, ItemType400.class);
        array.put(401, ItemType401.class);
        array.put(402, ItemType402.class);
        array.put(403, ItemType403.class);
        array.put(404, ItemType404.class);
        array.put(405, ItemType405.class);
        array.put(406, ItemType406.class);
        array.put(600, ItemType600.class);
        array.put(601, ItemType601.class);
        array.put(700, TypeCode700.class);
        array.put(701, TypeCode701.class);
        array.put(702, ItemType702.class);
        array.put(800, ItemType800.class);
        array.put(801, ItemType801.class);
        array.put(802, ItemType802.class);
        array.put(850, ItemType850.class);
        array.put(851, ItemType851.class);
        array.put(852, ItemType852.class);
        array.put(10000, ItemType10000.class);
        array.put(100000, ItemType100000.class);
        array.put(100001, ItemType100001.class);
        // 100002 maps to a class from the store package rather than the settings model, but it is
        // read and written through Gson like the other entries.
        array.put(100002, Group2.class);
        return array;
    }

    @Override
    public final int typeIdOf(Action element) {
        // The class for writing is chosen from defaultActionType, not getClass. A subclass that
        // reports an unmapped code therefore goes through writeFallback.
        return element.defaultActionType();
    }

    @Override
    public final Action readFallback(JsonObject source) {
        // ReferenceItem.fromId receives both the id string and the whole object. Without an id,
        // the step reads as null.
        return source.has("id") ? ReferenceItem.fromId(source.get("id").getAsString(), source) : null;
    }

    @Override
    public final JsonElement writeFallback(Action source) {
        // Only code 0 is written through ReferenceItem, and the cast requires such elements to be
        // ReferenceItem instances. Any other unmapped code writes null.
        return source.defaultActionType() == 0 ? ((ReferenceItem) source).toJson() : null;
    }
}
