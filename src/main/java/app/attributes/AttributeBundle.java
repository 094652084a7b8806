package app.attributes;

import android.util.SparseArray;

import app.action.Action;

import app.node.GestureSetting;

/**
 * SparseArray-based container of values keyed by integer ids.
 */
public final class AttributeBundle extends SparseArray<Object> {

    /**
     * Creates a bundle holding a gesture setting and an action.
     * @param type gesture setting
     * @param action associated action
     * @return new AttributeBundle instance
     */
    public static AttributeBundle ofTypeNode(GestureSetting type, Action action) {
        AttributeBundle bundle = new AttributeBundle();
        // Key 13 holds the gesture setting and key 1 the action; ofName uses key 6 for the name.
        bundle.put(13, type);
        bundle.put(1, action);
        return bundle;
    }

    /**
     * Creates a bundle holding a name.
     * @param name name to store
     * @return new AttributeBundle instance
     */
    public static AttributeBundle ofName(String name) {
        AttributeBundle bundle = new AttributeBundle();
        bundle.put(6, name);
        return bundle;
    }

    /**
     * Creates a bundle for the given opcode; unknown opcodes get an empty bundle.
     * @param opCode operation code
     * @param action associated action
     * @param name name stored for opcodes that need one
     * @return opcode-specific AttributeBundle
     */
    public static AttributeBundle ofOpcode(int opCode, Action action, String name) {
        // Opcodes in the first group store only the action under key 1. Opcodes 150–160 also store
        // the name under key 6. Any other opcode, including 0, gets an empty bundle without the
        // action.
        switch (opCode) {
            case 51:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 72:
            case 73:
            case 74:
            case 76:
            case 77:
            case 78:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
                AttributeBundle bundle = new AttributeBundle();
                bundle.put(1, action);
                return bundle;

            case 150:
            case 151:
            case 152:
            case 153:
            case 155:
            case 160:
                bundle = ofName(name);
                bundle.put(1, action);
                return bundle;

            default:
                return new AttributeBundle();
        }
    }

    public final <T> T getObject(int key, Class<T> type, T defaultValue) {
        Object value = get(key);
        // A missing key reads as null, which fails isInstance, so the default is returned. The
        // isInstance test also guards the unchecked cast.
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    public final boolean getBoolean(int key, boolean defaultValue) {
        // A key stored with a null value, as ofName(null) does, counts as present here. The type
        // check still returns the default for it.
        if (!hasKey(key)) {
            return defaultValue;
        }
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public final int getInt(int key, int defaultValue) {
        if (!hasKey(key)) {
            return defaultValue;
        }
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public final String getString(int key, String defaultValue) {
        if (!hasKey(key)) {
            return defaultValue;
        }
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public final boolean hasKey(int key) {
        return indexOfKey(key) >= 0;
    }
}
