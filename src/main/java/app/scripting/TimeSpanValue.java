/*
 * Implements a script time-span value and the native functions scripts call on it. CreateFunction
 * builds a span either from a copy of another span or from up to five whole numbers, and
 * putFunctions registers four converters that turn a fractional number into a span. Each member
 * function holds the span it was bound to in target. Its bind makes a fresh instance for the
 * receiving frame, and its call reads target.duration. Span-valued results of the bound members go
 * through wrap, while the part, total and format code read the same millisecond count with integer
 * division and remainder.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.NativeSymbol;
import app.strings.StringLookup;
import gesture.GestureCommand;
import java.util.HashMap;
import java.util.List;
import org.joda.time.Duration;

/**
 * Script value wrapping a Duration whose milliseconds are read by every unit constant below
 * (86400000 per day, 3600000 per hour). The duration field is final, so every operation builds a
 * new span through wrap instead of changing this one.
 */
public final class TimeSpanValue extends ScriptElement
{
    /**
     * Script constructor for spans. A span argument is copied; otherwise the numeric arguments are
     * read as whole units whose meaning depends on how many were passed.
     */
    public static final class CreateFunction extends NamedFunctionBase
    {
        public CreateFunction(String name, StringLookup names)
        {
            super(name, names);
        }

        /**
         * Builds a fresh map on each call, discarding any earlier entries, and keys each converter
         * by the same looked-up name it is given as its own key. The interpreter and parameters
         * are not read.
         */
        public final void putFunctions(Interpreter interpreter, List parameters)
        {
            this.functions = new HashMap<Object, Object>();
            StringLookup names = this.names;
            this.functions.put(names.lookup(402), new DaysFunction(names.lookup(402)));
            this.functions.put(names.lookup(403), new HoursFunction(names.lookup(403)));
            this.functions.put(names.lookup(404), new MinutesFunction(names.lookup(404)));
            this.functions.put(names.lookup(405), new SecondsFunction(names.lookup(405)));
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // With no arguments the helper reports the error, and throw null ends the call even if
            // the helper returns.
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            // A span argument is copied into a new span with the same millisecond count; any
            // further arguments are ignored.
            if (arguments[0] instanceof TimeSpanValue)
            {
                return ((AppRegistry)interpreter.getRegistry()).newTimeSpan(new Duration(((TimeSpanValue)arguments[0]).duration));
            }

            // Each conversion passes the argument's one-based position. Missing trailing arguments
            // default to 0, but the switch below only uses the ones that were supplied.
            long days = ScriptValues.toLong(1, interpreter, member, arguments[0]);
            long hours = arguments.length > 1 ? ScriptValues.toLong(2, interpreter, member, arguments[1]) : (long)0;
            long minutes = arguments.length > 2 ? ScriptValues.toLong(3, interpreter, member, arguments[2]) : (long)0;
            long seconds = arguments.length > 3 ? ScriptValues.toLong(4, interpreter, member, arguments[3]) : (long)0;
            long milliseconds = arguments.length > 4 ? ScriptValues.toLong(5, interpreter, member, arguments[4]) : (long)0;

            // With fewer arguments the last one is always milliseconds and the ones before it the next larger units.
            Duration duration;
            try
            {
                switch (arguments.length)
                {
                case 1:
                    duration = Duration.millis(days);
                    break;

                // Two arguments are seconds and milliseconds: 3, 250 gives 3 * 1000 + 250 = 3250
                // ms.
                case 2:
                    duration = Duration.millis(days * 1000L + hours);
                    break;

                // Three arguments are minutes, seconds and milliseconds: 1, 2, 3 gives 60000 +
                // 2000 + 3 = 62003 ms.
                case 3:
                    duration = Duration.millis(hours * 1000L + days * 60000L + minutes);
                    break;

                case 4:
                    duration = Duration.millis(minutes * 1000L + (hours * 60000L + days * 3600000L) + seconds);
                    break;

                // Five or more arguments read days, hours, minutes, seconds and milliseconds, and
                // anything past the fifth is ignored: 1, 2, 3, 4, 5 gives 86400000 + 7200000 +
                // 180000 + 4000 + 5 = 93784005 ms.
                default:
                    duration = Duration.millis(seconds * 1000L + (minutes * 60000L + (hours * 3600000L + days * 86400000L)) + milliseconds);
                }
            }
            catch (Exception ex)
            {
                // Any exception while building the duration is reported as unexpected at the
                // member token, and throw null ends the call.
                ScriptValues.throwUnexpected(interpreter, member);
                throw null;
            }

            // The result comes from the interpreter's registry, cast to AppRegistry, rather than
            // from the TimeSpanValue constructor.
            return ((AppRegistry)interpreter.getRegistry()).newTimeSpan(duration);
        }
    }

