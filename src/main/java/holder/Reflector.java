/*
 * Wraps a Class and an optional target to read fields, call methods and handle arrays through
 * reflection. Each lookup wraps its result in a new Reflector so calls can chain. A failing lookup
 * returns null instead of throwing, so each step of a chain needs a null check. A null target
 * means static members are used.
 */
package holder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Reflector {
    private final Class<?> type;
    private final Object target;

    public Reflector(String className) {
        this(className, null);
    }

    /**
     * A null object gives a null type, after which each lookup returns null and isArray returns
     * false.
     */
    public Reflector(Object o) {
        this(o != null ? o.getClass() : null, o);
    }

    public Reflector callMethod(String methodName, Class<?>[] paramClasses, Object... args) {
        try {
            // getMethod finds only public methods, including inherited ones, and needs the exact
            // parameter classes.
            Method method = type.getMethod(methodName, paramClasses);
            Object ret = method.invoke(target, args);
            return new Reflector(ret);
        } catch (Exception e) {
        }
        return null;
    }

    public Reflector callMethodByArgs(String str, Object... objArr) {
        try {
            // Parameter types come from the arguments' runtime classes, so an Integer argument
            // misses an int parameter. A null argument throws inside the try and also yields null.
            // With no arguments the null type array counts as empty.
            Class<?>[] typeArgs = null;
            if (objArr != null && objArr.length != 0) {
                typeArgs = new Class[objArr.length];
                for (int i = 0; i < objArr.length; i++) {
                    typeArgs[i] = objArr[i].getClass();
                }
            }
            return new Reflector(type.getMethod(str, typeArgs).invoke(target, objArr));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The new array's component type is the wrapped class itself.
     */
    public Object newArray(int len) {
        return Array.newInstance(this.type, len);
    }


    /**
     * This throws instead of returning null when the target is not an array.
     */
    public int arrayLength() {
        return Array.getLength(this.target);
    }

    public Reflector getElement(int index) {
        return new Reflector(Array.get(this.target, index));
    }


    public Class<?> getType2() {
        return type;
    }

    public Reflector getFieldValue(String str) {
        try {
            return new Reflector(type.getField(str).get(this.target));
        } catch (Exception e) {
            return null;
        }
    }

    public Reflector getDeclaredFieldValue(String str) {
        try {
            // Only fields declared on this exact class are seen, not inherited ones; setAccessible
            // allows private fields to be read.
            Field field = this.type.getDeclaredField(str);
            field.setAccessible(true);
            return new Reflector(field.get(this.target));
        } catch (Exception e) {
            return null;
        }
    }

    public Class<?> getFieldType(String str) {
        try {
            return type.getField(str).getType();
        } catch (Exception e) {
            return null;
        }
    }

    public Object getValue() {
        return target;
    }

    public Class<?> getMethodReturnType(String str, Class<?>... clsArr) {
        try {
            return type.getMethod(str, clsArr).getReturnType();
        } catch (Exception e) {
            return null;
        }
    }


    public boolean isArray() {
        Class<?> cls = this.type;
        if (cls != null && cls.isArray()) {
            return true;
        }
        return false;
    }


    public Reflector(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    public Reflector(String className, Object value) {
        this.target = value;
        Class<?> type2 = null;
        try {
            type2 = Class.forName(className);
        } catch (Exception e) {
        }
        this.type = type2;
    }
}
