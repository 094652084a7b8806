/*
 * Builds one Gson instance whose adapters turn macro JSON into the right concrete classes and
 * back. Actions are picked by an integer ordinal under "BasicAction", setting items and
 * conditional expressions by a string name under "ViewType" or "ExpressionType", points travel as
 * strings and the two enums as ordinals. Each polymorphic adapter looks up the concrete class and
 * hands the same JSON back to the Gson context with that class. Gson binds registerTypeAdapter to
 * the exact base type, so the subclass gets Gson's default handling instead of re-entering the
 * adapter. parseMacro, fromJson and toJson all share the gson field built in the constructor.
 */
package com.obrimex.mobile.data.io;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.UUID;

import macro.Macro;

import action.AEAction;
import action.Action;
import action.ActionGroup;
import action.ActionGroupConditional;
import action.ActionGroupImage;
import action.ActionGroupMulti;
import action.BlockEndAction;
import action.ClickAction;
import action.CodeAction;
import action.ConditionalAction;
import action.DOTNETPoint;
import action.FlavorGroupAction;
import action.FunctionCallAction;
import action.FunctionDeclareAction;
import action.FunctionReturnAction;
import action.GlobalAction;
import action.ImageDetectionAction;
import action.LogicalGroupAction;
import action.LoopBreakAction;
import action.LoopContinueAction;
import action.MultiDetectionAction;
import action.RecordPlayAction;
import action.ResourceAction;
import action.SwipeAction;
import action.SwipeMultiAction;
import action.SwipePathAction;
import action.TextReaderAction;
import action.VariableDeclareAction;
import action.VariableSetAction;
import action.WaitAction;

import setting.CheckBoxSettingItem;
import setting.EditTextSettingItem;
import setting.GroupSettingItem;
import setting.ImagePickerSettingItem;
import setting.RadioGroupSettingItem;
import setting.RecorderSettingItem;
import setting.SettingItem;
import setting.TabLayoutSettingItem;
import setting.TextViewSettingItem;

import expression.ConditionalExpression;
import expression.CustomExpression;
import expression.DetectionExpression;
import expression.FunctionExpression;
import expression.FunctionParameterExpression;
import expression.GroupExpression;
import expression.SettingBuilderExpression;
import expression.VariableExpression;

import enums.AEActionType;
import enums.BasicAction;
import enums.ExpressionType;
import enums.ViewType;

public final class MacroParser {

    /**
     * Built once in the constructor with all six adapters and then only read, so one MacroParser
     * can serve any number of parse and write calls.
     */
    public final Gson gson;