    /**
     * Converts one number to a span. The subclasses override only toDuration, so the argument
     * check and span creation in call are shared by all four converters.
     */
    public static class DaysFunction extends GestureCommand
    {
        public DaysFunction(String key)
        {
            super(key);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            // The argument is read as a double, so fractional amounts are allowed.
            double days = MessageFormat.toNumber(arguments[0], member, 1, interpreter);
            return ((AppRegistry)interpreter.getRegistry()).newTimeSpan(toDuration(days));
        }

        /**
         * Scales to milliseconds in double and truncates toward zero: 1.5 gives 1.5 * 86400 * 1000
         * = 129600000 ms.
         */
        public Duration toDuration(double days)
        {
            return Duration.millis((long)((days * 86400) * 1000));
        }
    }

    public static final class HoursFunction extends DaysFunction
    {
        public HoursFunction(String key)
        {
            super(key);
        }

        /**
         * 0.25 gives 0.25 * 3600 * 1000 = 900000 ms.
         */
        @Override
        public Duration toDuration(double hours)
        {
            return Duration.millis((long)((hours * 3600) * 1000));
        }
    }

    public static final class MinutesFunction extends DaysFunction
    {
        public MinutesFunction(String key)
        {
            super(key);
        }

        /**
         * 1.5 gives 1.5 * 60 * 1000 = 90000 ms.
         */
        @Override
        public Duration toDuration(double minutes)
        {
            return Duration.millis((long)((minutes * 60) * 1000));
        }
    }

    public static final class SecondsFunction extends DaysFunction
    {
        public SecondsFunction(String key)
        {
            super(key);
        }

        /**
         * 2.75 gives 2750 ms; any fraction of a millisecond is dropped by the cast.
         */
        @Override
        public Duration toDuration(double seconds)
        {
            return Duration.millis((long)(seconds * 1000));
        }
    }

    /**
     * Base for the members that act on one span. In each subclass shown here, bind builds a new
     * instance around the frame it receives, so a bound function always reads its own receiver.
     */
    public static abstract class DurationFunctionBase extends NativeSymbol
    {
        /**
         * Set once in the constructor. The call methods read target.duration and never replace it.
         */
        public final TimeSpanValue target;
        public DurationFunctionBase(TimeSpanValue parent, String key)
        {
            super(key);
            this.target = parent;
        }
    }

    public static final class DaysPartFunction extends DurationFunctionBase
    {
        public DaysPartFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        /**
         * The frame must be a TimeSpanValue; any other frame makes the cast throw
         * ClassCastException. The same holds for every bind below.
         */
        @Override
        public Bindable bind(Frame frame)
        {
            return new DaysPartFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // Whole days by long division, truncated toward zero, then widened to double:
            // 129600000 ms gives 1.0, and -129600000 ms gives -1.0.
            return (double)(target.duration.getMillis() / (24 * 60 * 60 * 1000));
        }
    }

