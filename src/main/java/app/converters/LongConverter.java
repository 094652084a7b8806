/*
 * Treats a boxed Long as both an instant and a duration, unboxing it to milliseconds in either
 * role.
 */
package app.converters;

import app.time.Duration;
import app.time.InstantValue;
import app.time.TimeLine;

import app.common.ListLoaderBase;

public final class LongConverter extends ListLoaderBase
    implements InstantConverter,DurationConverter {

    public static final LongConverter INSTANCE =
        new LongConverter(4);
	
	public LongConverter(int type)
    {
    	super(type);
    }
    
	@Override
	public Class<?> getSupportedType() {
		return Long.class;
	}

	@Override
	public long getInstantMillis(InstantValue instant, TimeLine chrono) {
		// Unboxing throws ClassCastException for a non-Long and NullPointerException for null.
		return (Long) (Object) instant;
	}
	
	@Override
	public long getDurationMillis(Duration duration) {
		return (Long) (Object) duration;
	}

}