    public MacroParser() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each adapter is bound to its exact base type, so every field declared with one of these
        // types anywhere inside a Macro goes through it.
        gsonBuilder.registerTypeAdapter(Action.class, new ActionDeserializer());
        gsonBuilder.registerTypeAdapter(SettingItem.class, new SettingItemDeserializer());
        gsonBuilder.registerTypeAdapter(DOTNETPoint.class, new DOTNETPointDeserializer());
        gsonBuilder.registerTypeAdapter(BasicAction.class, new BasicActionDeserializer());
        gsonBuilder.registerTypeAdapter(AEActionType.class, new AEActionDeserializer());
        gsonBuilder.registerTypeAdapter(ConditionalExpression.class, new ConditionalExpressionDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Returns null for null or empty input, as Gson.fromJson does; malformed JSON or an exception
     * from an adapter propagates to the caller.
     */
    public final Macro parseMacro(final String jsonStr) {
        return gson.fromJson(jsonStr, Macro.class);
    }

    /**
     * Uses the same adapters, so any Action, SettingItem or ConditionalExpression reachable from t
     * also gets the polymorphic handling.
     */
    public final <T> T fromJson(final String jsonStr, final Class<? extends T> t) {
        return gson.fromJson(jsonStr, t);
    }

    /**
     * Enums are written as ordinals, and polymorphic values are written through their concrete
     * class.
     */
    public final <T> String toJson(final T value) {
        return gson.toJson(value);
    }

    /**
     * Maps a BasicAction ordinal to the concrete Action class for reading, and an action's
     * getBasicAction() result to its class for writing.
     */
    public static class ActionDeserializer
            implements JsonDeserializer<Action>, JsonSerializer<Action> {
        /**
         * Both directions share this table, and a BasicAction constant without an entry reads as
         * null. The SettingItem entry delegates with SettingItem.class, which is itself
         * registered, so that record passes through SettingItemDeserializer and its ViewType
         * rules.
         */
        public final HashMap<BasicAction, Class<?>> typeToClass = new HashMap<>();
        // Filled on first deserialization
        public BasicAction[] actionTypes;

        public ActionDeserializer() {
            typeToClass.put(BasicAction.Click, ClickAction.class);
            typeToClass.put(BasicAction.Swipe, SwipeAction.class);
            typeToClass.put(BasicAction.ImageDetection, ImageDetectionAction.class);
            typeToClass.put(BasicAction.Wait, WaitAction.class);
            typeToClass.put(BasicAction.ActionGroup, ActionGroup.class);
            typeToClass.put(BasicAction.FunctionDeclare, FunctionDeclareAction.class);
            typeToClass.put(BasicAction.FunctionCall, FunctionCallAction.class);
            typeToClass.put(BasicAction.VariableDeclare, VariableDeclareAction.class);
            typeToClass.put(BasicAction.VariableSet, VariableSetAction.class);
            typeToClass.put(BasicAction.SwipeMulti, SwipeMultiAction.class);
            typeToClass.put(BasicAction.SwipePath, SwipePathAction.class);
            typeToClass.put(BasicAction.AE, AEAction.class);
            typeToClass.put(BasicAction.Resource, ResourceAction.class);
            typeToClass.put(BasicAction.SettingItem, SettingItem.class);
            typeToClass.put(BasicAction.CodeAction, CodeAction.class);
            typeToClass.put(BasicAction.RecordPlay, RecordPlayAction.class);
            typeToClass.put(BasicAction.ActionGroupImage, ActionGroupImage.class);
            typeToClass.put(BasicAction.LoopBreak, LoopBreakAction.class);
            typeToClass.put(BasicAction.LoopContinue, LoopContinueAction.class);
            typeToClass.put(BasicAction.FunctionReturn, FunctionReturnAction.class);
            typeToClass.put(BasicAction.GlobalAction, GlobalAction.class);
            typeToClass.put(BasicAction.Conditional, ConditionalAction.class);
            typeToClass.put(BasicAction.BlockEnd, BlockEndAction.class);
            typeToClass.put(BasicAction.ActionGroupConditional, ActionGroupConditional.class);
            typeToClass.put(BasicAction.FlavorGroup, FlavorGroupAction.class);
            typeToClass.put(BasicAction.MultiDetection, MultiDetectionAction.class);
            typeToClass.put(BasicAction.ActionGroupMulti, ActionGroupMulti.class);
            typeToClass.put(BasicAction.LogicalGroup, LogicalGroupAction.class);
            typeToClass.put(BasicAction.TextReaderAction, TextReaderAction.class);
        }

        /**
         * Example: "BasicAction": 0 selects BasicAction.values()[0] and then its mapped class. A
         * value of -1, an ordinal at or past the enum length, or a constant missing from
         * typeToClass all give type2 null, and the method returns null without calling ctx.
         */
        public Action deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx) {
            Action action = null;
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            final int basicActionType =
                    jsonObject.l("BasicAction").getAsInt();
            // values() returns a fresh array on every call, so the array is cached after the first
            // record.
            if (actionTypes == null)
                actionTypes = BasicAction.values();
            // Out-of-range ordinals map to no action
            final Class<?> type2 =
                    typeToClass.get(
                            basicActionType >= 0
                                    && basicActionType
                                    < actionTypes.length
                                    ? actionTypes[basicActionType]
                                    : null);
            if (type2 != null) {
                // Relies on ctx being a TreeTypeAdapter.GsonContextImpl; any other context type
                // throws ClassCastException here.
                action = (Action) ((TreeTypeAdapter.GsonContextImpl) ctx).deserialize(jsonObject, type2);
                // A new random id is set on every load, so any id present in the JSON is replaced
                // and two loads of the same text give different ids.
                action.setId(UUID.randomUUID().toString());
                // Single swipes are handled as multi-swipe actions
                if (action.getBasicAction() == BasicAction.Swipe)
                    action = SwipeMultiAction.fromSwipe((SwipeAction) action);
                // Runs on the final object, after any Swipe-to-SwipeMulti swap, so the converted
                // action receives the hook and the discarded SwipeAction does not.
                action.afterDeserialize();
            }
            return action;
        }

        public JsonElement serialize(
                final Action hasActions,
                final Type typeOfValue,
                final JsonSerializationContext ctx) {
            final Class<?> type =
                    typeToClass.get(
                            hasActions.getBasicAction());
            // Passing the mapped class instead of typeOfValue makes the context use that class's
            // own handling rather than calling this serializer again; an unmapped basic action
            // passes null.
            return ((TreeTypeAdapter.GsonContextImpl) ctx)
                    .serialize(hasActions, type);
        }
    }

