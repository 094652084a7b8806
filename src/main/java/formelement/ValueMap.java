/*
 * Typed key-value store serialized as a Values map, where each entry is a Value holding a
 * VariableType and its raw string. getValueOr turns the raw string back into a Double, String or
 * Boolean according to the entry's type. It returns the default for an absent key or a malformed
 * number.
 */
package formelement;

import java.util.HashMap;
import java.util.Map;

import app.model7.VariableType;

import com.google.gson.annotations.SerializedName;

public final class ValueMap {
    @SerializedName("Values")
    private Map<String, Value> values;

    public void clear3() {
        getValues().clear();
    }

    public Object getValueOr(String key, Object defaultValue) {
        // 快速查找
        Value wrapper = getValues().get(key);
        if (wrapper == null) return defaultValue;

        if (wrapper.getType() == VariableType.NUMBER) {
            String rawNumber = wrapper.getRaw();
            // The pattern allows an optional minus, digits, an optional fraction and an optional
            // upper-case exponent. "1.5E-3" passes, while "+1", ".5" and "1e3" all fall back to
            // the default.
            if (rawNumber == null || !rawNumber.matches("-?\\d+(\\.\\d+)?(E-?\\d+)?")) {
                return defaultValue;
            }
            return Double.parseDouble(wrapper.getRaw());
        }
        if (wrapper.getType() == VariableType.STRING) {
            // String.valueOf turns a null raw value into the text "null".
            return String.valueOf(wrapper.getRaw());
        }
        if (wrapper.getType() == VariableType.BOOL) {
            // parseBoolean gives true only for "true" in any letter case. Every other string gives
            // false.
            return Boolean.parseBoolean(wrapper.getRaw());
        }
        // Any other type, including a null type, returns null rather than defaultValue.
        return null;
    }


    public Map<String, ValueMap.Value> getValues() {
        if (values == null) {
            values = new HashMap<>();
        }
        return values;
    }

    public void remove3(String key) {
        getValues().remove(key);
    }

    public void put2(String key, Value value) {
        getValues().put(key, value);
    }

    public static final class Value {
        @SerializedName("ValueType")
        private final VariableType type;
        @SerializedName("Value")
        private final String raw;

        // 强制通过工厂方法创建
        private Value(VariableType type, String raw) {
            this.type = type;
            this.raw = raw;
        }

        public static Value ofBool(boolean value) {
            return new Value(VariableType.BOOL, value ? "true" : "false");
        }

        public static Value ofNumber(String value) {
            // A null or malformed number is stored as "0", so ofNumber("abc") later reads back as
            // 0.0.
            return new Value(VariableType.NUMBER, (value != null && value.matches("-?\\d+(\\.\\d+)?(E-?\\d+)?")) ? value : "0");
        }

        public static Value ofString(String value) {
            return new Value(VariableType.STRING, value);
        }

        public VariableType getType() {
            return type;
        }

        public String getRaw() {
            return raw;
        }


    }
}
