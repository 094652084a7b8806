/*
 * Value object pairing a field name with a map from annotation class to annotation instance;
 * equality and hashing use both the name and the map, so descriptors match only when both are
 * equal.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor forName(String name) {
        // Descriptor with no annotations, so getAnnotation on it finds nothing.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public final <T extends Annotation> T getAnnotation(Class<T> cls) {
        // Looks the annotation up by its class key and casts it to the requested type; an absent
        // key yields null.
        return (T) this.properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        return this.name.equals(((FieldDescriptor) obj).name)
                && this.properties.equals(((FieldDescriptor) obj).properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
