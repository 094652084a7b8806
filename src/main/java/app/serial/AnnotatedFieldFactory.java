/*
 * Builds a ReflectiveAdapter for any BaseRecord subclass, bound only to fields that carry
 * SerialField. Fields come from the requested class and then from its direct superclass. Each is
 * paired with a Gson delegate adapter for its type and with the annotation's offset, length and
 * suffix values. Other types get null, so Gson moves on to its next factory.
 */
package app.serial;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import app.action.Action;
import app.annotation.SerialField;
import app.model8.BaseRecord;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AnnotatedFieldFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<BaseRecord> recordClass = BaseRecord.class;
        Class<? super T> rawType = type.getRawType();
        if (!recordClass.isAssignableFrom(rawType)) {
            return null;
        }
        ArrayList<FieldBinding> bindings = new ArrayList<>();
        collectAnnotatedFields(gson, rawType, bindings);
        // Only one superclass level is scanned, so annotated fields declared higher up are not
        // bound. The class's own fields come first in the list, and that is also the order in
        // which they are written.
        collectAnnotatedFields(gson, rawType.getSuperclass(), bindings);
        try {
            return new ReflectiveAdapter<>(rawType, bindings);
        } catch (Exception e) {
            // getConstructor throws when the record has no public no-argument constructor. The
            // factory then returns null, and Gson falls back to other adapters.
            return null;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void collectAnnotatedFields(Gson gson, Class<?> clazz, ArrayList<FieldBinding> fields) {
        if (clazz == null) {
            return;
        }
        for (Field field : clazz.getDeclaredFields()) {
            SerialField annotation = field.getAnnotation(SerialField.class);
            if (annotation != null) {
                Class<List> listClass = List.class;
                Class<?> fieldType = field.getType();
                TypeToken typeToken;
                if (listClass.isAssignableFrom(fieldType)) {
                    // annotated list fields hold actions
                    Type[] typeArguments = {Action.class};
                    // The declared list class is kept as the raw type. For example, an ArrayList
                    // field gets an ArrayList<Action> token, and its elements go through Gson's
                    // adapter for Action.
                    typeToken = TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, fieldType, typeArguments));
                } else {
                    typeToken = TypeToken.get(fieldType);
                }
                // Asking for a delegate past this factory means a field whose type is itself a
                // BaseRecord is not handled by this factory again.
                TypeAdapter adapter = gson.getDelegateAdapter(this, typeToken);
                fields.add(new FieldBinding(field, annotation.offset(), annotation.length(), annotation.suffixLength(), adapter));
            }
        }
    }
}
