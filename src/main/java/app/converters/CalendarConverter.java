/*
 * Converts instants to epoch milliseconds and picks a time line for them, in one of two modes set
 * by the type field. Mode 0 treats the instant as a java.util.Calendar; any other value uses the
 * InstantValue's own millis and time line. Each method switches on type, so one object keeps one
 * mode for its life.
 */
package app.converters;

import app.time.ZoneInfo;
import app.time.InstantValue;
import app.time.TimeChronology;
import app.time.TimeLine;

import app.time.chrono.BuddhistTimeLine;
import app.time.chrono.IsoTimeLine;

import java.util.Calendar;

import app.common.ListLoaderBase;

public final class CalendarConverter extends ListLoaderBase
    implements InstantConverter {

    public static final CalendarConverter CALENDAR_CONVERTER =
        new CalendarConverter(0);
    
    public static final CalendarConverter READABLE_INSTANT_CONVERTER =
        new CalendarConverter(1);
    
    public final int type;
    
    public CalendarConverter(int type)
    {
    	super(4);
    	this.type = type;
    }
    
    @Override
    public Class<?> getSupportedType() 
    {
    	switch(this.type)
    	{
    		case 0:
    			return Calendar.class;
    		
    		default:
                return TimeChronology.class;
        }
    }

    @Override
    public long getInstantMillis(InstantValue instant, TimeLine chrono) 
    {
    	switch(this.type)
    	{
    	
    		case 0:
                return ((Calendar) (Object) instant).getTime().getTime();
            
            default:
                return instant.getMillis();
        }
         
    }

    @Override
    public TimeLine getChronology(InstantValue instant, ZoneInfo zone) 
    {
    	switch(this.type)
        {
        	
        	case 0:
        		// Buddhist calendars are recognised by class-name suffix alone, whatever their
        		// package; every other Calendar gets the ISO time line.
        		final String name = instant.getClass().getName();
                return name.endsWith(".BuddhistCalendar")
                    ? BuddhistTimeLine.getInstance(zone)
                    : IsoTimeLine.getInstance(zone);
        	
        	default:
        	
        		TimeLine chrono = instant.getTimeLine();
        		
        	    // A missing time line falls back to ISO in the requested zone, as does a withZone
        	    // call that returns null.
        	    if (chrono == null) 
        	    {
        	        chrono = IsoTimeLine.getInstance(zone);
        	    } 
        	    else 
        	    {
        	        // Zones are compared by reference, so an equal but distinct zone object still
        	        // goes through withZone.
        	        if (chrono.getZone() != zone) {
        	            chrono = chrono.withZone(zone);
        	            if (chrono == null) {
        	                chrono = IsoTimeLine.getInstance(zone);
        	            }
        	        }
        	    }
        	    return chrono;

        }
    }

}
