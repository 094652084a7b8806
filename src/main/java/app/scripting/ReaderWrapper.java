/*
 * Wraps one of two source objects, a ConfigLoader or a ScriptGenerator.ExpressionContext, and
 * supplies script functions that read values from whichever one the wrapper holds.
 * CreateReaderWrapperFunction builds the wrapper and attaches session state taken from the
 * interpreter's context. Each value function is tied to one wrapper through bind, and its call
 * reads that wrapper's fields, returning null when the source it needs is absent. The eight loader
 * values match those ReaderInfoFunction in PageScriptFunctions returns for the keys "a" to "h".
 */
package app.scripting;

import app.codegen.ScriptGenerator;
import app.model8.AccountRecord;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.query.builder.ConfigLoader;
import app.registry.BaseRegistry;
import app.registry.SecondaryRegistry;
import app.strings.StringLookup;

public final class ReaderWrapper extends ScriptElement {
	public final ConfigLoader reader;
	public final ScriptGenerator.ExpressionContext sourceValue;
	/**
	 * Each field is set only when the source is an instance of its type and is otherwise null, so
	 * a null source or one of another type leaves both fields null.
	 */
	public ReaderWrapper(Object source) {
		this.reader = source instanceof ConfigLoader ? (ConfigLoader) source : null;
		this.sourceValue = source instanceof ScriptGenerator.ExpressionContext ? (ScriptGenerator.ExpressionContext) source : null;
	}

	/**
	 * Returns the whole part of args[0] as text, or null without reading any argument when the
	 * wrapper has no expression context; a first argument that is not a Double raises
	 * ClassCastException.
	 */
	public static final class FormatIntFunction extends ValueWrapper<ReaderWrapper> {
		public FormatIntFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			if(wrapper.sourceValue == null) return null;
			ScriptGenerator.ExpressionContext context = wrapper.sourceValue;
			StringBuilder builder = new StringBuilder();
			// Double.intValue truncates toward zero, so 3.9 gives "3" and -2.7 gives "-2"; values
			// outside int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
			builder.append(String.valueOf(((Double)args[0]).intValue()));
			return builder.toString();
		}
		/**
		 * Returns a new instance whose value is the given frame, so later calls read that frame's
		 * wrapper; the cast throws ClassCastException when the frame is not a ReaderWrapper.
		 */
		@Override
		public final Bindable bind(Frame frame) {
			return new FormatIntFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderDoubleFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderDoubleFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			// Boxes the loops count as a Double, so the script receives a number even when the
			// context holds an integer type.
			return wrapper.sourceValue != null? Double.valueOf(wrapper.sourceValue.loops) : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderDoubleFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderTitleFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderTitleFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			ConfigLoader loader = wrapper.reader;
			if(loader == null) return null;

			// Joins the icon name and header id with a dot, so name "x" and id 2 give "x.2";
			// StringBuilder appends a null part as the text "null".
			StringBuilder builder = new StringBuilder();
			builder.append(loader.iconState.name);
			builder.append(".");
			builder.append(loader.headerState.id);
			return builder.toString();
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderTitleFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderSecondaryFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderSecondaryFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			ConfigLoader loader = wrapper.reader;
			// Reads the clock value at each call, so the result can change between calls on the
			// same wrapper.
			return loader != null ? loader.executor.clock.getValue() : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderSecondaryFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderChapterFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderChapterFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			ConfigLoader loader = wrapper.reader;
			if(loader == null) return null;

			// Both steps can come up empty: the wrapper may lack a loader, and the auth state may
			// lack an account, and either case yields null.
			AccountRecord account = loader.settings.getAuthState().headerSpec;
			return account != null ? account.getId() : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderChapterFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderPageCountFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderPageCountFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			return wrapper.reader != null ? wrapper.reader.iconState.pageCount : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderPageCountFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderMaxFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderMaxFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			ConfigLoader loader = wrapper.reader;
			return loader != null ? loader.iconState.max : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderMaxFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderSourceFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderSourceFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			ConfigLoader loader = wrapper.reader;
			return loader != null ? loader.executor.dispatcher.getValue() : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderSourceFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderSourceIdFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderSourceIdFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			return wrapper.reader != null ? wrapper.reader.settings : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderSourceIdFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderPathFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderPathFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			return wrapper.reader != null? wrapper.reader.backend : null;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderPathFunction(this.name, (ReaderWrapper)frame);
		}
	}

	public static final class ReaderTypeFunction extends ValueWrapper<ReaderWrapper> {
		public ReaderTypeFunction(String name, Object value) {
			super(name, value);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			ReaderWrapper wrapper = (ReaderWrapper)this.value;
			// The loader is checked first, giving 1.0 for a loader, 0.0 for an expression context
			// only, and -1.0 when the wrapper holds neither.
			double type;
			if (wrapper.reader != null) {
				type = 1.0D;
			} else {
				type = wrapper.sourceValue != null ? 0.0D : -1.0D;
			}
			return type;
		}
		@Override
		public final Bindable bind(Frame frame) {
			return new ReaderTypeFunction(this.name, (ReaderWrapper) frame);
		}
	}

	public static final class CreateReaderWrapperFunction extends NamedFunctionBase {
		public CreateReaderWrapperFunction(String name, StringLookup lookup) {
			super(name, lookup);
		}

		@Override
		public final Object call(Interpreter interpreter, Object[] args, Token token) {
			// The interpreter context must be a SecondaryRegistry, or the cast throws
			// ClassCastException.
			BaseRegistry session = (SecondaryRegistry) interpreter.getContext();
			// With no arguments the source is null, so both fields stay null and
			// ReaderTypeFunction reports -1.
			ReaderWrapper wrapper = new ReaderWrapper(args.length > 0 ? args[0] : null);
			wrapper.session = session;
			wrapper.defaults = session.defaults;
			// The handler is looked up with this function's class as the key.
			wrapper.handler = session.getHandler(CreateReaderWrapperFunction.class);
			return wrapper;
		}
	}
}
