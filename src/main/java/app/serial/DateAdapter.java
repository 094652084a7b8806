/*
 * Converts Dates to and from second-precision strings in UTC, so milliseconds are dropped when
 * writing. A string that fails to parse reads as null instead of aborting the whole Gson read.
 */
package app.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * Both directions, and every thread using this adapter, share this one formatter, which is why
     * each method locks on this.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public DateAdapter() {
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Date date;
        // SimpleDateFormat is not thread-safe
        synchronized (this) {
            try {
                // parse(String) reads from the start and ignores leftover text, so a trailing zone
                // letter or fraction still parses.
                date = formatter.parse(json.getAsString());
            } catch (Exception e) {
                date = null;
            }
        }
        return date;
    }

    @Override
    public final JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        JsonPrimitive primitive;
        synchronized (this) {
            primitive = new JsonPrimitive(formatter.format(src));
        }
        return primitive;
    }
}
