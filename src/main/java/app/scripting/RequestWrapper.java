/*
 * Builds call requests from StrokeOptions values through script functions written in two styles.
 * Functions in the SetNameFunction family each create a fresh options object, set a single field,
 * and pass it to newCallRequest on the AppRegistry taken from the interpreter's context.
 * RequestFunction does the same from up to four positional arguments, or by copying the options of
 * another wrapper. Functions in the RequestSetterBase family instead write one field into the
 * options of a bound RequestWrapper and return that wrapper, so setter calls can be chained.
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
import imagefilter2.StrokeOptions;

import java.util.HashMap;
import java.util.List;

public final class RequestWrapper extends ScriptElement {
	/**
	 * The setter functions write directly into this object, so every change made through a bound
	 * setter is seen by anything that holds the same wrapper.
	 */
	public final StrokeOptions options;

	public RequestWrapper(StrokeOptions options) {
		this.options = options;
	}
	/**
	 * Depth goes through ScriptValues.toNonNegative, whereas the name, body and description
	 * setters convert their argument with MessageFormat.toInt.
	 */
	public static final class SetDepthFunction extends SetNameFunction {
		public SetDepthFunction(String name) {
			super(name);
		}
		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// An empty argument list is reported through throwFirstIndex; the following throw null
			// ends the path for the compiler and would raise a NullPointerException if that call
			// ever returned.
			if(args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}
			AppRegistry registry = (AppRegistry)interpreter.getContext();
			StrokeOptions depth = StrokeOptions.create();
			depth.depth = (int)ScriptValues.toNonNegative(1, interpreter, token, args[0]);
			return registry.newCallRequest(depth);
		}
	}
	public static final class SetDescriptionFunction extends SetNameFunction {
		public SetDescriptionFunction(String name) {
			super(name);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if(args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}
			AppRegistry registry = (AppRegistry)interpreter.getContext();
			StrokeOptions depth = StrokeOptions.create();
			depth.description = MessageFormat.toInt(args[0], token, 1, interpreter);
			return registry.newCallRequest(depth);
		}
	}
	public static final class SetBodyFunction extends SetNameFunction {
		public SetBodyFunction(String name) {
			super(name);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if(args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}
			AppRegistry registry = (AppRegistry)interpreter.getContext();
			StrokeOptions depth = StrokeOptions.create();
			depth.body = MessageFormat.toInt(args[0], token, 1, interpreter);
			return registry.newCallRequest(depth);
		}
	}
	/**
	 * Its call sets the name field. Each subclass overrides call in full and repeats the same
	 * steps for a different field, so changing this method does not change the subclasses.
	 */
	public static class SetNameFunction extends GestureCommand {
		public SetNameFunction(String name) {
			super(name);
		}

		@Override
		public Object call(Interpreter interpreter, Object[] args, Token token) {
			if(args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}
			AppRegistry registry = (AppRegistry)interpreter.getContext();
			StrokeOptions depth = StrokeOptions.create();
			depth.name = MessageFormat.toInt(args[0], token, 1, interpreter);
			return registry.newCallRequest(depth);
		}
	}

	/**
	 * Writes into the bound wrapper's shared options and returns that same wrapper, so calling a
	 * second setter on the result modifies the same options again.
	 */
	public static final class SetDepthValueFunction extends RequestSetterBase {
		public SetDepthValueFunction(String name, RequestWrapper owner) {
			super(name, owner);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}

			RequestWrapper wrapper = this.owner;
			wrapper.options.depth = (int)ScriptValues.toNonNegative(1, interpreter, token, args[0]);
			return wrapper;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new SetDepthValueFunction(this.name, (RequestWrapper)frame);
		}
	}

	/**
	 * The field names do not match the function names: SetTargetFunction writes description,
	 * SetOwnerFunction writes body, and SetLabelFunction writes name.
	 */
	public static final class SetTargetFunction extends RequestSetterBase {
		public SetTargetFunction(String name, RequestWrapper owner) {
			super(name, owner);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}

			RequestWrapper wrapper = this.owner;
			wrapper.options.description = MessageFormat.toInt(args[0], token, 1, interpreter);
			return wrapper;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new SetTargetFunction(this.name, (RequestWrapper)frame);
		}
	}

	public static final class SetOwnerFunction extends RequestSetterBase {
		public SetOwnerFunction(String name, RequestWrapper owner) {
			super(name, owner);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}

			RequestWrapper wrapper = this.owner;
			wrapper.options.body = MessageFormat.toInt(args[0], token, 1, interpreter);
			return wrapper;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new SetOwnerFunction(this.name, (RequestWrapper)frame);
		}
	}

	public static final class SetLabelFunction extends RequestSetterBase {
		public SetLabelFunction(String name, RequestWrapper owner) {
			super(name, owner);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			if (args.length == 0) {
				ScriptValues.throwFirstIndex(interpreter, token);
				throw null;
			}

			RequestWrapper wrapper = this.owner;
			wrapper.options.name = MessageFormat.toInt(args[0], token, 1, interpreter);
			return wrapper;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new SetLabelFunction(this.name, (RequestWrapper)frame);
		}
	}

	/**
	 * Keeps the wrapper that a setter modifies; bind in each subclass creates a new setter bound
	 * to the frame it is given.
	 */
	public static abstract class RequestSetterBase extends BaseFunction {
		public final RequestWrapper owner;
		public RequestSetterBase(String name, RequestWrapper owner) {
			super(name);
			this.owner = owner;
		}
	}

	public static final class RequestFunction extends NamedFunctionBase {
		public RequestFunction(String name, StringLookup lookup) {
			super(name, lookup);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			StrokeOptions options = StrokeOptions.create();
			// A RequestWrapper argument copies all of its options; any other first argument begins
			// the positional form, so three arguments fill name, body and description and leave
			// depth as create() set it.
			if (args.length > 0) {
				if (args[0] instanceof RequestWrapper) {
					options.copyFrom(((RequestWrapper) args[0]).options);
				} else {
					options.name = MessageFormat.toInt(args[0], token, 1, interpreter);
					if(args.length > 1)
						options.body = MessageFormat.toInt(args[1], token, 2, interpreter);
					if(args.length > 2)
						options.description = MessageFormat.toInt(args[2], token, 3, interpreter);
					// Here depth goes through MessageFormat.toInt at position 4, not through
					// toNonNegative as in the depth setters.
					if(args.length > 3)
						options.depth = MessageFormat.toInt(args[3], token, 4, interpreter);
				}
			}
			// The interpreter context must be an AppRegistry, or the cast throws
			// ClassCastException.
			return ((AppRegistry)interpreter.getContext()).newCallRequest(options);
		}
		/**
		 * Each call replaces the functions map with a new HashMap holding the four free setters
		 * keyed by their looked-up names, which drops any entries the map held before.
		 */
		public final void registerMethods(Interpreter interpreter, List list) {
			HashMap<Object, Object> map = new HashMap<>();
			final StringLookup names = this.names;

			this.functions = map;
			this.functions.put(names.lookup(0x25), new SetNameFunction(names.lookup(0x25)));
			this.functions.put(names.lookup(0x27), new SetBodyFunction(names.lookup(0x27)));
			this.functions.put(names.lookup(0x28), new SetDescriptionFunction(names.lookup(0x28)));
			this.functions.put(names.lookup(0x29), new SetDepthFunction(names.lookup(0x29)));
		}
	}
}
