/*
 * Converts Date values to and from UTC text in the yyyy-MM-dd'T'HH:mm:ss pattern through one
 * shared formatter; ServiceFactory registers it for Date.
 */
package com.obrimex.mobile.data.services.factories;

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

// Reads and writes dates as UTC timestamps without a zone suffix
public class GsonUtcDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public GsonUtcDateAdapter() {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Both methods are synchronized because they share one SimpleDateFormat, which keeps mutable
     * state during format and parse.
     */
    @Override public synchronized JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext type) {
        String dateFormatAsString = format.format(date);
        return new JsonPrimitive(dateFormatAsString);
    }

    @Override public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // parse(String) ignores text after the seconds, such as a zone suffix; any failure,
            // including a non-string element, yields null instead of an exception.
            return format.parse(jsonElement.getAsString());
        } catch (Exception e) {
            return null;
        }
    }

}
