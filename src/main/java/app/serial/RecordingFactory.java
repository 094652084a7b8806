package app.serial;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.contract.TextHolder;
import app.model5.Entity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * For Entity types, gives every entity read a new id. It records old id to new id in nameMappings
 * and adds every TextHolder (an entity naming another by id) to encounteredForms.
 */
public final class RecordingFactory implements TypeAdapterFactory {
    public final ArrayMap<String, String> nameMappings;
    public final ArrayList<TextHolder> encounteredForms;

    public RecordingFactory(ArrayMap<String, String> nameMappings, ArrayList<TextHolder> encounteredForms) {
        this.nameMappings = nameMappings;
        this.encounteredForms = encounteredForms;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Entity.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // Reading goes through the next adapter in the chain, and this one only adds the id step
        // after it.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public final T read(JsonReader reader) throws IOException {
                T value = delegate.read(reader);
                if (value instanceof Entity) {
                    // give the entity a new id and remember old id -> new id
                    Entity entity = (Entity) value;
                    String oldId = entity.getId();
                    // The old id must be read before regenerateId. If two entities share an old
                    // id, the mapping keeps only the last new id.
                    entity.regenerateId();
                    RecordingFactory factory = RecordingFactory.this;
                    factory.nameMappings.put(oldId, entity.getId());
                    if (value instanceof TextHolder) {
                        factory.encounteredForms.add((TextHolder) value);
                    }
                }
                return value;
            }

            @Override
            public final void write(JsonWriter writer, T value) throws IOException {
                // Writing is unchanged, so written JSON carries the current ids.
                delegate.write(writer, value);
            }
        };
    }
}