    public static final class HoursPartFunction extends DurationFunctionBase
    {
        public HoursPartFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new HoursPartFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // Hours left after whole days: 93784005 % 86400000 = 7384005, and 7384005 / 3600000 =
            // 2.0. Java's remainder keeps the dividend's sign, so negative spans give negative
            // parts.
            return (double)(((target.duration.getMillis() % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)));
        }
    }

    public static final class MinutesPartFunction extends DurationFunctionBase
    {
        public MinutesPartFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new MinutesPartFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // For -90000 ms, the remainder is -90000, and -90000 / 60000 gives -1.0.
            return (double)(((target.duration.getMillis() % (60 * 60 * 1000)) / (60 * 1000)));
        }
    }

    public static final class SecondsPartFunction extends DurationFunctionBase
    {
        public SecondsPartFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new SecondsPartFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // For 93784005 ms, the remainder is 4005, and 4005 / 1000 gives 4.0.
            return (double)(((target.duration.getMillis() % (60 * 1000)) / 1000));
        }
    }

    public static final class MillisPartFunction extends DurationFunctionBase
    {
        public MillisPartFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new MillisPartFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // 93784005 ms gives 5.0, and -1500 ms gives -500.0.
            return (double)(target.duration.getMillis() % 1000);
        }
    }

    public static final class TotalDaysFunction extends DurationFunctionBase
    {
        public TotalDaysFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new TotalDaysFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // Floating division keeps the fraction, unlike the part members: 129600000 ms gives
            // 1.5.
            return (double)(target.duration.getMillis() / (double)(24 * 60 * 60 * 1000));
        }
    }

    public static final class TotalHoursFunction extends DurationFunctionBase
    {
        public TotalHoursFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new TotalHoursFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // 5400000 ms gives 1.5.
            return (double)(target.duration.getMillis() / (double)(60 * 60 * 1000));
        }
    }

    public static final class TotalMinutesFunction extends DurationFunctionBase
    {

        public TotalMinutesFunction(TimeSpanValue parent, String key) { super(parent, key); }

        @Override
        public Bindable bind(Frame frame) { return new TotalMinutesFunction((TimeSpanValue)frame, this.name); }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // 90000 ms gives 1.5.
            return (double)(target.duration.getMillis() / (double)(60 * 1000));
        }
    }

    public static final class TotalSecondsFunction extends DurationFunctionBase
    {

        public TotalSecondsFunction(TimeSpanValue parent, String key) { super(parent, key); }

        @Override
        public Bindable bind(Frame frame) { return new TotalSecondsFunction((TimeSpanValue)frame, this.name); }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // 1500 ms gives 1.5.
            return (double)(target.duration.getMillis() / (double)(1000));
        }
    }

    public static final class TotalMillisFunction extends DurationFunctionBase
    {

        public TotalMillisFunction(TimeSpanValue parent, String key) { super(parent, key); }

        @Override
        public Bindable bind(Frame frame) { return new TotalMillisFunction((TimeSpanValue)frame, this.name); }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // The raw count as a double. Counts beyond 2^53 ms cannot all be represented exactly.
            return (double)target.duration.getMillis();
        }
    }

    public static final class IsNegativeFunction extends DurationFunctionBase
    {
        public IsNegativeFunction(TimeSpanValue parent, String key) { super(parent, key); }

        @Override
        public Bindable bind(Frame frame) { return new IsNegativeFunction((TimeSpanValue)frame, this.name); }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member) { return target.duration.getMillis() < 0; }
    }

    public static final class IsZeroFunction extends DurationFunctionBase
    {
        public IsZeroFunction(TimeSpanValue parent, String key) { super(parent, key); }

        @Override
        public Bindable bind(Frame frame) { return new IsZeroFunction((TimeSpanValue)frame, this.name); }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            return target.duration.getMillis() == 0;
        }
    }

    /**
     * Adds another span. SubtractFunction reuses this call and overrides only combine.
     */
    public static class AddFunction extends DurationFunctionBase
    {
        public AddFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // Only a TimeSpanValue argument is accepted; anything else is reported as unexpected,
            // and the throw null after the branch ends the call.
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            if (arguments[0] instanceof TimeSpanValue)
            {
                return combine((TimeSpanValue)arguments[0]);
            }
            else
            {
                ScriptValues.throwUnexpected(interpreter, member);
            }

            throw null;
        }

        /**
         * An argument span whose duration is null adds nothing, and the receiver's duration is
         * rewrapped. Otherwise its milliseconds are added once with scalar 1: 1000 ms plus 500 ms
         * gives 1500 ms.
         */
        public TimeSpanValue combine(TimeSpanValue value)
        {
            TimeSpanValue parent = this.target;
            Duration duration = value.duration;
            Duration current = parent.duration;
            return parent.wrap(duration != null ? current.withDurationAdded(duration.getMillis(), 1) : current);
        }
    }

    /**
     * Adds a fractional amount of one unit. This class scales by a day, and the hour, minute and
     * second subclasses override only addAmount with their own factor.
     */
    public static class AddUnitFunction extends DurationFunctionBase
    {
        public AddUnitFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddUnitFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            double amount = MessageFormat.toNumber(arguments[0], member, 1, interpreter);
            return addAmount(amount);
        }

        public TimeSpanValue addAmount(double amount)
        {
            TimeSpanValue parent = this.target;
            // Scaled in double and truncated toward zero before adding: 0.5 adds 43200000 ms.
            long units = (long)(amount * 86400000L);
            return parent.wrap(parent.duration.withDurationAdded(units, 1));
        }
    }

    public static final class AddHoursFunction extends AddUnitFunction
    {
        public AddHoursFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddHoursFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public TimeSpanValue addAmount(double amount)
        {
            TimeSpanValue parent = this.target;
            // 1.5 adds 5400000 ms.
            long units = (long)(amount * 3600000L);
            return parent.wrap(parent.duration.withDurationAdded(units, 1));
        }
    }

    public static final class AddMinutesFunction extends AddUnitFunction
    {
        public AddMinutesFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddMinutesFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public TimeSpanValue addAmount(double amount)
        {
            TimeSpanValue parent = this.target;
            // -2 subtracts 120000 ms.
            long units = (long)(amount * 60000);
            return parent.wrap(parent.duration.withDurationAdded(units, 1));
        }
    }

    public static final class AddSecondsFunction extends AddUnitFunction
    {
        public AddSecondsFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddSecondsFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public TimeSpanValue addAmount(double amount)
        {
            TimeSpanValue parent = this.target;
            // 0.25 adds 250 ms.
            long units = (long)(amount * 1000);
            return parent.wrap(parent.duration.withDurationAdded(units, 1));
        }
    }

    public static final class AddNumberFunction extends DurationFunctionBase
    {
        public AddNumberFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AddNumberFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            // The argument is added as whole milliseconds with no unit scaling, so 1500 adds 1.5
            // seconds.
            long value = ScriptValues.toLong(1, interpreter, member, arguments[0]);
            TimeSpanValue parent = this.target;
            return parent.wrap(parent.duration.withDurationAdded(value, 1));
        }
    }

    /**
     * Subtracts another span, with the same argument checks as AddFunction.
     */
    public static final class SubtractFunction extends AddFunction
    {
        public SubtractFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new SubtractFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public TimeSpanValue combine(TimeSpanValue value)
        {
            TimeSpanValue parent = this.target;
            Duration duration = value.duration;
            Duration current = parent.duration;
            // Same null rule as AddFunction.combine, but with scalar -1: 1000 ms minus 1500 ms
            // gives -500 ms.
            return parent.wrap(duration != null ? current.withDurationAdded(duration.getMillis(), -1) : current);
        }
    }

    public static final class DivideRemainderFunction extends DurationFunctionBase
    {
        public DivideRemainderFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new DivideRemainderFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            double other = MessageFormat.toNumber(arguments[0], member, 1, interpreter);
            // A zero divisor is reported as error 20 at the member token before any division takes
            // place.
            if (other == 0) { interpreter.errors.report(20, member); throw null; }

            TimeSpanValue parent = this.target;
            Duration parsed = parent.duration;
            if (other == 0d) { throw new ArithmeticException("Cannot be 0"); }
            if (other == 1d) { parent.wrap(new Duration(parsed)); }
            // Only the millisecond remainder below one second is divided, and the quotient is
            // truncated: 2500 ms divided by 2 gives 500 / 2 = 250 ms. Because the remainder keeps
            // its sign, -2500 ms gives -250 ms.
            return parent.wrap(Duration.millis((long)((parsed.getMillis() % 1000) / other)));
        }
    }

    public static final class MultiplyRemainderFunction extends DurationFunctionBase
    {
        public MultiplyRemainderFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new MultiplyRemainderFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            if (arguments.length == 0) { ScriptValues.throwFirstIndex(interpreter, member); throw null; }

            double other = MessageFormat.toNumber(arguments[0], member, 1, interpreter);
            TimeSpanValue parent = this.target;
            Duration parsed = parent.duration;
            if (other == 0d) { parent.wrap(Duration.ZERO); }
            if (other == 1d) { parent.wrap(new Duration(parsed)); }
            // Only the remainder below one second is scaled, then truncated toward zero: 2500 ms
            // times 3 gives 500 * 3 = 1500 ms.
            return parent.wrap(Duration.millis((long)((parsed.getMillis() % 1000) * other)));
        }
    }

    public static final class AbsFunction extends DurationFunctionBase
    {
        public AbsFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new AbsFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            TimeSpanValue parent = this.target;
            Duration parsed = parent.duration;
            // Non-negative spans reach wrap with the same Duration instance.
            if (parsed.getMillis() < 0)
            {
                // Long.MIN_VALUE has no positive long counterpart, so negating it would wrap back
                // to itself; it is rejected instead.
                if (parsed.getMillis() == Long.MIN_VALUE) { throw new ArithmeticException("Negation of this duration would overflow"); }
                parsed = new Duration(-parsed.getMillis());
            }
            return parent.wrap(parsed);
        }
    }

    public static final class NegateFunction extends DurationFunctionBase
    {
        public NegateFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new NegateFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            TimeSpanValue parent = this.target;
            Duration parsed = parent.duration;
            // Same Long.MIN_VALUE guard as AbsFunction. Every other count simply flips sign, so
            // 1500 ms becomes -1500 ms.
            if (parsed.getMillis() == Long.MIN_VALUE) { throw new ArithmeticException("Negation of this duration would overflow"); }
            return parent.wrap(new Duration(-parsed.getMillis()));
        }
    }

    public static final class FormatFunction extends DurationFunctionBase
    {
        public FormatFunction(TimeSpanValue parent, String key)
        {
            super(parent, key);
        }

        @Override
        public Bindable bind(Frame frame)
        {
            return new FormatFunction((TimeSpanValue)frame, this.name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token member)
        {
            // A missing or null argument gives formatDefault; otherwise the argument is converted
            // to text and passed to format. Any exception, including the RuntimeException that
            // format throws for a bad pattern, is reported as unexpected, and throw null ends the
            // call.
            try
            {
                TimeSpanValue parent = this.target;
                return arguments.length != 0 && arguments[0] != null
                    ? TimeSpanValue.format(parent, MessageFormat.toStringValue(arguments[0], member, 1, interpreter))
                    : parent.formatDefault();
            }
            catch (Exception ex)
            {
                ScriptValues.throwUnexpected(interpreter, member);
            }

            throw null;
        }
    }

    /**
     * Every member except combine reads it without a null check; combine treats a null argument
     * duration as adding nothing.
     */
    public final Duration duration;

    public TimeSpanValue(Duration duration)
    {
        this.duration = duration;
    }

    public String formatDefault()
    {
        // Milliseconds are dropped and the US locale keeps ASCII digits: 93784005 ms gives
        // 01.02:03:04. Days past 99 print all their digits. Negative spans sign each field, so
        // -90000 ms gives 00.00:-1:-30.
        return String.format(java.util.Locale.US, "%02d.%02d:%02d:%02d", this.duration.getMillis() / (24 * 60 * 60 * 1000),
            (this.duration.getMillis() % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000),
            (this.duration.getMillis() % (60 * 60 * 1000)) / (60 * 1000),
            (this.duration.getMillis() % (60 * 1000)) / 1000);
    }

    @Override
    public String toString()
    {
        // Uses the same layout that format falls back to for an empty pattern.
        return formatDefault();
    }

    public TimeSpanValue wrap(Duration duration)
    {
        // The results of the bound members are built here through the AppRegistry held in session,
        // so the receiver itself is never changed.
        return ((AppRegistry)this.session).newTimeSpan(duration);
    }

    /**
     * d, h, m and s take the component left after the larger units, and a doubled letter pads it
     * to two digits. f, ff and fff give milliseconds unpadded, padded to two, or padded to three.
     * %d, %h, %m, %s and %f give truncated totals, quoted text is copied, and . : space and tab
     * pass through. Any other character throws. For example, hh:mm:ss.fff on 3723045 ms gives
     * 01:02:03.045.
     */
    public static String format(TimeSpanValue span, String format)
    {
        // A null or empty pattern falls back to formatDefault.
        if (format == null || format.length() == 0) { return span.formatDefault(); }

        // The components are computed once, with the same truncating division and remainder as the
        // part members.
        long days = span.duration.getMillis() / (24 * 60 * 60 * 1000);
        long hours = (span.duration.getMillis() % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (span.duration.getMillis() % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (span.duration.getMillis() % (60 * 1000)) / 1000;
        long millis = span.duration.getMillis() % 1000;

        StringBuilder result = new StringBuilder();
        int length = format.length();
        // The index is also advanced inside the cases to consume doubled letters, quoted text and
        // the letter after %.
        for (int i = 0; i < format.length(); i++)
        {
            String next = null;
            switch (format.charAt(i))
            {
            case '.':
                next = ".";
                break;

            case ':':
                next = ":";
                break;

            case ' ':
                next = " ";
                break;

            case 9: // \t
                next = "\t";
                break;

            // Text up to the next quote is appended verbatim, so 'T' appends T and two adjacent
            // quotes append nothing. A quote with no closing partner throws.
            case '\'':
                boolean found = false;
                StringBuilder text = new StringBuilder();
                i++;
                for (; i < length; i++)
                {
                    if (format.charAt(i) == '\'') { next = text.toString(); found = true; break; }
                    text.append(format.charAt(i));
                }

                if (!found) { throw new RuntimeException(); }
                break;

            // A % must be followed by d, h, m, s or f, or the pattern throws. Totals are not
            // reduced by larger units: on 129600000 ms, %h gives 36 while h gives 12.
            case '%': // total units
                i++;
                if (i >= length) { throw new RuntimeException(); }
                char curChar = format.charAt(i);
                switch (curChar)
                {
                case 'd':
                    next = String.valueOf((long)(span.duration.getMillis() / (double)(24 * 60 * 60 * 1000)));
                    break;

                case 'h':
                    next = String.valueOf((long)(span.duration.getMillis() / (double)(60 * 60 * 1000)));
                    break;

                case 'm':
                    next = String.valueOf((long)(span.duration.getMillis() / (double)(60 * 1000)));
                    break;

                case 's':
                    next = String.valueOf((long)(span.duration.getMillis() / (double)1000));
                    break;

                case 'f':
                    next = String.valueOf((long)(double)span.duration.getMillis());
                    break;

                default:
                    throw new RuntimeException();
                }
                break;

            // A run of four or more f letters starts a new field after the first three: ffff on 45
            // ms prints 045 and then 45, giving 04545.
            case 'f':  // milliseconds
                if (i + 1 < length && format.charAt(i + 1) == 'f')
                {
                    i++;
                    if (i + 1 < length && format.charAt(i + 1) == 'f')
                    {
                        next = String.format(java.util.Locale.US, "%03d", millis);
                        i++;
                    }
                    else
                    {
                        next = String.format(java.util.Locale.US, "%02d", millis);
                    }
                }
                else { next = String.valueOf(millis); }
                break;

            case 's': // seconds
                if (i + 1 < length && format.charAt(i + 1) == 's')
                {
                    // A doubled s pads seconds to two digits and a single s prints them as they
                    // are, so 5 seconds gives 05 or 5.
                    next = String.format(java.util.Locale.US, "%02d", seconds);
                    i++;
                }
                else { next = String.valueOf(seconds); }
                break;

            case 'm': // minutes
                if (i + 1 < length && format.charAt(i + 1) == 'm')
                {
                    next = String.format(java.util.Locale.US, "%02d", minutes);
                    i++;
                }
                else { next = String.valueOf(minutes); }
                break;

            case 'h': // hours
                if (i + 1 < length && format.charAt(i + 1) == 'h')
                {
                    next = String.format(java.util.Locale.US, "%02d", hours);
                    i++;
                }
                else { next = String.valueOf(hours); }
                break;

            // dd only pads to at least two digits, so 123 days prints 123 either way; a tripled
            // letter prints the padded form and then the plain one.
            case 'd': // days
                if (i + 1 < length && format.charAt(i + 1) == 'd')
                {
                    next = String.format(java.util.Locale.US, "%02d", days);
                    i++;
                }
                else { next = String.valueOf(days); }
                break;

            default:
                throw new RuntimeException();
            }

            if (next != null) { result.append(next); }
        }

        return result.toString();
    }
}