    /**
     * Selects a SettingItem subclass from the string under "ViewType" in two steps: name to
     * ViewType through nameToType, then ViewType to class through typeToClass.
     */
    public static class SettingItemDeserializer
            implements JsonDeserializer<SettingItem>, JsonSerializer<SettingItem> {
        public final HashMap<ViewType, Class<?>> typeToClass =
                new HashMap<>();
        /**
         * Keys are the JSON names, which match the enum constant names except "ROW", which maps to
         * ViewType.GROUP.
         */
        public final HashMap<String, ViewType> nameToType =
                new HashMap<>();

        public SettingItemDeserializer() {
            typeToClass.put(ViewType.UNKNOWN, SettingItem.class);
            typeToClass.put(ViewType.GROUP, GroupSettingItem.class);
            typeToClass.put(ViewType.TEXTVIEW, TextViewSettingItem.class);
            typeToClass.put(ViewType.EDITTEXT, EditTextSettingItem.class);
            typeToClass.put(ViewType.CHECKBOX, CheckBoxSettingItem.class);
            typeToClass.put(ViewType.RADIOGROUP, RadioGroupSettingItem.class);
            typeToClass.put(ViewType.IMAGEPICKER, ImagePickerSettingItem.class);
            typeToClass.put(ViewType.RECORDER, RecorderSettingItem.class);
            typeToClass.put(ViewType.TABLAYOUT, TabLayoutSettingItem.class);

            nameToType.put("UNKNOWN", ViewType.UNKNOWN);
            nameToType.put("ROW", ViewType.GROUP);
            nameToType.put("TEXTVIEW", ViewType.TEXTVIEW);
            nameToType.put("EDITTEXT", ViewType.EDITTEXT);
            nameToType.put("CHECKBOX", ViewType.CHECKBOX);
            nameToType.put("RADIOGROUP", ViewType.RADIOGROUP);
            nameToType.put("IMAGEPICKER", ViewType.IMAGEPICKER);
            nameToType.put("RECORDER", ViewType.RECORDER);
            nameToType.put("TABLAYOUT", ViewType.TABLAYOUT);
        }

        public SettingItem deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx) {
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            final String menuItemType =
                    jsonObject.l("ViewType").getAsString();
            // A name absent from nameToType, including a differently cased one such as "row",
            // stops the whole parse with a RuntimeException rather than yielding null.
            if (!nameToType.containsKey(menuItemType))
                throw new RuntimeException("Forgot to add Enum to serialize");
            final Class<?> type2 =
                    typeToClass.get(
                            nameToType.get(
                                    menuItemType));
            // Every name currently in nameToType has a class in typeToClass. UNKNOWN maps to the
            // registered base class itself, which cannot be handed back to the context, so it
            // loads as null, as does a name whose maps drift apart.
            if (type2 == null || type2 == SettingItem.class)
                return null;
            return ((TreeTypeAdapter.GsonContextImpl) ctx)
                    .deserialize(jsonObject, type2);
        }

