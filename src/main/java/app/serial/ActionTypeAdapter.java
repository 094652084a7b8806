/*
 * Reads and writes polymorphic Action objects with Gson, choosing the concrete class from the
 * integer "BasicAction" field through classMap. Reading builds that class, replaces its id, swaps
 * type-1 point actions for a GestureAction, and then calls attach on the result. An unknown or
 * negative code yields null rather than an exception. Writing looks the class up from the action's
 * own getType and hands the object back to Gson typed as that class, so one map serves both
 * directions.
 */
package app.serial;

import android.util.SparseArray;

import app.action.Action;
import app.action.ClickAction;
import app.action.RepeatingPointAction;
import app.action.AssignVariableAction;
import app.action.GestureAction;
import app.action.FingerAction;
import app.action.FindImageAction;
import app.action.ResourceAction;
import app.action.ScriptAction;
import app.action.ClickAction2;
import app.action.LoopAction;
import app.action.BreakAction;
import app.action.WaitAction;
import app.action.ContinueAction;
import app.action.ReturnAction;
import app.action.SystemAction;
import app.action.ConditionAction;
import app.action.EndBlockAction;
import app.action.IfAction;
import app.action.FlavorAction;
import app.action.MultiDetectAction;
import app.action.GroupAction;
import app.action.ExternalEventAction;
import app.action.LogicalGroup;
import app.action.ReadRegisterAction;
import app.action.ForLoopAction;
import app.action.FunctionAction;
import app.action.CallAction;
import app.action.DeclareVariableAction;
import formelement.BaseElement;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.UUID;

public final class ActionTypeAdapter implements JsonDeserializer<Action>, JsonSerializer<Action> {
    /**
     * Maps type code to concrete class. Codes 4, 6 and 27 have no entry, so JSON that uses them
     * reads as null. SparseArray keeps its keys sorted, so the order of the put calls below does
     * not matter.
     */
    public final SparseArray<Class<? extends Action>> classMap = new SparseArray<>();

    public ActionTypeAdapter() {
        classMap.put(0, ClickAction.class);
        classMap.put(1, RepeatingPointAction.class);
        classMap.put(13, FindImageAction.class);
        classMap.put(2, WaitAction.class);
        classMap.put(5, ForLoopAction.class);
        classMap.put(7, FunctionAction.class);
        classMap.put(8, CallAction.class);
        classMap.put(9, DeclareVariableAction.class);
        classMap.put(10, AssignVariableAction.class);
        classMap.put(11, GestureAction.class);
        classMap.put(12, FingerAction.class);
        classMap.put(3, ExternalEventAction.class);
        classMap.put(14, ResourceAction.class);
        classMap.put(15, BaseElement.class);
        classMap.put(16, ScriptAction.class);
        classMap.put(17, ClickAction2.class);
        classMap.put(18, LoopAction.class);
        classMap.put(19, BreakAction.class);
        classMap.put(20, ContinueAction.class);
        classMap.put(21, ReturnAction.class);
        classMap.put(22, SystemAction.class);
        classMap.put(23, ConditionAction.class);
        classMap.put(24, EndBlockAction.class);
        classMap.put(25, IfAction.class);
        classMap.put(26, FlavorAction.class);
        classMap.put(28, MultiDetectAction.class);
        classMap.put(29, GroupAction.class);
        classMap.put(30, LogicalGroup.class);
        classMap.put(31, ReadRegisterAction.class);
    }

    @Override
    public final Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // The key must be present and numeric. If BasicAction is absent, get returns null and this
        // call throws, so there is no default code.
        int type = jsonObject.get("BasicAction").getAsInt();
        // Negative codes are folded to -1, which is never a key. They take the same null path as
        // an unmapped code such as 4.
        Class<? extends Action> actionClass = classMap.get(type < 0 ? -1 : type);
        Action action;
        if (actionClass == null) {
            action = null;
        } else {
            action = context.deserialize(jsonObject, actionClass);
            // every loaded action gets a fresh id
            action.setId(UUID.randomUUID().toString());
            // Type-1 actions are replaced by a GestureAction built from them. attach
            // then runs on the replacement, not on the RepeatingPointAction.
            if (action.getType() == 1) {
                action = GestureAction.fromPointAction((RepeatingPointAction) action);
            }
            action.attach();
        }
        return action;
    }

    @Override
    public final JsonElement serialize(Action src, Type typeOfSrc, JsonSerializationContext context) {
        // The class comes from getType, not from the runtime class. The fields written are
        // therefore the ones Gson sees on the class mapped to the action's code.
        Class<? extends Action> actionClass = classMap.get(src.getType());
        return context.serialize(src, actionClass);
    }
}
