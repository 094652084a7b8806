/*
 * Converter that also extracts a duration's length in milliseconds.
 */
package app.converters;

import app.time.Duration;

public interface DurationConverter extends TypeConverter {

    long getDurationMillis(Duration duration);
    
}
