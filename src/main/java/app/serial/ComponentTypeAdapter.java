package app.serial;

import android.util.SparseArray;

import app.model5.Condition;
import app.tree.ConditionReference;
import app.tree.ConditionType100;
import app.tree.ConditionType100000;
import app.tree.ConditionType100001;
import app.tree.ConditionType101;
import app.tree.ConditionType102;
import app.tree.ConditionType103;
import app.tree.ConditionType104;
import app.tree.ConditionType200;
import app.tree.ConditionType201;
import app.tree.ConditionType202;
import app.tree.ConditionType300;
import app.tree.ConditionType400;
import app.tree.ConditionType401;
import app.tree.ConditionType420;
import app.tree.ConditionType421;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Same scheme as for items, applied to Condition subclasses. The name of the type field comes from
 * the caller instead of being fixed.
 */
public final class ComponentTypeAdapter extends TypeSwitchAdapter<Condition> {

    @Override
    public final SparseArray<Class<? extends Condition>> createTypeMap() {
        SparseArray<Class<? extends Condition>> array = new SparseArray<>();
        // Type 0 stays unmapped so that it falls through to the ConditionReference fallbacks.
        array.put(0, null);
        array.put(100, ConditionType100.class);
        array.put(101, ConditionType101.class);
        array.put(102, ConditionType102.class);
        array.put(103, ConditionType103.class);
        array.put(104, ConditionType104.class);
        array.put(400, ConditionType400.class);
        array.put(401, ConditionType401.class);
        array.put(420, ConditionType420.class);
        array.put(421, ConditionType421.class);
        array.put(200, ConditionType200.class);
        array.put(201, ConditionType201.class);
        array.put(202, ConditionType202.class);
        array.put(300, ConditionType300.class);
        array.put(100000, ConditionType100000.class);
        array.put(100001, ConditionType100001.class);
        return array;
    }

    @Override
    public final int typeIdOf(Condition element) {
        return element.getTypeId();
    }

    @Override
    public final Condition readFallback(JsonObject source) {
        // Without an "id" key the condition reads as null.
        return source.has("id") ? ConditionReference.fromId(source.get("id").getAsString(), source) : null;
    }

    @Override
    public final JsonElement writeFallback(Condition source) {
        // The cast assumes type-0 conditions are ConditionReference instances. Other ids with no
        // class write null.
        return source.getTypeId() == 0 ? ((ConditionReference) source).toJson() : null;
    }

    public ComponentTypeAdapter(String typeName) {
        super(typeName);
    }
}
