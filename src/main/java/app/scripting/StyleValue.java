/*
 * Script functions that create and edit ShapeOptions values wrapped as StyleValue. The standalone
 * functions (StyleFn, SetAlphaFn and their subclasses) each build a new ShapeOptions with one
 * field set and pass it to the registry's newTokenRequest. The ChainFn subclasses, once bound to a
 * StyleValue, write one field of its shared params and return that same StyleValue, so setters can
 * be chained. CreateStyleFn builds a value from positional arguments or by copying another
 * StyleValue. Its registerAll installs the standalone functions and three numeric constants under
 * looked-up names.
 */
package app.scripting;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import app.bridge.ScriptValues;
import gesture.GestureCommand;
import imagefilter2.ShapeOptions;
import app.registry.AppRegistry;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.strings.StringLookup;

import java.util.HashMap;
import java.util.List;

/**
 * Script-side holder for one ShapeOptions. The field is final but its contents are not: the chain
 * setters below write straight into it, so every reference to this value sees their changes.
 */
public final class StyleValue extends ScriptElement {

	public final ShapeOptions params;

	public StyleValue(ShapeOptions params) { this.params = params; }

	/**
	 * call checks for an empty argument list and then hands off to applyToStyle. SetFlagFn,
	 * SetScaleFn, SetImageFn and SetOffsetFn override only applyToStyle, so they keep this check
	 * on a[0].
	 */
	public static class StyleFn extends GestureCommand {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				// reports the missing argument and throws
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			return applyToStyle(interpreter, a, info);
		}
		/**
		 * Builds a fresh ShapeOptions with only delta set; every other field keeps its ShapeOptions
		 * default. Calling this directly skips the argument-count check in call.
		 */
		public StyleValue applyToStyle(Interpreter interpreter, Object[] a, Token info) {
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			// The 1 is the argument's position, used in conversion error reports. The same holds
			// for the position numbers in the other calls in this file.
			p.scale = MessageFormat.toPositiveNumber(a[0],info,1,interpreter);
			// newTokenRequest's result is returned as the StyleValue, as the method's return type
			// requires.
			return session.newTokenRequest(p);
		}
		public StyleFn(String name) { super(name); }
	}

	/**
	 * Unlike StyleFn, the field is set inside call itself. Its subclasses SetHeightFn and
	 * SetWidthFn replace call completely and repeat the empty-argument check themselves.
	 */
	public static class SetAlphaFn extends GestureCommand {
		@Override
		public Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			// timeoutMillis is the field written here; it takes an int, where the other number
			// setters take number conversions.
			p.timeoutMillis = MessageFormat.toInt(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}
		public SetAlphaFn(String name) { super(name); }
	}

	/**
	 * owner is final, so each subclass's bind builds a new instance for the StyleValue it is
	 * given.
	 */
	public abstract static class ChainFn extends BaseFunction {
		public final StyleValue owner;
		public ChainFn(String name, StyleValue owner) {
			super(name);
			this.owner = owner;
		}
	}

	public static final class SetAlphaChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Returning owner lets calls chain: v.a(500).b(true) writes two fields of the same
			// ShapeOptions and yields v.
			owner.params.timeoutMillis = MessageFormat.toInt(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetAlphaChainFn(name, newBinds);
		}
		public SetAlphaChainFn(String name, StyleValue owner) { super(name,owner); }
	}


	/**
	 * Inherits nothing useful from SetAlphaFn's call. It overrides call whole and writes rate, not
	 * timeoutMillis.
	 */
	public static final class SetHeightFn extends SetAlphaFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			// rate goes through toPositiveNumber, the same conversion SetHeightChainFn and
			// CreateStyleFn's second argument use.
			p.rate = MessageFormat.toPositiveNumber(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}

		public SetHeightFn(String name) { super(name); }
	}

	/**
	 * Also replaces SetAlphaFn's call completely, this time to write zoom.
	 */
	public static final class SetWidthFn extends SetAlphaFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			// zoom uses toNumber, not toPositiveNumber, matching SetWidthChainFn and
			// CreateStyleFn's third argument.
			p.zoom = MessageFormat.toNumber(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}

		public SetWidthFn(String name) { super(name); }
	}

	public static final class SetFlagChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// mirror is converted with toBool, as in SetFlagFn and CreateStyleFn's eighth
			// argument.
			owner.params.mirror = MessageFormat.toBool(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetFlagChainFn(name, newBinds);
		}
		public SetFlagChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	/**
	 * Writes mirror; the check for a missing a[0] comes from the inherited StyleFn.call.
	 */
	public static final class SetFlagFn extends StyleFn {
		@Override
		public final StyleValue applyToStyle(Interpreter interpreter, Object[] a, Token info) {
			AppRegistry session = interpreter.getRegistry();
			ShapeOptions p = new ShapeOptions();
			p.mirror = MessageFormat.toBool(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}
		public SetFlagFn(String name) { super(name); }
	}

	/**
	 * Writes language, not scale; the only guard on a[0] is the inherited StyleFn.call check.
	 */
	public static final class SetScaleFn extends StyleFn {
		@Override
		public final StyleValue applyToStyle(Interpreter interpreter, Object[] a, Token info) {
			AppRegistry session = interpreter.getRegistry();
			ShapeOptions p = new ShapeOptions();
			p.language = MessageFormat.toStringValue(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}

		public SetScaleFn(String name) { super(name); }
	}


	public static final class SetDeltaChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Writes the same scale field, with the same conversion, that StyleFn.applyToStyle
			// sets on a new value.
			owner.params.scale = MessageFormat.toPositiveNumber(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetDeltaChainFn(name, newBinds);
		}
		public SetDeltaChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	public static final class SetImageChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// toFlags takes the argument position first and the value last, unlike the
			// MessageFormat helpers; getVal's result is what is stored in rotation.
			owner.params.rotation = ScriptValues.toFlags(1,interpreter,info,a[0]).getVal();
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetImageChainFn(name, newBinds);
		}
		public SetImageChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	public static final class SetOffsetChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Writes modelName, the same field SetOffsetFn sets and CreateStyleFn's sixth argument
			// fills.
			owner.params.modelName = MessageFormat.toStringValue(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetOffsetChainFn(name, newBinds);
		}
		public SetOffsetChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	public static final class SetScaleChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Writes language, the same field SetScaleFn sets and CreateStyleFn's seventh argument
			// fills.
			owner.params.language = MessageFormat.toStringValue(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetScaleChainFn(name, newBinds);
		}
		public SetScaleChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	public static final class SetWidthChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Uses the same zoom conversion as SetWidthFn.
			owner.params.zoom = MessageFormat.toNumber(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetWidthChainFn(name, newBinds);
		}
		public SetWidthChainFn(String name, StyleValue owner) { super(name,owner); }
	}

	public static final class SetHeightChainFn extends ChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Uses the same rate conversion as SetHeightFn.
			owner.params.rate = MessageFormat.toPositiveNumber(a[0],info,1,interpreter);
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final StyleValue newBinds = (StyleValue)f;
			return new SetHeightChainFn(name, newBinds);
		}
		public SetHeightChainFn(String name, StyleValue owner) { super(name,owner); }
	}



	/**
	 * Writes rotation; arguments go to toFlags in the same order as in SetImageChainFn.
	 */
	public static final class SetImageFn extends StyleFn {
		@Override
		public final StyleValue applyToStyle(Interpreter interpreter, Object[] a, Token info) {
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			p.rotation = ScriptValues.toFlags(1,interpreter,info,a[0]).getVal();
			return session.newTokenRequest(p);
		}
		public SetImageFn(String name) { super(name); }
	}

	/**
	 * Writes modelName from a string conversion; StyleFn.call supplies the empty-argument check.
	 */
	public static final class SetOffsetFn extends StyleFn {
		@Override
		public final StyleValue applyToStyle(Interpreter interpreter, Object[] a, Token info) {
			AppRegistry session = interpreter.getRegistry();
			final ShapeOptions p = new ShapeOptions();
			p.modelName = MessageFormat.toStringValue(a[0],info,1,interpreter);
			return session.newTokenRequest(p);
		}

		public SetOffsetFn(String name) { super(name); }
	}

	/**
	 * Has no argument-count check: with no arguments every ShapeOptions field keeps its default.
	 */
	public static final class CreateStyleFn extends NamedFunctionBase {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			final ShapeOptions p = new ShapeOptions();
			// A StyleValue as the first argument is copied field by field, and any further
			// arguments are ignored. Copying into a new ShapeOptions keeps the two styles apart, so
			// a chain setter on one does not change the other. A field added to ShapeOptions must
			// be added here too.
			if (a.length>0 && a[0] instanceof StyleValue) {
				final ShapeOptions other = ((StyleValue)a[0]).params;
				p.timeoutMillis = other.timeoutMillis;
				p.rate = other.rate;
				p.zoom = other.zoom;
				p.scale = other.scale;
				p.rotation = other.rotation;
				p.modelName = other.modelName;
				p.language = other.language;
				p.mirror = other.mirror;
			} else if (a.length > 0) {
				// Arguments fill fields in a fixed order, and any not given keep their defaults.
				// For example, (500, 1.5, 2) sets timeoutMillis 500, rate 1.5 and zoom 2 and
				// leaves the other five fields alone.
				p.timeoutMillis = MessageFormat.toInt(a[0],info,1,interpreter);
				if (a.length>1) p.rate = MessageFormat.toPositiveNumber(a[1],info,2, interpreter);
				if (a.length>2) p.zoom = MessageFormat.toNumber(a[2],info,3, interpreter);
				if (a.length>3) p.scale = MessageFormat.toPositiveNumber(a[3],info,4, interpreter);
				// toFlags takes the position first, here 5 for the fifth argument.
				if (a.length>4) p.rotation = ScriptValues.toFlags(5, interpreter, info, a[4]).getVal();
				if (a.length>5) p.modelName = MessageFormat.toStringValue(a[5],info,6, interpreter);
				if (a.length>6) p.language = MessageFormat.toStringValue(a[6],info,7, interpreter);
				if (a.length>7) p.mirror = MessageFormat.toBool(a[7],info,8, interpreter);
			}
			final AppRegistry session = interpreter.getRegistry();
			// Both branches, and the no-argument case, end in the same newTokenRequest call.
			return session.newTokenRequest(p);
		}

		public final void registerAll(Interpreter interpreter, List<String> resources) {
			// Each call replaces the map, so entries from an earlier registerAll are dropped.
			functions = new HashMap<>();
			functions.put(names.lookup(122), new SetAlphaFn(names.lookup(122)));
			functions.put(names.lookup(123), new SetHeightFn(names.lookup(123)));
			functions.put(names.lookup(124), new SetWidthFn(names.lookup(124)));
			functions.put(names.lookup(91), new StyleFn(names.lookup(91)));
			functions.put(names.lookup(416), new SetImageFn(names.lookup(416)));
			functions.put(names.lookup(417), new SetOffsetFn(names.lookup(417)));
			functions.put(names.lookup(418), new SetScaleFn(names.lookup(418)));
			functions.put(names.lookup(376), new SetFlagFn(names.lookup(376)));
			// These three names map to plain Double values rather than functions, so the map holds
			// both kinds of value.
			functions.put(names.lookup(419), 0.0);
			functions.put(names.lookup(420), 1.0);
			functions.put(names.lookup(421), 2.0);
		}

		public CreateStyleFn(String name, StringLookup names) {
			super(name, names);
		}
	}
}
