/*
 * Wraps a Joda DateTime as a script value and supplies the native functions that scripts call on
 * it. ConstructorFunction creates values, and so do the static functions it installs:
 * ParseFunction, NowFunction and EpochMillisFunction. The per-instance DateTimeFunction subclasses
 * read calendar fields, format the value, or derive new values from it. Each instance function
 * holds an owner and is re-created for a concrete value through bind, so call works on the value
 * it was bound to. The wrapped DateTime is final, so every derived result is a new value built
 * through wrap or the registry's newKeyRequest.
 */
package app.scripting;

import gesture.GestureCommand;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.script.NativeSymbol;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import app.bridge.ScriptValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeValue extends ScriptElement {

    /**
     * Static parse function: it converts argument 1 to a string, parses it with parse, and gets a
     * new value from the registry held by the interpreter's event handler.
     */
    public static final class ParseFunction extends GestureCommand {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            // An empty argument list is reported through throwFirstIndex, and null is returned if
            // that call comes back.
            if (a.length == 0) {
                ScriptValues.throwFirstIndex(p, src);
                return null;
            }
            final String v = MessageFormat.toStringValue(a[0], src, 1, p);
            DateTime value;
            try {
                value = parse(v);
                return ((AppRegistry) p.getEventHandler()).newKeyRequest(value);
            } catch (Exception x) {
                // Any failure becomes a missing-value error instead of escaping to the script,
                // such as text with trailing characters or an invalid field; "2024-13-01" fails
                // because month 13 is out of range.
                ScriptValues.throwMissingValue(p, src);
                return null;
            }
        }

        public ParseFunction(String name) {
            super(name);
        }
    }

    /**
     * Parses the whole string with the ISO date-time parser in UTC. It throws
     * IllegalArgumentException unless every character is consumed, and
     * UnsupportedOperationException when the formatter has no parser.
     */
    public static DateTime parse(String datetime) {
        // dateTimeParser accepts a date with an optional time and offset, so "2024-03-05" gives
        // 2024-03-05T00:00:00.000Z. withZone(UTC) puts the result in UTC even when the text
        // carries another offset: "2024-03-05T10:00+02:00" becomes 08:00Z.
        return ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.UTC).parseDateTime(datetime);
    }

    /**
     * Returns a plain number, not a DateTimeValue: the current epoch milliseconds shifted by the
     * default zone's offset at that instant. With a default zone of UTC+2, the result is 7,200,000
     * larger than System.currentTimeMillis().
     */
    public static final class NowFunction extends GestureCommand {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            return (double) DateTimeZone.getDefault().convertUTCToLocal(System.currentTimeMillis());
        }

        public NowFunction(String name) {
            super(name);
        }
    }

    /**
     * Builds a value from a millisecond count in the first argument. The count must pass
     * toNonNegative and is reported as argument 1. The zone is always DateTimeZone.UTC.
     */
    public static final class EpochMillisFunction extends GestureCommand {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            if (a.length == 0) {
                ScriptValues.throwFirstIndex(p, src);
                return null;
            }
            // Argument 1 is taken as milliseconds since 1970-01-01T00:00Z, so 86400000 gives
            // 1970-01-02T00:00:00.000Z.
            long ms = (long) ScriptValues.toNonNegative(1, p, src, a[0]);
            DateTime value = new DateTime(ms, DateTimeZone.UTC);
            return ((AppRegistry) p.getEventHandler()).newKeyRequest(value);
        }

        public EpochMillisFunction(String name) {
            super(name);
        }
    }

    /**
     * Adds calendar years, and plusYears clamps a day that no longer exists: 2024-02-29 plus 1
     * year is 2025-02-28.
     */
    public static final class YearFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            // A zero amount re-wraps the unchanged DateTime instead of computing a new one.
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusYears(amount);
            }
            return owner.wrap(result);
        }

        /**
         * Re-created as a YearFieldAdder for the bound value; falling back to the inherited
         * FieldAdder.bind here would give a bound function that adds seconds.
         */
        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new YearFieldAdder(name, f);
        }

        public YearFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * plusMonths keeps the day of month where it fits and clamps it otherwise: 2024-01-31 plus 1
     * month is 2024-02-29, while an amount of -1 gives 2023-12-31.
     */
    public static final class MonthFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusMonths(amount);
            }
            return owner.wrap(result);
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MonthFieldAdder(name, f);
        }

        public MonthFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Adds 7-day weeks and keeps the time of day; an amount of -2 moves back 14 days.
     */
    public static final class WeekFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusWeeks(amount);
            }
            return owner.wrap(result);
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new WeekFieldAdder(name, f);
        }

        public WeekFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * plusDays is calendar-aware: in a zone with a daylight-saving change, the wall time stays the
     * same even when that day is 23 or 25 hours long.
     */
    public static final class DayFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusDays(amount);
            }
            return owner.wrap(result);
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new DayFieldAdder(name, f);
        }

        public DayFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Each hour is an exact 3,600,000 ms step on the instant; an amount of 30 on 2024-03-05T10:00Z
     * gives 2024-03-06T16:00Z.
     */
    public static final class HourFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusHours(amount);
            }
            return owner.wrap(result);
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new HourFieldAdder(name, f);
        }

        public HourFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Each minute is 60,000 ms; an amount of -90 on 10:00 gives 08:30.
     */
    public static final class MinuteFieldAdder extends FieldAdder {
        @Override
        public final DateTimeValue addAmount(int amount) {
            DateTime result;
            final DateTime a = owner.dateTime;
            if (amount == 0) {
                result = a;
            } else {
                result = a.plusMinutes(amount);
            }
            return owner.wrap(result);
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MinuteFieldAdder(name, f);
        }

        public MinuteFieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Shared call path for all the adders. call converts argument 1 to an int and dispatches to
     * addAmount, which each subclass overrides for its unit; this base version adds seconds.
     * Negative amounts move backwards.
     */
    public static class FieldAdder extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            if (a.length == 0) {
                ScriptValues.throwFirstIndex(p, src);
                return null;
            }
            int value = MessageFormat.toInt(a[0], src, 1, p);
            // addAmount is virtual, so on a bound MonthFieldAdder this line adds months, not
            // seconds.
            return addAmount(value);
        }

        public DateTimeValue addAmount(int value) {
            DateTime result;
            final DateTime a = owner.dateTime;
            // Adding 90 seconds to 10:00:00 gives 10:01:30.
            if (value == 0) {
                result = a;
            } else {
                result = a.plusSeconds(value);
            }
            return owner.wrap(result);
        }
        
        /**
         * Left non-final so that each subclass can replace it and keep its own type when bound.
         */
        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new FieldAdder(name, f);
        }

        public FieldAdder(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Subtraction on the owner. Another DateTimeValue yields a time span, a TimeSpanValue yields
     * an earlier value, and any other argument gives a missing-value error. It extends
     * IncrementFunction but replaces both call and bind.
     */
    public static final class DifferenceFunction extends IncrementFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            if (a.length == 0) {
                ScriptValues.throwFirstIndex(p, src);
                return null;
            }
            {
                // The span runs from the argument to the owner, so it is positive when the owner
                // is later: an owner at 10:00Z minus an argument at 09:00Z gives 3,600,000 ms, and
                // swapping them gives -3,600,000.
                if (a[0] instanceof DateTimeValue v2)
                    {
                        final DateTimeValue v1 = owner;
                        final DateTimeValue v = (DateTimeValue) v2;
                        // This branch takes the registry from the owner's session, whereas the
                        // static creators take it from the interpreter's event handler.
                        final AppRegistry registry = (AppRegistry) v1.session;
                        final DateTime start = v.dateTime;
                        final DateTime end = v1.dateTime;
                        final Duration duration = new Duration(start, end);
                        return registry.newTimeSpan(duration);
                    }
                if (a[0] instanceof TimeSpanValue v2)
                    {
                        final TimeSpanValue f = (TimeSpanValue) v2;
                        // withDurationAdded with scalar -1 subtracts the exact millisecond length,
                        // so a 1-hour span taken from 10:00Z gives 09:00Z.
                        return owner.wrap(owner.dateTime.withDurationAdded(f.duration, -1));
                    }
            }
            ScriptValues.throwMissingValue(p, src);
            return null;
        }

        @Override
        public final Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new DifferenceFunction(name, f);
        }

        public DifferenceFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Adds a TimeSpanValue to the owner; an argument of any other type is reported through
     * throwUnexpected.
     */
    public static class IncrementFunction extends DateTimeFunction {
        @Override
        public Object call(Interpreter p, Object[] a, Token src) {
            if (a.length == 0) {
                ScriptValues.throwFirstIndex(p, src);
                return null;
            }
            if (!(a[0] instanceof TimeSpanValue)) {
                ScriptValues.throwUnexpected(p, src);
                return null;
            }
            final TimeSpanValue f = (TimeSpanValue) a[0];
            // Adds exact milliseconds, so a one-day span moves the instant by 86,400,000 ms,
            // unlike the calendar-aware DayFieldAdder.
            return owner.wrap(owner.dateTime.withDurationAdded(f.duration, 1));
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new IncrementFunction(name, f);
        }

        public IncrementFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Epoch milliseconds of the instant, independent of the value's zone; a double holds these
     * exactly for magnitudes up to 2^53.
     */
    public static final class MillisFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            return (double) owner.dateTime.getMillis();
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MillisFunction(name, f);
        }

        public MillisFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Field getters read through the DateTime's own chronology, which carries its zone, so each
     * field is the local one for that zone; 10:45Z gives 45.
     */
    public static final class MinuteOfHourFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().minuteOfHour().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MinuteOfHourFunction(name, f);
        }

        public MinuteOfHourFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * For a value zoned UTC+2 at 23:30 local time, this gives 23 rather than the UTC hour 21.
     */
    public static final class HourOfDayFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().hourOfDay().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new HourOfDayFunction(name, f);
        }

        public HourOfDayFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * ISO numbering runs from 1 for Monday to 7 for Sunday, so 2024-03-05, a Tuesday, gives 2.
     */
    public static final class WeekdayFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().dayOfWeek().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new WeekdayFunction(name, f);
        }

        public WeekdayFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Counts from 1 on January 1; 2024-03-05 gives 65 (31 + 29 + 5) because 2024 is a leap year.
     */
    public static final class DayOfYearFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().dayOfYear().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new DayOfYearFunction(name, f);
        }

        public DayOfYearFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Counts from 1, so 2024-03-05 gives 5.
     */
    public static final class DayOfMonthFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().dayOfMonth().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new DayOfMonthFunction(name, f);
        }

        public DayOfMonthFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * With no argument or a null one, this uses the default ISO formatter, the same one
     * toString uses. A string argument is used as a pattern. Any exception, such as a bad pattern,
     * gives a missing-value error and null.
     */
    public static final class FormatFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            try {
                // The first argument is converted only when one is present and not null; otherwise
                // the default ISO output below is used.
                if (a.length != 0 && a[0] != null) {
                    final String v = MessageFormat.toStringValue(a[0], src, 1, p);
                    final DateTime client = owner.dateTime;
                    // A null string from the conversion also falls back to the ISO output.
                    if (v == null) {
                        return ISODateTimeFormat.dateTime().print(client);
                    }
                    // forPattern uses Joda pattern letters: "yyyy-MM-dd HH:mm" on
                    // 2024-03-05T10:15Z prints "2024-03-05 10:15". An invalid pattern throws and
                    // is caught below.
                    return DateTimeFormat.forPattern(v).print(client);
                }
                return ISODateTimeFormat.dateTime().print(owner.dateTime);
            } catch (Exception x) {
                ScriptValues.throwMissingValue(p, src);
            }
            return null;
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new FormatFunction(name, f);
        }

        public FormatFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Months are 1-based, so March gives 3.
     */
    public static final class MonthOfYearFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().monthOfYear().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MonthOfYearFunction(name, f);
        }

        public MonthOfYearFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * The ISO year of the value in its own zone, e.g. 2024.
     */
    public static final class YearFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().year().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new YearFunction(name, f);
        }

        public YearFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Shared factory for derived values: the adders, IncrementFunction, the time-span branch of
     * DifferenceFunction and ComponentsFunction all pass their results through here. It casts
     * session to AppRegistry, so the owner's session must be one.
     */
    public final DateTimeValue wrap(DateTime result) {
        return ((AppRegistry) this.session).newKeyRequest(result);
    }

    /**
     * Second of the minute, from 0 to 59.
     */
    public static final class SecondFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().secondOfMinute().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new SecondFunction(name, f);
        }

        public SecondFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Ranges from 0 to 999, so 10:00:00.250 gives 250.
     */
    public static final class MillisOfSecondFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            return (double) client.getChronology().millisOfSecond().get(v0);
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new MillisOfSecondFunction(name, f);
        }

        public MillisOfSecondFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Returns a new DateTimeValue, not a number. It uses the same eight-argument constructor as
     * the numeric form of the constructor, with the last four ints set to 0 and zone DateTimeZone.UTC.
     */
    public static final class ComponentsFunction extends DateTimeFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            final DateTime client = owner.dateTime;
            final long v0 = client.getMillis();
            // Date fields are read in the value's own zone and then set at midnight UTC, so
            // 2024-03-05T23:30+02:00 becomes 2024-03-05T00:00:00.000Z.
            return owner.wrap(new DateTime(
                    client.getChronology().year().get(v0),
                    client.getChronology().monthOfYear().get(v0),
                    client.getChronology().dayOfMonth().get(v0), 0, 0, 0, 0, DateTimeZone.UTC));
        }

        @Override
        public Bindable bind(Frame frame) {
            DateTimeValue f = (DateTimeValue)frame;
            return new ComponentsFunction(name, f);
        }

        public ComponentsFunction(String name, DateTimeValue owner) {
            super(name, owner);
        }
    }

    /**
     * Global constructor with three forms, chosen by the first argument. No argument gives the
     * current instant in UTC, and a DateTimeValue gives the same instant in UTC. Anything else is
     * read as year, month, day, hour, minute, second and millisecond in UTC. It also holds the
     * static functions installed by populateConstants.
     */
    public static final class ConstructorFunction extends NamedFunctionBase {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            DateTime dt;
            if (a.length == 0) {
                DateTimeZone zone = DateTimeZone.UTC;
                // DateTimeZone.UTC is checked explicitly so that a null zone fails here with a clear
                // message.
                if (zone == null) {
                    throw new NullPointerException("Zone must not be null");
                }
                dt = new DateTime(System.currentTimeMillis(),
                        ISOChronology.getInstance(zone));
            } else if (a[0] instanceof DateTimeValue) {
                final DateTime value = ((DateTimeValue) a[0]).dateTime;
                // Keeps the instant but switches the zone, so a value at 12:00+02:00 is copied as
                // 10:00Z.
                dt = new DateTime(value, DateTimeZone.UTC);
            } else {
                int ms;
                // Each component passes through toNonNegative with its 1-based position, and
                // components not supplied default to 0. The arguments (2024, 3, 5, 10) give
                // 2024-03-05T10:00:00.000Z.
                int year = (int) ScriptValues.toNonNegative(1, p, src, a[0]);
                int month = a.length > 1 ? (int) ScriptValues.toNonNegative(2, p, src, a[1]) : 0;
                int day = a.length > 2 ? (int) ScriptValues.toNonNegative(3, p, src, a[2]) : 0;
                int hour = a.length > 3 ? (int) ScriptValues.toNonNegative(4, p, src, a[3]) : 0;
                int minute = a.length > 4 ? (int) ScriptValues.toNonNegative(5, p, src, a[4]) : 0;
                int second = a.length > 5 ? (int) ScriptValues.toNonNegative(6, p, src, a[5]) : 0;
                if (a.length > 6) {
                    // The seventh argument is the millisecond of the second.
                    ms = (int) ScriptValues.toNonNegative(7, p, src, a[6]);
                } else {
                    ms = 0;
                }
                try {
                    // Joda rejects out-of-range fields, such as hour 24 or day 31 in April; that
                    // exception becomes a missing-value error and null is returned.
                    dt = new DateTime(year, month, day, hour, minute, second, ms, DateTimeZone.UTC);
                } catch (Exception x) {
                    ScriptValues.throwMissingValue(p, src);
                    return null;
                }
            }

            // All three forms end here, so the new value comes from the registry held by the
            // interpreter's event handler.
            return ((AppRegistry) p.getEventHandler()).newKeyRequest(dt);
        }

        /**
         * Replaces statics with a new map holding three static functions. Each key and that
         * function's own name come from the same names lookup, so the two stay in step.
         */
        public final void populateConstants(Interpreter p, List l) {
            final StringLookup names = this.names;
            final Map<Object, Object> values = this.statics = new HashMap<>();
            values.put(names.lookup(64), new EpochMillisFunction(names.lookup(64)));
            values.put(names.lookup(65), new ParseFunction(names.lookup(65)));
            values.put(names.lookup(66), new NowFunction(names.lookup(66)));
        }

        public ConstructorFunction(String name, StringLookup names) {
            super(name, names);
        }
    }

    /**
     * Base for functions tied to one value. owner is fixed at construction, and each subclass's
     * bind builds a fresh instance whose owner is the frame cast to DateTimeValue.
     */
    public abstract static class DateTimeFunction extends NativeSymbol {

        public final DateTimeValue owner;

        public DateTimeFunction(String name, DateTimeValue owner) {
            super(name);
            this.owner = owner;
        }
    }
    /**
     * Final, and Joda's DateTime is immutable, so a value never changes once built; every
     * operation returns a new value.
     */
    public final DateTime dateTime;
    
    public DateTimeValue(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public final String toString() {
        final DateTime value = this.dateTime;
        // Full ISO output with milliseconds and offset, e.g. 2024-03-05T10:15:00.000Z for a UTC
        // value; FormatFunction prints the same text when called without a pattern.
        String v = ISODateTimeFormat.dateTime().print(value);
        return v;
    }
}
