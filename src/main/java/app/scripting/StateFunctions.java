package app.scripting;

import android.graphics.Point;

import app.bridge.ScriptValues;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import app.util2.Utils2;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import imagefilter2.DrawState;
import imagefilter2.ImageSourceBase;
import imagefilter2.SolidColorSource;
import imagefilter2.WordCountSource;

import java.util.HashMap;

/**
 * Script-side wrapper around one DrawState. Setters change that state in place and return the
 * wrapper, so calls can be chained.
 */
public final class StateFunctions extends ScriptElement {
	public final DrawState state;
	public StateFunctions(DrawState state) {
		this.state = state;
	}
	/**
	 * One class serves every setter, and the opcode given at registration picks the branch.
	 * Registered instances carry a null owner, and bind supplies the concrete wrapper.
	 */
	public static final class StateSetter extends ValueWrapper<StateFunctions> {
		public final int opcode;
		public StateSetter(String name, StateFunctions elem, int opc) {
			super(name, elem);
			opcode = opc;
		}
		@Override public final Object call(Interpreter interp, Object[] arguments, Token site) {
			switch (opcode) {
				case 205:
					DrawState state = value.state;
					// The request is built from a new DrawState constructed from the current one,
					// not from the live instance that later setters keep changing.
					DrawState copy = new DrawState(state);
					ImageHandle out;
					AppRegistry reg = (AppRegistry)value.session;
					// The kind selects the source type. Any kind other than 0, 1 or 2 returns a
					// null handle.
					switch (state.kind) {
						case 0:
							out = reg.newQueryRequest(new ImageSourceBase(reg.environment, reg.events, reg.cache, copy));
							break;
						case 1:
							out = reg.newQueryRequest(new WordCountSource(copy));
							break;
						case 2:
							out = reg.newQueryRequest(new SolidColorSource(reg.environment, reg.events, copy));
							break;
						default:
							out = null;
					}
					return out;
				case 29:
					// Every setter except 205 needs at least one argument. The position passed to
					// each converter is the 1-based argument number used for errors.
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					switch (value.state.kind) {
						case 0:
						case 1:
							value.state.color = MessageFormat.toStringValue(arguments[0], site, 1, interp);
							break;
						// For kind 2 the argument must parse as a color. A string is stored as
						// given, and any other value is stored as the hex form of the parsed
						// color. Other kinds leave the color unchanged.
						case 2:
							int clr = ScriptValues.toColor(interp, site, arguments[0]);
							value.state.color = (arguments[0] instanceof String) ?
								(String)arguments[0]
									:
								Utils2.toHexColor(clr);
					}
					return value;
				case 91:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					// Sets both radii to the same value; 380 and 381 set them separately.
					value.state.scaleX = value.state.scaleY = MessageFormat.toPositiveNumber(arguments[0], site, 1, interp);
					return value;
				case 124:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.threshold = MessageFormat.toNumber(arguments[0], site, 1, interp);
					return value;
				case 74:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.mode = ImageHelpers.toMethodCode(ScriptValues.toMode(1, interp, site, arguments[0]));
					return value;
				case 375:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.sourceLength = ScriptValues.toFlags(1, interp, site, arguments[0]).getVal();
					return value;
				case 376:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.doublePass = MessageFormat.toBool(arguments[0], site, 1, interp);
					return value;
				case 377:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					// A null argument clears the feature, and any other value is converted with
					// fixed parameters.
					value.state.fallback = (arguments[0] == null) ? null : ScriptValues.toMatchSource(arguments[0], .7, 5, interp, site);
					return value;
				case 239:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					// If the third argument is true, the values are used as given; otherwise they
					// are multiplied by interp.stats.averageTime() and rounded. With scale 2, arguments
					// 10.4 and 3 give (21, 6). If the second argument is missing, Y is 0.
					boolean rel = (arguments.length > 2) ? MessageFormat.toBool(arguments[2], site, 3, interp) : false;
					int eX = (int)Math.round(MessageFormat.toNumber(arguments[0], site, 1, interp) * (rel ? 1 : interp.stats.averageTime()));
					int eY = (arguments.length > 1) ? (int)Math.round(MessageFormat.toNumber(arguments[1], site, 2, interp) * (rel ? 1 : interp.stats.averageTime())) : 0;
					value.state.offset = new Point(eX, eY);
					return value;
				case 378:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.width = MessageFormat.toInt(arguments[0], site, 1, interp);
					return value;
				case 379:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.height = MessageFormat.toInt(arguments[0], site, 1, interp);
					return value;
				case 380:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.scaleX = MessageFormat.toPositiveNumber(arguments[0], site, 1, interp);
					return value;
				case 381:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.scaleY = MessageFormat.toPositiveNumber(arguments[0], site, 1, interp);
					return value;
				case 382:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.angle = MessageFormat.toNumber(arguments[0], site, 1, interp);
					return value;
				case 383:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					value.state.trimmed = MessageFormat.toBool(arguments[0], site, 1, interp);
					return value;
				case 384:
					if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
					double rgb = MessageFormat.toNumber(arguments[0], site, 1, interp);
					// The range is inclusive, so 255 is accepted and 256 is rejected.
					if (rgb < 0 || rgb > 255) ScriptValues.throwOutOfRange(255, interp, site);
					value.state.gamma = rgb;
					return value;
				// Unknown opcodes leave the state untouched.
				default: return value;
			}
		}
		@Override public final Bindable bind(Frame elem) {
			return new StateSetter(name, (StateFunctions)elem, opcode);
		}
	}
	public static final class StateRegistry extends NamedFunctionBase {
		public StateRegistry(String elem, StringLookup names) {
			super(elem, names);
		}
		@Override public final Object call(Interpreter interp, Object[] arguments, Token site) {
			// Calling the registry itself does nothing; only its registered functions act.
			return null;
		}
		@Override public final void registerFunctions() {
			functions = new HashMap<String, Bindable>();
			functions.put(names.lookup(205), new StateSetter(names.lookup(205), null, 205));
			functions.put(names.lookup(29), new StateSetter(names.lookup(29), null, 29));
			functions.put(names.lookup(124), new StateSetter(names.lookup(124), null, 124));
			functions.put(names.lookup(74), new StateSetter(names.lookup(74), null, 74));
			functions.put(names.lookup(375), new StateSetter(names.lookup(375), null, 375));
			functions.put(names.lookup(376), new StateSetter(names.lookup(376), null, 376));
			functions.put(names.lookup(377), new StateSetter(names.lookup(377), null, 377));
			functions.put(names.lookup(239), new StateSetter(names.lookup(239), null, 239));
			functions.put(names.lookup(378), new StateSetter(names.lookup(378), null, 378));
			functions.put(names.lookup(379), new StateSetter(names.lookup(379), null, 379));
			functions.put(names.lookup(91), new StateSetter(names.lookup(91), null, 91));
			functions.put(names.lookup(380), new StateSetter(names.lookup(380), null, 380));
			functions.put(names.lookup(381), new StateSetter(names.lookup(381), null, 381));
			functions.put(names.lookup(382), new StateSetter(names.lookup(382), null, 382));
			functions.put(names.lookup(383), new StateSetter(names.lookup(383), null, 383));
			functions.put(names.lookup(384), new StateSetter(names.lookup(384), null, 384));
		}
	}
}
