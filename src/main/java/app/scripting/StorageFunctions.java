/*
 * Gives scripts a key-value store that is loaded from and saved to a per-script metadata file
 * found by the interpreter's stats label. The constructor registers named functions, each a
 * GestureCommand that reaches the shared instance through AppRegistry.getEventHandler and reads or
 * changes store or session. Until loadState runs, store is null, so the get, set, remove and clear
 * functions return null and do nothing. loadState records the interpreter, and may reschedule a
 * DelayedRunner whose SaveCallback resumes that interpreter. save converts the store to JSON text
 * and writes it, and reset drops the session and the recorded interpreter.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.data.Job;
import app.fileutil.ResourceStorage;
import gesture.GestureCommand;
import app.parse.core.Interpreter2;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.prefs.AppPrefs;
import app.registry.AppRegistry;
import app.screen.CallbackHandler;
import app.strings.StringLookup;
import app.tracking.DelayedRunner;
import formelement.ValueMap;
import java.io.File;
import java.util.HashMap;

public final class StorageFunctions extends NamedFunctionBase
{
    public  final AppPrefs policy;
    public  final ResourceStorage fileStore;
    public  final DelayedRunner saveTimer;
    public  final CallbackHandler saveTask;

    /**
     * Holds the interpreter recorded by the last loadState, which SaveCallback resumes; reset
     * clears it.
     */
    public  Interpreter currentRequest;
    /**
     * Null before loadState; after loadState it is never null, since an empty map replaces a
     * failed or missing load.
     */
    public  ValueMap store;
    /**
     * Holds the runner stored by SetSessionFunction and run by GetSessionFunction; reset clears
     * it.
     */
    public  ScriptRunner session;

    public StorageFunctions(StringLookup names, ResourceStorage fileStore, AppPrefs policy)
    {
        super(names.lookup(318), names);
        this.fileStore = fileStore;
        this.policy = policy;

        functions = new HashMap<>();
        // This name is mapped to null here, and reset puts the null entry back.
        functions.put(names.lookup(1), null);
        functions.put(names.lookup(201), new NewQueryFunction(names.lookup(201)));
        functions.put(names.lookup(23), new GetValueFunction(names.lookup(23)));
        functions.put(names.lookup(319), new SetValueFunction(names.lookup(319)));
        functions.put(names.lookup(158), new RemoveValueFunction(names.lookup(158)));
        functions.put(names.lookup(17), new ClearStoreFunction(names.lookup(17)));
        functions.put(names.lookup(320), new SetSessionFunction(names.lookup(320)));
        functions.put(names.lookup(68), new GetSessionFunction(names.lookup(68)));
        functions.put(names.lookup(321), new SaveFunction(names.lookup(321)));
        // The callback keeps a reference to this object, so the timer acts on whatever interpreter
        // is recorded when it fires. The delay value is passed to DelayedRunner unchanged.
        saveTimer = new DelayedRunner(new SaveCallback(this), 800_000L);
        saveTask = new CallbackHandler(14, this);
    }

    public static void loadState(StorageFunctions owner, Interpreter interpreter)
    {
        // The stats label selects the metadata file; a null label skips loading and leaves an
        // empty map.
        String stateId = interpreter.stats.label;
        ValueMap state = null;

        if (stateId != null)
        {
            ResourceStorage fileStore = owner.fileStore;
            File metaFile = fileStore.getMetaFile(stateId);

            // A missing file leaves state null, and so does any read or parse exception, which the
            // empty catch swallows. Both cases fall through to a new empty map, and the next save
            // overwrites the file.
            if (metaFile.exists())
            {
                try
                {
                    String result = fileStore.fileIo.readText(metaFile.getAbsolutePath());
                    state = (ValueMap) fileStore.store.converter.fromJson(
                        result, ValueMap.class
                    );
                }
                catch (Exception e) {}
            }
        }

        owner.store = state;
        if (state == null)
        {
            owner.store = new ValueMap();
        }

        // The interpreter is recorded before the timer is rescheduled, so the callback sees the
        // current one.
        owner.currentRequest = interpreter;
        if (owner.shouldPersist())
        {
            owner.saveTimer.reschedule();
        }
    }

    private boolean shouldPersist()
    {
        // Returns false only when all four hold: name is set, terms need an update, the policy is
        // initialized, and it is not the first count. Every other combination returns true.
        if (name != null && policy.needsTermsUpdate()
        &&  policy.isInitialized() && !policy.isFirstCt())
        {
            return false;
        }
        return true;
    }

    @Override
    public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
    {
        // Invoking the storage object itself as a function reports error 5.
        interpreter.errors.error(5, thisToken);
        return null;
    }

    public final void reset()
    {
        // The store is kept, so values survive a reset until the next loadState replaces them.
        session = null;
        currentRequest = null;
        functions.put(names.lookup(1), null);
    }

    public final void save(Interpreter interpreter, Token thisToken)
    {
        // Does nothing before loadState or when the label is null. Any failure while converting or
        // writing is reported as "Error " plus the function name.
        if (store == null) return;

        try
        {
            String stateId = interpreter.stats.label;
            if (stateId == null) return;

            ResourceStorage fileStore = this.fileStore;
            File file = fileStore.getMetaFile(stateId);
            String text = fileStore.store.converter.toJson(store);
            fileStore.fileIo.writeText(file.getAbsolutePath(), text);
        }
        catch (Exception e)
        {
            interpreter.errors.errorText(thisToken, "Error " + name);
        }
    }

    public static final class SaveFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            // Goes through the registry's event handler, so the shared instance is saved rather
            // than any copy.
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            session.getEventHandler().save(interpreter, thisToken);
            return null;
        }

        public SaveFunction(String name)
        {
            super(name);
        }
    }

    public static final class SetSessionFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            // Only a ScriptRunner is accepted; any other value reports error 21 with a resource
            // message, and the session is left unchanged.
            if (!(arguments[0] instanceof ScriptRunner))
            {
                String err = ScriptValues.getResourceString(
                    2131952851, interpreter
                );
                interpreter.errors.errorCode(thisToken, 21, err);
                return null;
            }

            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();
            // Replaces any previously stored runner.
            eventHandler.session = (ScriptRunner) arguments[0];
            return null;
        }

        public SetSessionFunction(String name)
        {
            super(name);
        }
    }

    public static final class GetSessionFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();

            ScriptRunner session2 = eventHandler.session;
            // Without a stored runner, a resource message is reported; otherwise the runner is run
            // with the false flag and its result is returned.
            if (session2 == null)
            {
            String err = ScriptValues.getResourceString(
                2131952879, interpreter
            );
            interpreter.errors.errorText(thisToken, err);
            return null;
            }

            return session2.run(interpreter, thisToken, false);
        }

        public GetSessionFunction(String name)
        {
            super(name);
        }
    }

    public static final class RemoveValueFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            Object argument = arguments[0];
            // A null key is rejected, and other keys go through String.valueOf. For example, a
            // script number 3 arrives as Double 3.0 and becomes the key "3.0".
            if (argument == null)
            {
                ScriptValues.throwInvalidType(interpreter, thisToken);
                return null;
            }

            String argument2 = String.valueOf(argument);
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();

            ValueMap store = eventHandler.store;
            // Before loadState there is no store, and removal is a silent no-op.
            if (store == null)
            {
                return null;
            }

            store.remove3(argument2);
            return null;
        }

        public RemoveValueFunction(String name)
        {
            super(name);
        }
    }

    public static final class ClearStoreFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();

            ValueMap store = eventHandler.store;
            if (store == null)
            {
                return null;
            }

            store.clear3();
            return null;
        }

        public ClearStoreFunction(String name)
        {
            super(name);
        }
    }

    public static final class SetValueFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            Object argument = arguments[0];
            if (argument == null)
            {
                ScriptValues.throwInvalidType(interpreter, thisToken);
                return null;
            }

            // A missing second argument becomes null, which falls through to the error below.
            Object argument2 = arguments.length > 1
                ? arguments[1] : null;
            String key = String.valueOf(argument);
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();

            ValueMap.Value value = null;

            // A Double is stored using its text form, so 2.5 becomes "2.5". Strings and Booleans
            // map to their own kinds, and any other type, including null, leaves value null.
            if (argument2 instanceof Double)
            {
                value = ValueMap.Value.ofNumber(
                    String.valueOf(argument2)
                );
            }
            else if (argument2 instanceof String)
            {
                String kind = String.valueOf(argument2);
                value = ValueMap.Value.ofString(kind);
            }
            else if (argument2 instanceof Boolean)
            {
                value = ValueMap.Value.ofBool((Boolean) argument2);
            }

            // The value type is checked before the store, so an unsupported value reports error 21
            // even when no store is loaded.
            if (value == null)
            {
                String err = ScriptValues.getResourceString(
                    2131952861, interpreter
                );
                interpreter.errors.errorCode(thisToken, 21, err);
                return null;
            }

            ValueMap store = eventHandler.store;
            if (store == null)
            {
                return null;
            }

            store.put2(key, value);
            return null;
        }

        public SetValueFunction(String name)
        {
            super(name);
        }
    }

    public static final class GetValueFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            if (arguments.length == 0)
            {
                ScriptValues.throwFirstIndex(interpreter, thisToken);
                return null;
            }

            Object argument = arguments[0];
            if (argument == null)
            {
                ScriptValues.throwInvalidType(interpreter, thisToken);
                return null;
            }

            String argument2 = String.valueOf(argument);
            // The optional second argument is the fallback passed to getValueOr.
            Object argument3 = arguments.length > 1 ? arguments[1] : null;
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            StorageFunctions eventHandler = session.getEventHandler();

            ValueMap store = eventHandler.store;
            if (store == null)
            {
                return null;
            }

            return store.getValueOr(argument2, argument3);
        }

        public GetValueFunction(String name)
        {
            super(name);
        }
    }

    public static final class NewQueryFunction extends GestureCommand
    {
        @Override
        public Object call(Interpreter interpreter, Object[] arguments, Token thisToken)
        {
            AppRegistry session = (AppRegistry) interpreter.getRegistry();
            // Uses the same setup as QueryScript.call, producing a fresh builder for each call.
            QueryBuilder builder = new QueryBuilder();
            builder.session = session;
            builder.defaults = session.defaults;
            builder.handler = session.getHandler(QueryBuilder.QueryScript.class);
            return builder;
        }

        public NewQueryFunction(String name)
        {
            super(name);
        }
    }

    public static final class SaveCallback implements Job
    {
        public final StorageFunctions owner;

        @Override
        public void run()
        {
            // When reset has cleared the recorded interpreter, the callback does nothing.
            Interpreter2 current = owner.currentRequest;
            if (current != null)
            {
                current.resume();
            }
        }

        public SaveCallback(StorageFunctions owner)
        {
            this.owner = owner;
        }
    }
}
