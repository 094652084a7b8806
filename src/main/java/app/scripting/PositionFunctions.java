/*
 * Exposes script functions that read and write two shared stores: the interpreter's CallStats
 * (parser.stats) and the registry's ZoomState (ioExecutor), plus screen data from the registry's
 * DeviceInfo. registerFunctions fills the function map under looked-up names, and calling the
 * container itself is an error. Functions that change the ZoomState image size or scale read the
 * values back from ZoomState into stats.minDepth, stats.maxDepth and stats.minTime, so the getters
 * report what ZoomState kept. Other setters write CallStats fields or ZoomState arrays directly
 * and return null.
 */
package app.scripting;

import android.graphics.Point;
import android.graphics.Rect;

import app.bridge.ScriptValues;
import app.data.DeviceInfo;
import app.parse.core.CallStats;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.ArrayValue;
import app.strings.StringLookup;
import gesture.GestureCommand;
import image.zoom.ZoomState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PositionFunctions extends NamedFunctionBase {

	/**
	 * Sets both dimensions at once, then copies the width into minDepth, the height into maxDepth
	 * and the current scale into minTime. Reading back after setImageSize means the getters see
	 * any adjustment ZoomState makes.
	 */
	public static void setPosition(Interpreter interpreter, int x, int y) {
		ZoomState position = ((AppRegistry)interpreter.getRegistry()).ioExecutor;
        Point dims = new Point(x, y);
        position.setImageSize(dims);
        CallStats stats = interpreter.stats;
        int imageWidth = position.imageWidth;
        int imageHeight = position.imageHeight;
        stats.minDepth = imageWidth;
        stats.maxDepth = imageHeight;
        double vv = position.getScale();
        stats.minTime = vv;
    }
	@Override
	public final Object call(Interpreter parser, Object[] parameters, Token token) {
		// The container is not callable as a function; only the entries in its map are.
		throw parser.errors.fail(5,token);
	}

	public final void registerFunctions(Interpreter parser, List<Object[]> assigns) {
		// A new map is built on every call, dropping earlier entries. SetPositionFunction is the
		// only entry given this instance as its owner.
		functions = new HashMap();
		String name;
		name = names.lookup(78);
		functions.put(name, new GetXFunction(name));
		name = names.lookup(79);
		functions.put(name, new GetYFunction(name));
		name = names.lookup(80);
		functions.put(name, new SetXFunction(name));
		name = names.lookup(81);
		functions.put(name, new SetYFunction(name));
		name = names.lookup(82);
		functions.put(name, new SetPositionFunction(name, this));
		name = names.lookup(83);
		functions.put(name, new MinFunction(name));
		name = names.lookup(84);
		functions.put(name, new MaxFunction(name));
		name = names.lookup(85);
		functions.put(name, new GetViewWidthFunction(name));
		name = names.lookup(86);
		functions.put(name, new GetViewHeightFunction(name));
		name = names.lookup(87);
		functions.put(name, new GetWidthFunction(name));
		name = names.lookup(88);
		functions.put(name, new GetHeightFunction(name));
		name = names.lookup(89);
		functions.put(name, new GetExtraFunction(name));
		name = names.lookup(90);
		functions.put(name, new SetExtraFunction(name));
		name = names.lookup(91);
		functions.put(name, new GetAngleFunction(name));
		name = names.lookup(92);
		functions.put(name, new SetAngleFunction(name));
		name = names.lookup(93);
		functions.put(name, new GetSizeFunction(name));
		name = names.lookup(94);
		functions.put(name, new SetScaleFunction(name));
		name = names.lookup(95);
		functions.put(name, new GetPivotFunction(name));
		name = names.lookup(96);
		functions.put(name, new SetPivotFunction(name));
		name = names.lookup(97);
		functions.put(name, new SetOffsetFunction(name));
		name = names.lookup(98);
		functions.put(name, new SetPaddingFunction(name));
		name = names.lookup(99);
		functions.put(name, new GetInsetsFunction(name));
		name = names.lookup(106);
		functions.put(name, new GetNodeFunction(name));
		name = names.lookup(100);
		functions.put(name, new StringSlotFunction(name));
		name = names.lookup(101);
		functions.put(name, new SetSlot1Function(name));
		name = names.lookup(102);
		functions.put(name, new SetSlot2Function(name));
		name = names.lookup(103);
		functions.put(name, new ArrayFunction(name));
		name = names.lookup(104);
		functions.put(name, new AltArrayFunction(name));
		name = names.lookup(105);
		functions.put(name, new RefreshFunction(name));
	}
	@Override
	public final Object setValue(Interpreter parser, Token token, Object value, String name) {
		// Assignments to the names of registered functions are ignored.
		if (this.functions != null && this.functions.containsKey(name)) {
			// The value is still returned, so the assignment yields it, but no state changes.
			return value;
		}
		// Any other name goes to the base class, and the original value is returned regardless of
		// what the base returns.
		super.setValue(parser, token, value, name);
		return value;
	}

	public PositionFunctions(String name, StringLookup lookup) {
		super(name, lookup);
	}
	public static final class GetXFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Returns the image width as last copied by setPosition or SetXFunction, widened to
			// double for the script.
			return (double) parser.stats.minDepth;
		}

		public GetXFunction(String name) {
			super(name);
		}
	}
	public static final class GetYFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			return (double) parser.stats.maxDepth;
		}

		public GetYFunction(String name) {
			super(name);
		}
	}
	public static final class SetXFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			AppRegistry r = (AppRegistry) parser.getRegistry();
			int vv = MessageFormat.toInt(parameters[0], token, 1, parser);
			ZoomState position = r.ioExecutor;
			// The current height is kept, so only the width changes. Only minDepth and minTime are
			// refreshed; maxDepth is left as it was.
			Point dims = new Point(vv, position.imageHeight);
			position.setImageSize(dims);
			CallStats stats = parser.stats;
			int imageWidth = position.imageWidth;
			stats.minDepth = imageWidth;
			double vv2 = position.getScale();
			stats.minTime = vv2;
			return null;
		}

		public SetXFunction(String name) {
			super(name);
		}
	}
	public static final class SetYFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			AppRegistry r = (AppRegistry) parser.getRegistry();
			int vv = MessageFormat.toInt(parameters[0], token, 1, parser);
			ZoomState position = r.ioExecutor;
			// Mirror of SetXFunction: the width is kept, and only maxDepth and minTime are
			// refreshed.
			Point dims = new Point(position.imageWidth, vv);
			position.setImageSize(dims);
			CallStats stats = parser.stats;
			int imageHeight = position.imageHeight;
			stats.maxDepth = imageHeight;
			double vv2 = position.getScale();
			stats.minTime = vv2;
			return null;
		}

		public SetYFunction(String name) {
			super(name);
		}
	}
	public static final class SetPositionFunction extends ValueHolder<PositionFunctions> {
		@Override
		public final Object call(Interpreter runner, Object[] values, Token token) {
			// Both coordinates are required. They are converted as arguments 1 and 2 and passed to
			// the static setPosition.
			if (values.length < 2) {
				ScriptValues.throwSecondIndex(runner, token);
			}
			PositionFunctions owner = this.value;
			int x = MessageFormat.toInt(values[0], token, 1, runner);
			int y = MessageFormat.toInt(values[1], token, 2, runner);
			owner.setPosition(runner, x, y);
			return null;
		}

		public SetPositionFunction(String name, Object owner) {
			super(name, owner);
		}
	}
	public static final class MinFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			CallStats stats = parser.stats;
			// Returns the smaller stored dimension, so width 800 and height 600 give 600.0.
			return (double) Math.min(stats.minDepth, stats.maxDepth);
		}

		public MinFunction(String name) {
			super(name);
		}
	}
	public static final class MaxFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			CallStats stats = parser.stats;
			// Returns the larger stored dimension, 800.0 for the same sizes.
			return (double) Math.max(stats.minDepth, stats.maxDepth);
		}

		public MaxFunction(String name) {
			super(name);
		}
	}
	public static final class GetViewWidthFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Reads the screen size from DeviceInfo on each call, not the stored image size.
			return (double)((AppRegistry)parser.getRegistry()).network.getScreenSize().x;
		}

		public GetViewWidthFunction(String name) {
			super(name);
		}
	}
	public static final class GetViewHeightFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			return (double)((AppRegistry)parser.getRegistry()).network.getScreenSize().y;
		}

		public GetViewHeightFunction(String name) {
			super(name);
		}
	}
	public static final class GetWidthFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Reports CallStats.calls, the same count SetScaleFunction uses as its multiplier.
			return (double) parser.stats.calls;
		}

		public GetWidthFunction(String name) {
			super(name);
		}
	}
	public static final class GetHeightFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			return (double) parser.stats.depth;
		}

		public GetHeightFunction(String name) {
			super(name);
		}
	}
	public static final class GetExtraFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Returns CallStats.active as a Boolean; SetExtraFunction writes it from its first
			// argument converted with toBool.
			return (boolean) parser.stats.active;
		}

		public GetExtraFunction(String name) {
			super(name);
		}
	}
	public static final class SetExtraFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			boolean vv = MessageFormat.toBool(parameters[0], token, 1, parser);
			parser.stats.active = vv;
			return null;
		}

		public SetExtraFunction(String name) {
			super(name);
		}
	}
	public static final class GetAngleFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Returns minTime, which holds the scale copied there by setPosition, SetXFunction,
			// SetYFunction or SetAngleFunction.
			return parser.stats.minTime;
		}

		public GetAngleFunction(String name) {
			super(name);
		}
	}
	public static final class SetAngleFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			ZoomState position = ((AppRegistry)parser.getRegistry()).ioExecutor;
			// The scale is read back after setScale, so minTime holds the value ZoomState kept,
			// not necessarily the argument.
			double ret = MessageFormat.toNumber(parameters[0], token, 1, parser);
			position.setScale(ret);
			double vv = position.getScale();
			parser.stats.minTime = vv;
			return null;
		}

		public SetAngleFunction(String name) {
			super(name);
		}
	}
	public static final class GetSizeFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// The value is computed by CallStats.averageTime() on each call.
			return parser.stats.averageTime();
		}

		public GetSizeFunction(String name) {
			super(name);
		}
	}
	public static final class SetScaleFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			CallStats stats = parser.stats;
			double ret = MessageFormat.toNumber(parameters[0], token, 1, parser);
			// Stores the argument multiplied by the call count, not the argument itself. With
			// calls at 4 and an argument of 2.5, totalTime becomes 10.0; with calls at 0 it
			// becomes 0.0.
			stats.totalTime =(stats.calls * ret);
			return null;
		}

		public SetScaleFunction(String name) {
			super(name);
		}
	}
	public static final class GetPivotFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			// Returns totalTime as last written by SetScaleFunction or SetPivotFunction.
			return parser.stats.totalTime;
		}

		public GetPivotFunction(String name) {
			super(name);
		}
	}
	public static final class SetPivotFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			double ret = MessageFormat.toNumber(parameters[0], token, 1, parser);
			// Unlike SetScaleFunction, this stores the number as given.
			parser.stats.totalTime = ret;
			return null;
		}

		public SetPivotFunction(String name) {
			super(name);
		}
	}
	public static final class SetOffsetFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			// The argument is converted with toInt before it reaches endLine.
			int vv = MessageFormat.toInt(parameters[0], token, 1, parser);
			parser.stats.endLine = vv;
			return null;
		}

		public SetOffsetFunction(String name) {
			super(name);
		}
	}
	public static final class SetPaddingFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			boolean vv = MessageFormat.toBool(parameters[0], token, 1, parser);
			parser.stats.recursive = vv;
			return null;
		}

		public SetPaddingFunction(String name) {
			super(name);
		}
	}
	public static final class GetInsetsFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			AppRegistry r = (AppRegistry) parser.getRegistry();
			DeviceInfo info = r.network;
			// right and bottom start at the full screen size so that, with no bounds, both gaps
			// computed below come to zero.
			Point screenSize = info.getScreenSize();
			int right = screenSize.x;
			int bottom = screenSize.y;
			int top = 0;
			int left = 0;
			{
				Rect bounds = info.windowBounds;
				// Without window bounds the edges are the screen's own. The result is then 0, 0,
				// 0 and 0.
				if (bounds != null) {
					top = bounds.top;
					right = bounds.right;
					bottom = bounds.bottom;
					left = bounds.left;
				}
			}
			// Left, top, right and bottom edges of the screen area inside the window bounds.
			Object[] values = { (double) left, (double) top, (double) ((double) screenSize.x - (double) right), (double) ((double) screenSize.y - (double) bottom)};
			// Example: a 1080 by 2400 screen with bounds left 0, top 100, right 1080, bottom 2300
			// gives 0, 100, 0 and 100. The last two entries are the gaps between the bounds and
			// the screen's far edges.
			return new ArrayValue(4, values, parser.typeInfo);
		}

		public GetInsetsFunction(String name) {
			super(name);
		}
	}
	public static final class GetNodeFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			return parser.stats.sampled;
		}

		public GetNodeFunction(String name) {
			super(name);
		}
	}
	public static class StringSlotFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			Object first = parameters[0];
			// A null first argument is kept as null rather than converted, so the slot receives
			// null.
			String txt = first != null ? MessageFormat.toStringValue(first, token, 1, parser) : null;
			setSlot(parser, txt);
			return null;
		}
		public void setSlot(Interpreter parser, String value) {
			// Writes slot key 0. The two subclasses override only this method to write keys 1 and
			// 2, sharing the argument handling in the final call method.
			parser.stats.tags.put(0, value);
		}

		public StringSlotFunction(String name) {
			super(name);
		}
	}
	public static final class SetSlot1Function extends StringSlotFunction {
		@Override
		public final void setSlot(Interpreter parser, String value) {
			parser.stats.tags.put(1, value);
		}

		public SetSlot1Function(String name) {
			super(name);
		}
	}
	public static final class SetSlot2Function extends StringSlotFunction {
		@Override
		public final void setSlot(Interpreter parser, String value) {
			parser.stats.tags.put(2, value);
		}

		public SetSlot2Function(String name) {
			super(name);
		}
	}
	public static class ArrayFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			double[] vv = new double[4];
			Object first = parameters[0];
			// Accepts either a list of numbers or up to four number arguments.
			if (!(first instanceof Double)) {
				String arrayValidName = ScriptValues.getResourceString(2131952853, parser);
				ArrayList args = ScriptValues.toTypedList(first, Double.class, arrayValidName, token, 1, parser);
				// Only the first four elements are copied, and entries not filled stay 0.0. For
				// example, [1, null, 3] gives 1, 0, 3, 0.
				int len = Math.min(args.size(), vv.length);
				for (int i = 0; i < len; i++) {
					// A null element counts as 0.0.
					vv[i] = args.get(i) != null ? (Double) args.get(i) : 0.0;
				}
			} else {
				// Number arguments fill the array in order. Arguments past the fourth are ignored
				// and unfilled entries stay 0.0, so a single 2 gives 2, 0, 0, 0.
				vv[0] = MessageFormat.toNumber(first, token, 1, parser);
				if (parameters.length > 1) {
					vv[1] = MessageFormat.toNumber(parameters[1], token, 2,
							parser);
				}
				if (parameters.length > 2) {
					vv[2] = MessageFormat.toNumber(parameters[2], token, 3,
							parser);
				}
				if (parameters.length > 3) {
					vv[3] = MessageFormat.toNumber(parameters[3], token, 4,
							parser);
				}
			}
			// A new four-element array is built on every call and handed to setValues, which the
			// subclass overrides to choose the target field.
			setValues(parser, vv);
			return null;
		}
		public void setValues(Interpreter parser, double[] values) {
			AppRegistry r = (AppRegistry) parser.getRegistry();
			ZoomState position = r.ioExecutor;
			// Stores this array as ZoomState.scales; AltArrayFunction writes it to offsets
			// instead.
			position.scales = values;
		}

		public ArrayFunction(String name) {
			super(name);
		}
	}
	public static final class AltArrayFunction extends ArrayFunction {
		@Override
		public final void setValues(Interpreter parser, double[] values) {
			AppRegistry r = (AppRegistry) parser.getRegistry();
			ZoomState position = r.ioExecutor;
			position.offsets = values;
		}

		public AltArrayFunction(String name) {
			super(name);
		}
	}
	public static final class RefreshFunction extends GestureCommand {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			AppRegistry r = (AppRegistry) parser.getRegistry();
			// The first argument is cast to Double and truncated toward zero by intValue, so 2.9
			// becomes 2 and -2.9 becomes -2.
			int vv = ((Double)parameters[0]).intValue();
			r.resources.scheduleTask(parser, 1, vv);
			return null;
		}

		public RefreshFunction(String name) {
			super(name);
		}
	}
}
