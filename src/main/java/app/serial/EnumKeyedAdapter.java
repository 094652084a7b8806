/*
 * Reads and writes two polymorphic families through a string enum name: form widgets keyed by
 * "ViewType" and match expression nodes keyed by "ExpressionType". The constructor fills two
 * tables: enumLookup maps a JSON name to an enum constant, and classLookup maps that constant to a
 * concrete class. Reading goes from name to constant to class; writing starts from the object's
 * own enum constant. Mode 0 takes the expression path in deserialize and serialize, and any other
 * mode takes the widget path. Unknown names throw, while widgets whose class is the base type read
 * and write as null.
 */
package app.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;

import formelement.BaseElement;
import formelement.CheckboxElement;
import formelement.EditTextElement;
import formelement.GroupElement;
import formelement.ImagePickerElement;
import formelement.RadioGroupElement;
import formelement.RecorderElement;
import formelement.TabLayoutElement;
import formelement.TextViewElement;
import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GroupExpression;
import app.match.SettingBuilderExpression;
import app.match.VariableExpression;
import app.model7.NodeType;
import app.model7.WidgetType;

public final class EnumKeyedAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    /**
     * Selects both the tables built in the constructor and the branch taken in deserialize and
     * serialize.
     */
    public final int mode;
    /**
     * Keyed by enum constant. serialize looks up the constant returned by getType or getViewType
     * directly here.
     */
    public final HashMap<Enum<?>, Class<?>> classLookup;
    /**
     * Keyed by the exact string found in JSON. The match is case-sensitive, and the string need
     * not equal the constant's name.
     */
    public final HashMap<String, Enum<?>> enumLookup;

    // mode 1 builds the widget view type tables, any other mode the expression type tables
    public EnumKeyedAdapter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    HashMap<Enum<?>, Class<?>> classes = new HashMap<>();
                    classLookup = classes;
                    WidgetType unknown = WidgetType.UNKNOWN;
                    // UNKNOWN is paired with the base class. Read and write both test for
                    // BaseElement and produce null instead of delegating.
                    classes.put(unknown, BaseElement.class);
                    WidgetType group = WidgetType.GROUP;
                    classes.put(group, GroupElement.class);
                    WidgetType textView = WidgetType.TEXTVIEW;
                    classes.put(textView, TextViewElement.class);
                    WidgetType editText = WidgetType.EDITTEXT;
                    classes.put(editText, EditTextElement.class);
                    WidgetType checkbox = WidgetType.CHECKBOX;
                    classes.put(checkbox, CheckboxElement.class);
                    WidgetType radioGroup = WidgetType.RADIOGROUP;
                    classes.put(radioGroup, RadioGroupElement.class);
                    WidgetType imagePicker = WidgetType.IMAGEPICKER;
                    classes.put(imagePicker, ImagePickerElement.class);
                    WidgetType recorder = WidgetType.RECORDER;
                    classes.put(recorder, RecorderElement.class);
                    WidgetType tabLayout = WidgetType.TABLAYOUT;
                    classes.put(tabLayout, TabLayoutElement.class);
                    HashMap<String, Enum<?>> names = new HashMap<>();
                    enumLookup = names;
                    names.put("UNKNOWN", unknown);
                    // The JSON name "ROW" is what selects the GROUP widget. The string "GROUP" is
                    // not a key in widget mode and would throw.
                    names.put("ROW", group);
                    names.put("TEXTVIEW", textView);
                    names.put("EDITTEXT", editText);
                    names.put("CHECKBOX", checkbox);
                    names.put("RADIOGROUP", radioGroup);
                    names.put("IMAGEPICKER", imagePicker);
                    names.put("RECORDER", recorder);
                    names.put("TABLAYOUT", tabLayout);
                    return;
                }
            default:
                {
                    HashMap<Enum<?>, Class<?>> classes = new HashMap<>();
                    classLookup = classes;
                    NodeType group = NodeType.GROUP;
                    classes.put(group, GroupExpression.class);
                    NodeType variable = NodeType.VARIABLE;
                    classes.put(variable, VariableExpression.class);
                    NodeType settingBuilder = NodeType.SETTING_BUILDER;
                    classes.put(settingBuilder, SettingBuilderExpression.class);
                    NodeType function = NodeType.FUNCTION;
                    classes.put(function, FunctionExpression.class);
                    NodeType functionParameter = NodeType.FUNCTION_PARAMETER;
                    classes.put(functionParameter, FunctionParameterExpression.class);
                    NodeType custom = NodeType.CUSTOM;
                    classes.put(custom, CustomExpression.class);
                    NodeType detection = NodeType.DETECTION;
                    classes.put(detection, DetectionExpression.class);
                    HashMap<String, Enum<?>> names = new HashMap<>();
                    enumLookup = names;
                    names.put("GROUP", group);
                    names.put("VARIABLE", variable);
                    names.put("SETTING_BUILDER", settingBuilder);
                    // Likewise, FUNCTION is read only from "EXPRESSIONTYPE_FUNCTION"; a plain
                    // "FUNCTION" throws.
                    names.put("EXPRESSIONTYPE_FUNCTION", function);
                    names.put("FUNCTION_PARAMETER", functionParameter);
                    names.put("CUSTOM", custom);
                    names.put("DETECTION", detection);
                    return;
                }
        }
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (mode) {
            case 0:
                {
                    JsonObject jsonObject = json.getAsJsonObject();
                    // If the ExpressionType key is absent, get returns null and getAsString throws
                    // before the name check runs.
                    String name = jsonObject.get("ExpressionType").getAsString();
                    // An unknown name stops the read with an exception rather than silently
                    // dropping the node, unlike ActionTypeAdapter, which returns null.
                    if (!enumLookup.containsKey(name)) {
                        throw new RuntimeException("Forgot to add Enum to serialize");
                    }
                    // Every name in enumLookup has a class in classLookup, so nodeClass is null
                    // only if the two tables fall out of step.
                    Class<?> nodeClass = classLookup.get(enumLookup.get(name));
                    ExpressionNode node;
                    if (nodeClass == null) {
                        node = null;
                    } else {
                        // The result is assigned to an ExpressionNode, so the mapped class must be
                        // one; otherwise the assignment throws ClassCastException.
                        node = context.deserialize(jsonObject, nodeClass);
                        // normalize runs only for expression nodes. Widgets come back
                        // exactly as Gson built them.
                        if (node != null) {
                            node.normalize();
                        }
                    }
                    return node;
                }
            default:
                {
                    JsonObject jsonObject = json.getAsJsonObject();
                    String name = jsonObject.get("ViewType").getAsString();
                    if (!enumLookup.containsKey(name)) {
                        throw new RuntimeException("Forgot to add Enum to serialize");
                    }
                    Class<?> elementClass = classLookup.get(enumLookup.get(name));
                    // UNKNOWN maps to BaseElement itself, which would come back to this adapter.
                    return elementClass == null || elementClass == BaseElement.class ? null : (BaseElement) context.deserialize(jsonObject, elementClass);
                }
        }
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        switch (mode) {
            case 0:
                {
                    ExpressionNode node = (ExpressionNode) src;
                    // The class comes from the node's own type, so the node is written with the
                    // fields of the class mapped to that type.
                    Class<?> nodeClass = classLookup.get(node.getType());
                    return context.serialize(node, nodeClass);
                }
            default:
                {
                    BaseElement element = (BaseElement) src;
                    Class<?> elementClass = classLookup.get(element.getViewType());
                    if (elementClass == BaseElement.class) {
                        // Elements of UNKNOWN type write a JSON null, matching the null they read
                        // back as.
                        return JsonNull.INSTANCE;
                    }
                    return context.serialize(element, elementClass);
                }
        }
    }
}