        public JsonElement serialize(
                final SettingItem hasActions,
                final Type typeOfValue,
                final JsonSerializationContext ctx) {
            final Class<?> type =
                    typeToClass.get(
                            hasActions.getViewType());
            // UNKNOWN items map to the base class and are written as JSON null, which matches how
            // they read back as null.
            if (type == SettingItem.class)
                return JsonNull.INSTANCE;
            return ((TreeTypeAdapter.GsonContextImpl) ctx)
                    .serialize(hasActions, type);
        }
    }

    /**
     * Stores a DOTNETPoint as a single JSON string, produced by asString and read back by parse on
     * a fresh instance.
     */
    public static class DOTNETPointDeserializer
            implements JsonDeserializer<DOTNETPoint>, JsonSerializer<DOTNETPoint> {

        /**
         * Private, but MacroParser can still call it because the class is nested inside it.
         */
        private DOTNETPointDeserializer() {}

        public DOTNETPoint deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx)  {
            // A JSON object here makes getAsString throw, so a point must be given as a primitive.
            final String pointValue = jsonElement.getAsString();
            final DOTNETPoint point = new DOTNETPoint();
            point.parse(pointValue);
            return point;
        }

        public JsonElement serialize(
                final DOTNETPoint src,
                final Type typeOfValue,
                final JsonSerializationContext typeOfSrc) {
            final String pointValue = src.asString();
            return new JsonPrimitive(pointValue);
        }
    }

    /**
     * Writes BasicAction as its ordinal, the same number ActionDeserializer reads under
     * "BasicAction", so reordering or inserting enum constants changes what stored numbers mean.
     */
    public static class BasicActionDeserializer
            implements JsonDeserializer<BasicAction>, JsonSerializer<BasicAction> {
        public final BasicAction[] actions =
                BasicAction.values();

        private BasicActionDeserializer() {}

        public BasicAction deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx) {
            final int type2 = jsonElement.getAsInt();
            // No range check here: an ordinal below zero or at or past actions.length throws
            // ArrayIndexOutOfBoundsException, while ActionDeserializer turns such a value into a
            // null action.
            return actions[type2];
        }

        public JsonElement serialize(
                final BasicAction basicAction,
                final Type typeOfValue,
                final JsonSerializationContext ctx) {
            return new JsonPrimitive(basicAction.ordinal());
        }
    }

    /**
     * Same ordinal scheme as BasicActionDeserializer, applied to AEActionType.
     */
    public static class AEActionDeserializer
            implements JsonDeserializer<AEActionType>, JsonSerializer<AEActionType> {
        public final AEActionType[] actions =
                AEActionType.values();

        private AEActionDeserializer() {}

        public AEActionType deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx) {
            final int type2 = jsonElement.getAsInt();
            // Out-of-range ordinals throw ArrayIndexOutOfBoundsException.
            return actions[type2];
        }

        public JsonElement serialize(
                final AEActionType basicAction,
                final Type typeOfValue,
                final JsonSerializationContext ctx) {
            return new JsonPrimitive(basicAction.ordinal());
        }
    }

    /**
     * Chooses a ConditionalExpression subclass from the string under "ExpressionType", then calls
     * prepare on the result before returning it.
     */
    public static class ConditionalExpressionDeserializer
            implements JsonDeserializer<ConditionalExpression>, JsonSerializer<ConditionalExpression> {
        public final HashMap<ExpressionType, Class<?>> typeToClass =
                new HashMap<>();
        /**
         * "EXPRESSIONTYPE_FUNCTION" is the one JSON name that differs from its constant and maps
         * to ExpressionType.FUNCTION; a plain "FUNCTION" is not a key and throws below.
         */
        public final HashMap<String, ExpressionType> nameToType =
                new HashMap<>();

        public ConditionalExpressionDeserializer() {
            typeToClass.put(ExpressionType.GROUP, GroupExpression.class);
            typeToClass.put(ExpressionType.VARIABLE, VariableExpression.class);
            typeToClass.put(
                    ExpressionType.SETTING_BUILDER, SettingBuilderExpression.class);
            typeToClass.put(ExpressionType.FUNCTION, FunctionExpression.class);
            typeToClass.put(ExpressionType.FUNCTION_PARAMETER, FunctionParameterExpression.class);
            typeToClass.put(ExpressionType.CUSTOM, CustomExpression.class);
            typeToClass.put(ExpressionType.DETECTION, DetectionExpression.class);

            nameToType.put("GROUP", ExpressionType.GROUP);
            nameToType.put("VARIABLE", ExpressionType.VARIABLE);
            nameToType.put("SETTING_BUILDER", ExpressionType.SETTING_BUILDER);
            nameToType.put("EXPRESSIONTYPE_FUNCTION", ExpressionType.FUNCTION);
            nameToType.put("FUNCTION_PARAMETER", ExpressionType.FUNCTION_PARAMETER);
            nameToType.put("CUSTOM", ExpressionType.CUSTOM);
            nameToType.put("DETECTION", ExpressionType.DETECTION);
        }

        public ConditionalExpression deserialize(
                final JsonElement jsonElement,
                final Type type,
                final JsonDeserializationContext ctx) {
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            final String expressionType =
                    jsonObject.l("ExpressionType").getAsString();
            if (!nameToType.containsKey(expressionType))
                throw new RuntimeException("Forgot to add Enum to serialize");
            final Class<?> type2 =
                    typeToClass.get(
                            nameToType.get(
                                    expressionType));
            // Every name in nameToType currently has a class, so null comes back only if the two
            // maps stop matching.
            if (type2 == null)
                return null;
            final ConditionalExpression condition =
                    ((TreeTypeAdapter.GsonContextImpl) ctx)
                            .deserialize(jsonObject, type2);
            // prepare runs after the subclass fields are filled, so it sees the complete
            // expression; a null result from the context skips it.
            if (condition != null)
                condition.prepare();
            return condition;
        }

        public JsonElement serialize(
                final ConditionalExpression hasActions,
                final Type typeOfValue,
                final JsonSerializationContext ctx) {
            final Class<?> type =
                    typeToClass.get(
                            hasActions.getExpressionType());
            return ((TreeTypeAdapter.GsonContextImpl) ctx)
                    .serialize(hasActions, type);
        }
    }
}
