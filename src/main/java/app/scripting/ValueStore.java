/*
 * Keeps named numeric counters in an ArrayMap keyed by string. CreateStoreFn makes an empty store
 * tied to the registry, and the functions bound to that store read, raise by one, lower by one, or
 * clear its counters. An entry is created at 0.0 the first time any key is touched, so reading an
 * unknown key also adds it.
 */
package app.scripting;

import android.util.ArrayMap;

import params.ValueEntry;
import app.registry.AppRegistry;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;

public final class ValueStore extends ScriptElement {

	/**
	 * Holds one ValueEntry per key; entryFor is the only place entries are added.
	 */
	public final ArrayMap<String,ValueEntry> entries = new ArrayMap<>();


	/**
	 * Returns the existing entry, or creates, stores and returns one at 0.0. For example, on an
	 * empty store entryFor("k") leaves a single entry "k" at 0.0.
	 */
	public final ValueEntry entryFor(String ref) {
		ValueEntry entry = entries.get(ref);
		if (entry==null) {
			entry = new ValueEntry();
			entry.amount = 0.0;
			entries.put(ref,entry);
		}
		return entry;
	}
	

	public static final class ClearValuesFn extends ValueWrapper<ValueStore> {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			// Removes every entry. Later reads start again at 0.0, because entryFor recreates each
			// entry.
			value.entries.clear();
			return null;
		}
		@Override
		public final Bindable bind(Frame f) {
			final ValueStore newBinds = (ValueStore)f;
			return new ClearValuesFn(name, newBinds);
		}
		public ClearValuesFn(String name, Object store) { super(name, store); }
	}


	public static final class GetValueFn extends ValueWrapper<ValueStore> {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			// The key is cast from the first argument with no count or type check before use.
			final String refId = (String)a[0];
			final ValueEntry entry = value.entryFor(refId);
			// An unseen key returns 0.0 and stays in the map afterwards.
			return entry.amount;
		}
		@Override
		public final Bindable bind(Frame f) {
			final ValueStore newBinds = (ValueStore)f;
			return new GetValueFn(name, newBinds);
		}
		public GetValueFn(String name, Object store) { super(name, store); }
	}

	public static final class DecrementFn extends ValueWrapper<ValueStore> {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			final String refId = (String)a[0];
			final ValueEntry entry = value.entryFor(refId);
			// On a new key this gives -1.0; a later IncrementFn on the same key brings it back to
			// 0.0.
			entry.amount -= 1.0;
			return null;
		}
		@Override
		public final Bindable bind(Frame f) {
			final ValueStore newBinds = (ValueStore)f;
			return new DecrementFn(name, newBinds);
		}
		public DecrementFn(String name, Object store) { super(name, store); }
	}


	public static final class IncrementFn extends ValueWrapper<ValueStore> {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			final String refId = (String)a[0];
			final ValueEntry entry = value.entryFor(refId);
			// Like DecrementFn, it creates the entry if needed, changes it in place and returns
			// null.
			entry.amount += 1.0;
			return null;
		}
		@Override
		public final Bindable bind(Frame f) {
			final ValueStore newBinds = (ValueStore)f;
			return new IncrementFn(name, newBinds);
		}
		public IncrementFn(String name, Object store) { super(name, store); }
	}

	public static final class CreateStoreFn extends NamedFunctionBase {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			final AppRegistry session = interpreter.getRegistry();
			final ValueStore store = new ValueStore();
			store.session = session;
			store.defaults = session.defaults;
			// The handler is keyed by CreateStoreFn.class; unlike LayerBuilder, no graph is
			// assigned.
			store.handler = session.getHandler(CreateStoreFn.class);
			return store;
		}

		public CreateStoreFn(String name, StringLookup names) { super(name, names); }
	}

}
