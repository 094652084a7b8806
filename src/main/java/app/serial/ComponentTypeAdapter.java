/*
 * Maps Condition trees to and from JSON by an integer type code, read from a key the caller names,
 * using the switch logic of TypeSwitchAdapter. Code 0 and any unmapped code go to the fallbacks.
 * These represent the condition as a NamedValueNode: an id plus a StoredValue that holds the raw
 * JSON object.
 */
package app.serial;

import android.util.SparseArray;

import app.model5.Condition;
import app.tree.NamedValueNode;
import app.values.StoredValue;
import app.tree.VisibleNode;
import app.tree.CompositeNode;
import app.tree.RootNode;
import app.tree.CallCountNode;
import app.tree.StatementNode;
import app.tree.ExitCountNode;
import app.tree.ConditionNode;
import app.tree.ExpressionNode;
import app.tree.VariableNode;
import app.tree.ObjectNode;
import app.tree.TimerNode;
import app.tree.LiteralNode;
import app.tree.EntityCountNode;
import app.tree.ProgramCounterNode;
import app.tree.ReturnNode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ComponentTypeAdapter extends TypeSwitchAdapter<Condition> {

    @Override
    public final SparseArray<Class<? extends Condition>> createTypeMap() {
        SparseArray<Class<? extends Condition>> array = new SparseArray<>();
        // Putting null for 0 behaves the same as leaving it out; it marks 0 as the code that
        // reaches readFallback and writeFallback.
        array.put(0, null);
        array.put(100, VisibleNode.class);
        array.put(101, CallCountNode.class);
        array.put(102, StatementNode.class);
        array.put(103, ExitCountNode.class);
        array.put(104, ConditionNode.class);
        array.put(400, LiteralNode.class);
        array.put(401, EntityCountNode.class);
        array.put(420, ProgramCounterNode.class);
        array.put(421, ReturnNode.class);
        array.put(200, ExpressionNode.class);
        array.put(201, VariableNode.class);
        array.put(202, ObjectNode.class);
        array.put(300, TimerNode.class);
        array.put(100000, CompositeNode.class);
        array.put(100001, RootNode.class);
        return array;
    }

    @Override
    public final int typeIdOf(Condition element) {
        return element.defaultConditionType();
    }

    @Override
    public final Condition readFallback(JsonObject source) {
        // Without an "id" the object cannot become a named value, so it reads as null. With an id,
        // the whole source object, including the type key, is kept inside the StoredValue.
        return source.has("id") ? NamedValueNode.createWithValue(source.get("id").getAsString(), new StoredValue(source)) : null;
    }

    @Override
    public final JsonElement writeFallback(Condition source) {
        // The cast assumes type-0 conditions are NamedValueNode instances. Other ids with no
        // class write null.
        return source.defaultConditionType() == 0 ? storedJson((NamedValueNode) source) : null;
    }

    private static JsonElement storedJson(NamedValueNode node) {
        // A node with no value still writes an object under its id, built from a StoredValue
        // holding null.
        return node.getValue() == null ? new StoredValue(null).toJson(node.getId()) : node.getValue().toJson(node.getId());
    }

    public ComponentTypeAdapter(String typeName) {
        super(typeName);
    }
}
