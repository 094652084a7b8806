/*
 * Builds a script-side query object that collects view elements and three optional clause strings,
 * then turns them into a ScriptRunner. QueryScript creates a builder wired to the current
 * AppRegistry and registers seven method objects under looked-up names. Each registered method has
 * a null owner, and bind makes a copy tied to one QueryBuilder, so only bound copies can act on
 * state. AddViewFunction opens a group and makes it current, AddKeyedViewFunction adds titled
 * elements to that group or to the top level, and ClearViewFunction returns to the top level. The
 * Set functions store the clause text, and most methods return the builder so that calls can be
 * chained.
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
import formelement.BaseElement;
import java.util.ArrayList;
import java.util.HashMap;

public final class QueryBuilder extends ScriptElement
{
    /**
     * Holds the top-level entries: every group opened by AddViewFunction, plus keyed elements
     * added while no group is current. The raw list is cast to Element when the query is built.
     */
    public final ArrayList views;

    /**
     * Set to the group that keyed elements go into; null means they go straight into views.
     */
    public ElementGroup  currentView;
    /**
     * Copied into ScriptRunner.source when the query is built; null when unset or cleared.
     */
    public String   selectColumn;
    /**
     * Copied into ScriptRunner.pattern when the query is built; null when unset or cleared.
     */
    public String    whereClause;
    /**
     * Copied into ScriptRunner.label when the query is built; null when unset or cleared.
     */
    public String    orderClause;

    /**
     * Base class for the builder's methods; the owner is fixed at construction, either null for
     * the registered template or a builder when bound.
     */
    public static abstract class BuilderFunction extends NativeSymbol
    {
        public final QueryBuilder owner;

        public BuilderFunction(String name, QueryBuilder owner)
        {
            super(name);
            this.owner = owner;
        }
    }

    public QueryBuilder()
    {
        // A new builder starts with no views, no current group and null clauses.
        views = new ArrayList();
    }

    public static final class QueryScript extends NamedFunctionBase
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // Each call produces a fresh builder sharing the registry's session and defaults, with
            // the same setup as NewQueryFunction in StorageFunctions.
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            QueryBuilder builder = new QueryBuilder();
            builder.session = session;
            builder.defaults = session.defaults;
            builder.handler = session.getHandler(QueryBuilder.QueryScript.class);

            return builder;
        }

        public final void registerFunctions()
        {
            // The method table is rebuilt on every call, and every entry is an unbound template
            // whose bind supplies the builder.
            methods = new HashMap();
            methods.put(names.lookup(54), new AddKeyedViewFunction(names.lookup(54), null));
            methods.put(names.lookup(323), new AddViewFunction(names.lookup(323), null));
            methods.put(names.lookup(324), new ClearViewFunction(names.lookup(324), null));
            methods.put(names.lookup(205), new BuildQueryFunction(names.lookup(205), null));
            methods.put(names.lookup(325), new SetSelectFunction(names.lookup(325), null));
            methods.put(names.lookup(326), new SetWhereFunction(names.lookup(326), null));
            methods.put(names.lookup(327), new SetOrderFunction(names.lookup(327), null));
        }

        public QueryScript(String name, StringLookup names)
        {
            super(name, names);
        }
    }

    public static final class AddKeyedViewFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // At least two arguments are required, a String title and an Element. Anything else
            // reports the IllegalArgument text and returns null.
            if (arguments.length > 1 && arguments[0] instanceof String
            && arguments[1] instanceof Element)
            {
                String title = (String) arguments[0];
                Element view  = (Element) arguments[1];

                ElementGroup currentView = owner.currentView;
                // Without a current group, the element joins the top-level list. Otherwise it goes
                // into that group's children, not into views.
                if (currentView == null)
                {
                    // The title is written onto the element itself in either branch, so a later
                    // add of the same element overwrites it.
                    view.title = title;
                    owner.views.add(view);
                }
                else
                {
                    view.title = title;
                    currentView.children.add(view);
                }

                return owner;
            }

            interpreter.errors.errorText(
                thisToken, "IllegalArgument: a Key and View is expected"
            );
            return null;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new AddKeyedViewFunction(name, (QueryBuilder) owner);
        }

        public AddKeyedViewFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class AddViewFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            ArrayList views = owner.views;
            AppRegistry session = (AppRegistry) owner.session;

            // The new group shares the builder's session and uses the session timer as its graph.
            ElementGroup newView = new ElementGroup();
            newView.session = session;
            newView.graph = session.timer;

            // The group becomes current, so later keyed elements go into it until ClearView or
            // another AddView is called. It is added to views at once, so it is built even if it
            // stays empty.
            owner.currentView = newView;
            views.add(newView);
            return owner;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new AddViewFunction(name, (QueryBuilder) owner);
        }

        public AddViewFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class ClearViewFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // Groups already added remain in views; only where later keyed elements go changes.
            owner.currentView = null;
            return owner;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new ClearViewFunction(name, (QueryBuilder) owner);
        }

        public ClearViewFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class BuildQueryFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            AppRegistry session = (AppRegistry) owner.session;
            // Each call creates a new runner without resetting the builder, so two calls produce
            // runners from the same views and clauses.
            ScriptRunner script = new ScriptRunner();
            script.session = session;
            script.sink = session.storage;
            script.defaults = session.defaults;
            script.handler = session.getHandler(ScriptRunner.StopFunction.class);

            // Each top-level entry is built into a BaseElement, and null results are skipped. For
            // example, three views where one builds to null leave two pending entries.
            for (Element element : (ArrayList<Element>) owner.views)
            {
                BaseElement view = element.buildFeature();
                if (view != null)
                {
                    script.pending.add(view);
                }
            }

            String select = owner.selectColumn;
            String where  = owner.whereClause;
            String order  = owner.orderClause;

            // The clause strings are copied as they are, including nulls.
            script.source = select;
            script.pattern = where;
            script.label = order;
            return script;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new BuildQueryFunction(name, (QueryBuilder) owner);
        }

        public BuildQueryFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class SetSelectFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // With no arguments, throwFirstIndex reports the error and null is returned. A null
            // first argument clears the clause, and any other value is converted by toStringValue
            // with position 1. Extra arguments are ignored.
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            QueryBuilder owner = this.owner;
            Object value = arguments[0];

            if (value == null)
            {
                owner.selectColumn = null;
            }
            else
            {
                owner.selectColumn = MessageFormat.toStringValue(
                    value, thisToken, 1, interpreter
                );
            }

            return owner;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new SetSelectFunction(name, (QueryBuilder) owner);
        }

        public SetSelectFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class SetWhereFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // Follows the same argument rules as SetSelectFunction, applied to the where clause.
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            QueryBuilder owner = this.owner;
            Object value = arguments[0];

            if (value == null)
            {
                owner.whereClause = null;
            }
            else
            {
                owner.whereClause = MessageFormat.toStringValue(
                    value, thisToken, 1, interpreter
                );
            }

            return owner;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new SetWhereFunction(name, (QueryBuilder) owner);
        }

        public SetWhereFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }

    public static final class SetOrderFunction extends BuilderFunction
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // Follows the same argument rules as SetSelectFunction, applied to the order clause.
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            QueryBuilder owner = this.owner;
            Object value = arguments[0];

            if (value == null)
            {
                owner.orderClause = null;
            }
            else
            {
                owner.orderClause = MessageFormat.toStringValue(
                    value, thisToken, 1, interpreter
                );
            }

            return owner;
        }

        @Override
        public Bindable bind(Frame owner)
        {
            return new SetOrderFunction(name, (QueryBuilder) owner);
        }

        public SetOrderFunction(String name, QueryBuilder owner)
        {
            super(name, owner);
        }
    }
}
