/*
 * Adapter that reads epoch milliseconds from a java.util.Date passed through the InstantValue
 * parameter.
 */
package app.converters;

import app.time.InstantValue;
import app.time.TimeLine;

import java.util.Date;

import app.common.ListLoaderBase;

public final class DateConverter extends ListLoaderBase
    implements InstantConverter {

    public static final DateConverter INSTANCE = new DateConverter(4);
    
    public DateConverter(int type)
    {
    	super(type);
    }
    
	@Override
	public Class<?> getSupportedType() {
		return Date.class;
	}

	@Override
	public long getInstantMillis(InstantValue instant, TimeLine chrono) {
		// The cast through Object throws ClassCastException for anything that isn't a Date.
		return ((Date) (Object) instant).getTime();
	}

}
