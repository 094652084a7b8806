/*
 * Collects a list of option strings plus a selection value and a display flag, then turns them
 * into a radio group form element. The factory fills the initial targets and selection from its
 * arguments and copies session, graph, defaults and handler from the registry. The registered
 * setter functions are placeholders with a null owner; bind makes copies tied to a particular
 * MultiFindOptions. Those copies change its fields and return it, so calls can be chained before
 * buildFeature reads the final state.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.model7.WidgetType;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import formelement.BaseElement;
import formelement.RadioGroupElement;

import java.util.ArrayList;

public final class MultiFindOptions extends Script {

    /**
     * Option strings in the order they were added. Duplicates are kept, because every add is
     * unconditional.
     */
    public final ArrayList targets = new ArrayList();
    /**
     * Passed to setSelected when the element is built. It is set by the factory's second argument
     * or by SetLimitFunction.
     */
    public int limit;
    /**
     * Passed to setShowAsDropdown when the element is built; it stays false unless SetFlagFunction
     * sets it.
     */
    public boolean flag;

    @Override
    public final BaseElement buildFeature()
    {
        // The created view is cast to RadioGroupElement, so the widget type requested here has to
        // produce that class, or the cast throws.
        RadioGroupElement formElement = (RadioGroupElement) this.requireGraph().createView(WidgetType.fromVal(5), this.title, this.label);
        // Copies the collected targets into the element's own option list; later script changes to
        // targets do not reach an element that is already built.
        formElement.getOptions().addAll(this.targets);
        formElement.setSelected(this.limit);
        formElement.setShowAsDropdown(this.flag);

        return formElement;
    }

    /**
     * Appends one string, or every element of an array-like argument, to the bound owner's
     * targets.
     */
    public static final class AddTargetFunction extends MultiFindFunctionBase
    {
        public AddTargetFunction(String name, MultiFindOptions resultParam)
        {
            super(name, resultParam);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }

            Object arg = args[0];
            // A plain string is added as is. Anything else is converted to an array, and each
            // element is converted to a string. For example, ["a", "b"] adds "a" and then "b".
            if (arg instanceof String) {
                this.owner.targets.add(args[0]);
            } else {
                Object[] arr = MessageFormat.toArray(interpreter, at, arg);
                for (int i = 0; i < arr.length; i++) {
                    // The loop index i is passed as the position to the string converter for each
                    // element.
                    String str = MessageFormat.toStringValue(arr[i], at, i, interpreter);
                    this.owner.targets.add(str);
                }
            }

            return this.owner;
        }

        @Override
        public final Bindable bind(Frame m)
        {
            return new AddTargetFunction(this.name, (MultiFindOptions) m);
        }
    }

    public static final class SetLimitFunction extends MultiFindFunctionBase
    {

        public SetLimitFunction(String name, MultiFindOptions owner)
        {
            super(name, owner);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            // Stores the first argument, converted with toInt, as the owner's limit, then returns
            // the owner for chaining.
            this.owner.limit = MessageFormat.toInt(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetLimitFunction(this.name, (MultiFindOptions) frame);
        }
    }

    public static final class SetFlagFunction extends MultiFindFunctionBase
    {

        public SetFlagFunction(String name, MultiFindOptions target)
        {
            super(name, target);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            if (args.length == 0) {
                ScriptValues.throwFirstIndex(interpreter, at);
            }
            // Stores the first argument, converted with toBool, as the owner's flag, then returns
            // the owner for chaining.
            this.owner.flag = MessageFormat.toBool(args[0], at, 1, interpreter);
            return this.owner;
        }

        @Override
        public final Bindable bind(Frame frame)
        {
            return new SetFlagFunction(this.name, (MultiFindOptions) frame);
        }
    }

    /**
     * Base for setters tied to a single MultiFindOptions; owner is null in the registered
     * placeholders until bind supplies a frame.
     */
    public static abstract class MultiFindFunctionBase extends NamedBase
    {
        public final MultiFindOptions owner;

        public MultiFindFunctionBase(String name, MultiFindOptions resultParam)
        {
            super(name);
            this.owner = resultParam;
        }
    }

    /**
     * Script constructor: creates a MultiFindOptions wired to the current registry and fills it
     * from optional arguments.
     */
    public static final class MultiFindFactory extends OcrPage
    {
        public MultiFindFactory(String name, StringLookup strings)
        {
            super(name, strings);
        }

        @Override
        public final Object call(Interpreter interpreter, Object[] args, Token at)
        {
            AppRegistry registryParam = (AppRegistry) interpreter.getRegistry();
            MultiFindOptions resultParam = new MultiFindOptions();

            // These fields come from the registry before any argument is read, so a failing
            // argument conversion aborts the call only after wiring.
            resultParam.session = registryParam;
            resultParam.graph = registryParam.timer;
            resultParam.defaults = registryParam.defaults;
            resultParam.handler = registryParam.getHandler(MultiFindFactory.class);

            // The first argument follows the same rule as AddTargetFunction: either one string, or
            // an array whose elements are converted to strings.
            if (args.length > 0) {
                Object arg = args[0];
                if (arg instanceof String) {
                    resultParam.targets.add((String) arg);
                } else {
                    Object[] arr = MessageFormat.toArray(interpreter, at, arg);
                    for (int i = 0; i < arr.length; i++) {
                        String str = MessageFormat.toStringValue(arr[i], at, i, interpreter);
                        resultParam.targets.add(str);
                    }
                }
            }
            if (args.length > 1) {
                // The second argument must convert to a non-negative value; it becomes the initial
                // limit, with any fraction dropped by the int cast.
                resultParam.limit = (int) ScriptValues.toNonNegative(2, interpreter, at, args[1]);
            }

            return resultParam;
        }

        /**
         * Calls super first so the base registrations exist, then adds three unbound setters.
         * Their null owner means they must be bound to an instance before they are called.
         */
        @Override
        public final void registerFunctions()
        {
            super.registerFunctions();

            this.functions.put(this.strings.lookup(244), new AddTargetFunction(this.strings.lookup(244), null));
            this.functions.put(this.strings.lookup(245), new SetLimitFunction(this.strings.lookup(245), null));
            this.functions.put(this.strings.lookup(246), new SetFlagFunction(this.strings.lookup(246), null));
        }
    }
}
