/*
 * Builds a session request of kind 7 that turns into a recorder form element. Its nested factory
 * creates a fresh request on each script call, links it to the registry's session, graph, defaults
 * and registered factory, and fills name and value from the first two arguments.
 */
package app.scripting;

import app.model7.WidgetType;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import formelement.BaseElement;
import formelement.RecorderElement;

public final class QueryFunction extends SessionRequest {

    @Override
    public int kind() {
        return 7;
    }

    @Override
    public BaseElement buildFeature() {
        // The widget type passed here is 7, the same code kind() returns, and the element is cast
        // to RecorderElement. The request's name becomes the element's name and its value becomes
        // the element's label.
        RecorderElement element = (RecorderElement) requireGraph().createView(WidgetType.fromVal(7), title, label);
        element.setName(name);
        element.setLabel(value);
        return element;
    }

    public static final class QueryFunctionFactory extends SessionFactoryFunction {

        @Override
        public Object call(Interpreter interpreter, Object[] args, Token callsite) {
            AppRegistry registry = (AppRegistry)interpreter.getRegistry();
            registry.getClass();
            var query = new QueryFunction();
            query.session = registry;
            query.graph = registry.timer;
            query.defaults = registry.defaults;
            // The handler is the factory registered in the registry, which need not be this
            // instance.
            query.handler = (QueryFunctionFactory)registry.getHandler(QueryFunctionFactory.class);

            // Missing arguments leave name and value unset; positions 1 and 2 are used for error
            // reports.
            if (args.length > 0) {
                query.name = MessageFormat.toStringValue(args[0], callsite, 1, interpreter);
            }

            if (args.length > 1) {
                query.value = MessageFormat.toStringValue(args[1], callsite, 2, interpreter);
            }

            return query;
        }

        public QueryFunctionFactory(String name, StringLookup pool) {
            super(name, pool);
        }
    }
}
