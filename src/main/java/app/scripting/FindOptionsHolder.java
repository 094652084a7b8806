/*
 * Exposes a find request to scripts as an object whose five options can be set either when it is
 * created or afterwards. The factory builds a FindRequest from an existing holder or from
 * positional arguments, then hands it to the registry's newLocationRequest. The standalone
 * functions it registers each build a fresh request with just one option set. The bound setters
 * instead change the request of the holder they are bound to and return that holder, so calls can
 * be chained.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import gesture.GestureCommand;
import imagefilter2.FindRequest;

import java.util.HashMap;
import java.util.List;

/**
 * The public options request is the shared mutable state: the bound setter classes below write
 * straight into it, and the factory reads it when copying.
 */
public final class FindOptionsHolder extends BaseFunctions {

    public final FindRequest options;

    public FindOptionsHolder(FindRequest options)
    {
        this.options = options;
    }

    /**
     * Standalone setter for optionA. Each call starts from a new FindRequest.create() rather than
     * any existing holder, so the other four options keep their create() defaults.
     */
    public static class SetOptionAFunction extends GestureCommand
    {
        public SetOptionAFunction(String name)
        {
            super(name);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] args, Token at)
        {
            // Guards the args[0] read below by reporting an empty call through the interpreter as
            // a missing first argument.
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();

            FindRequest resultParam = FindRequest.create();
            // The 1 is the one-based position of the argument being converted, matching args[0];
            // the factory passes 2 to 5 for the later arguments.
            resultParam.optionA = MessageFormat.toInt(args[0], at, 1, interpreter);

            // The registry wraps the new request; this function never builds a FindOptionsHolder
            // itself.
            return registryParam.newLocationRequest(resultParam);
        }
    }

    /**
     * Same steps as the parent's call, but it writes optionB and converts with toPositiveNumber
     * instead of toInt. The subclass relation supplies only the constructor, because call is fully
     * overridden here.
     */
    public static final class SetOptionBFunction extends SetOptionAFunction
    {
        public SetOptionBFunction(String name)
        {
            super(name);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();

            FindRequest resultParam = FindRequest.create();
            resultParam.optionB = MessageFormat.toPositiveNumber(args[0], at, 1, interpreter);

            return registryParam.newLocationRequest(resultParam);
        }
    }

    /**
     * Like the optionA setter, but it writes optionC from an int conversion of the first argument.
     */
    public static final class SetOptionCFunction extends SetOptionAFunction
    {
        public SetOptionCFunction(String name)
        {
            super(name);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();

            FindRequest resultParam = FindRequest.create();
            resultParam.optionC = MessageFormat.toInt(args[0], at, 1, interpreter);

            return registryParam.newLocationRequest(resultParam);

        }
    }

    /**
     * Like the optionA setter, but it writes optionD from an int conversion of the first argument.
     */
    public static final class SetOptionDFunction extends SetOptionAFunction
    {
        public SetOptionDFunction(String name)
        {
            super(name);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();

            FindRequest resultParam = FindRequest.create();
            resultParam.optionD = MessageFormat.toInt(args[0], at, 1, interpreter);

            return registryParam.newLocationRequest(resultParam);
        }
    }

    /**
     * Writes optionE through ScriptValues.toNonNegative, whose result is cast to int. That helper
     * takes the argument position first and the value last, the reverse of the MessageFormat
     * converters.
     */
    public static final class FindWithOptionsFunction extends SetOptionAFunction
    {
        public FindWithOptionsFunction(String name)
        {
            super(name);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();

            FindRequest resultParam = FindRequest.create();
            // The cast to int drops any fractional part of the converted value, so 2.9 becomes 2.
            resultParam.optionE = (int) ScriptValues.toNonNegative(1, interpreter, at, args[0]);

            return registryParam.newLocationRequest(resultParam);
        }
    }

    /**
     * Script constructor for find options; also registers the standalone setter functions through
     * initFunctions.
     */
    public static final class FindOptionsFactory extends BaseFunction
    {

        public FindOptionsFactory(String name, StringLookup strings)
        {
            super(name, strings);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {

            // Starting from create() means any option the caller does not supply keeps its
            // default.
            FindRequest defaults = FindRequest.create();
            if (args.length > 0) {
                Object arg = args[0];
                // Passing an existing holder copies all five option fields into this separate
                // request. Setting an option on either holder later does not change the other
                // one's request.
                if (arg instanceof FindOptionsHolder) {
                    FindRequest other = ((FindOptionsHolder) arg).options;
                    defaults.optionA = other.optionA;
                    defaults.optionB = other.optionB;
                    defaults.optionC = other.optionC;
                    defaults.optionD = other.optionD;
                    defaults.optionE = other.optionE;

                } else {

                    // Otherwise the arguments are positional, A through E. For example, (5, 2.5)
                    // sets optionA to 5 and optionB to 2.5 and leaves C, D and E at their
                    // defaults. Each converter receives the one-based position of its argument.
                    defaults.optionA = MessageFormat.toInt(arg, at, 1, interpreter);
                    if (args.length > 1) {
                        defaults.optionB = MessageFormat.toPositiveNumber(args[1], at, 2, interpreter);
                    }
                    if (args.length > 2) {
                        defaults.optionC = MessageFormat.toInt(args[2], at, 3, interpreter);
                    }
                    if (args.length > 3) {
                        defaults.optionD = MessageFormat.toInt(args[3], at, 4, interpreter);
                    }
                    if (args.length > 4) {
                        defaults.optionE = MessageFormat.toInt(args[4], at, 5, interpreter);
                    }
                }
            }

            // With no arguments at all, the registry receives a request holding only create()
            // defaults.
            return ((AppRegistry) interpreter.getRegistry()).newLocationRequest(defaults);
        }

        /**
         * Replaces any existing function table with a new map of the five standalone setters. Each
         * setter is registered under, and constructed with, the same looked-up name; the exec and
         * args parameters are not read.
         */
        public final void initFunctions(Interpreter exec, List args)
        {
            this.functions = new HashMap();
            this.functions.put(this.strings.lookup(37), new SetOptionAFunction(this.strings.lookup(37)));
            this.functions.put(this.strings.lookup(317), new SetOptionBFunction(this.strings.lookup(317)));
            this.functions.put(this.strings.lookup(39), new SetOptionCFunction(this.strings.lookup(39)));
            this.functions.put(this.strings.lookup(40), new SetOptionDFunction(this.strings.lookup(40)));
            this.functions.put(this.strings.lookup(41), new FindWithOptionsFunction(this.strings.lookup(41)));
        }
    }

    /**
     * Base for setters tied to a single holder; owner is the holder whose options are changed, and
     * it is fixed when the function is bound.
     */
    public static abstract class OptionFunctionBase extends NamedBase
    {
        public final FindOptionsHolder owner;

        public OptionFunctionBase(String name, FindOptionsHolder owner)
        {
            super(name);
            this.owner = owner;

        }
    }

    /**
     * Sets optionE on the bound holder's own request, changing it in place rather than creating a
     * new request.
     */
    public final static class SetOptionEFunction extends OptionFunctionBase
    {

        public SetOptionEFunction(String name, FindOptionsHolder owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            // Uses the same non-negative conversion and int cast as the standalone optionE
            // function.
            this.owner.options.optionE = (int) ScriptValues.toNonNegative(1, interpreter, at, args[0]);
            // Returning the owner lets scripts chain setters on the same holder.
            return this.owner;
        }

        /**
         * Binding makes a copy tied to the given frame. The frame must be a FindOptionsHolder, or
         * the cast throws ClassCastException.
         */
        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetOptionEFunction(this.name, (FindOptionsHolder) frame);
        }
    }

    /**
     * Bound setter for optionD; it changes the owner's request in place and returns the owner for
     * chaining.
     */
    public final static class SetOptionDValueFunction extends OptionFunctionBase
    {

        public SetOptionDValueFunction(String name, FindOptionsHolder owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            this.owner.options.optionD = MessageFormat.toInt(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetOptionDValueFunction(this.name, (FindOptionsHolder) frame);
        }
    }

    /**
     * Bound setter for optionC; it changes the owner's request in place and returns the owner for
     * chaining.
     */
    public final static class SetOptionCValueFunction extends OptionFunctionBase
    {

        public SetOptionCValueFunction(String name, FindOptionsHolder owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            this.owner.options.optionC = MessageFormat.toInt(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetOptionCValueFunction(this.name, (FindOptionsHolder) frame);
        }
    }

    /**
     * Bound setter for optionB, converted with toPositiveNumber, the same conversion the factory
     * and the standalone function use.
     */
    public final static class SetOptionBValueFunction extends OptionFunctionBase
    {

        public SetOptionBValueFunction(String name, FindOptionsHolder owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            this.owner.options.optionB = MessageFormat.toPositiveNumber(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetOptionBValueFunction(this.name, (FindOptionsHolder) frame);
        }
    }

    /**
     * Bound setter for optionA; it changes the owner's request in place and returns the owner for
     * chaining.
     */
    public final static class SetOptionAValueFunction extends OptionFunctionBase
    {

        public SetOptionAValueFunction(String name, FindOptionsHolder owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            this.owner.options.optionA = MessageFormat.toInt(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetOptionAValueFunction(this.name, (FindOptionsHolder) frame);
        }
    }
}
