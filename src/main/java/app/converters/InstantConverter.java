/*
 * Converter contract for reading an instant's milliseconds and resolving its time line in a zone.
 */
package app.converters;

import app.time.InstantValue;
import app.time.TimeLine;
import app.time.ZoneInfo;

public interface InstantConverter extends TypeConverter {

    long getInstantMillis(InstantValue instant, TimeLine chrono);
    TimeLine getChronology(InstantValue instant, ZoneInfo zone);
    
}
