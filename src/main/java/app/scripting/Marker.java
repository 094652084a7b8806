/*
 * Describes a scripted text-entry widget. A MarkerFactory call builds a Marker from up to four
 * positional arguments, and the setter functions then change one field each on a bound Marker.
 * buildFeature turns the collected values into an EditTextElement. The factory registers each
 * setter with a null owner as a template, and bind makes a copy tied to a concrete Marker. label3,
 * text2 and align stay null until a factory argument or a setter fills them.
 */
package app.scripting;

import app.bridge.ScriptValues;
import app.model7.FieldType;
import app.model7.WidgetType;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import formelement.BaseElement;
import formelement.EditTextElement;

import java.util.HashMap;
import java.util.List;

public final class Marker extends TextScript {
	public String label3;
	public String text2;
	public FieldType align;

	@Override
	public final BaseElement buildFeature() {
		EditTextElement ret = (EditTextElement) requireGraph()
			.createView(WidgetType.fromVal(kind()), title, label);
		ret.setText(text);
		ret.setLabel(label3);
		ret.setHelper(text2);
		ret.setMethod(align);
		return ret;
	}
	@Override
	public final int kind() {
		// This value also selects the widget type in buildFeature, so changing it changes the view
		// that gets built.
		return 3;
	}

	public static final class AlignSetter extends MarkerSetter {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			// The argument is read as an integer and mapped through FieldType.fromVal. An integer
			// with no matching FieldType gives null, which is reported as a script error rather
			// than stored.
			FieldType val = FieldType.fromVal((MessageFormat.toInt(parameters[0], token,1, parser)));
			if (val == null) {
				ScriptValues.throwFromResource(2131952847, parser, token);
			}
			owner.align = val;
			// Returning the owner lets a script chain setter calls on the same Marker.
			return owner;
		}
		@Override
		public final Bindable bind(Frame owner) {
			// The frame being bound must be a Marker, or this cast fails.
			Marker definition = (Marker) owner;
			return new Marker.AlignSetter(name, definition);
		}
		public AlignSetter(String name, Marker owner) {
			super(name, owner);
		}
	}

	public static final class TextSetter extends MarkerSetter {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			String newText = MessageFormat.toStringValue(parameters[0], token,1, parser);
			owner.text2 = newText;
			return owner;
		}
		@Override
		public final Bindable bind(Frame owner) {
			Marker definition = (Marker) owner;
			return new Marker.TextSetter(name, definition
			);
		}
		public TextSetter(String name, Marker owner) {
			super(name, owner);
		}
	}

	public static final class LabelSetter extends MarkerSetter {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			if (parameters.length == 0) {
				ScriptValues.throwFirstIndex(parser, token);
			}
			String newText = MessageFormat.toStringValue(parameters[0], token,1, parser);
			owner.label3 = newText;
			return owner;
		}
		@Override
		public final Bindable bind(Frame owner) {
			Marker definition = (Marker) owner;
			return new Marker.LabelSetter(name,definition);
		}
		public LabelSetter(String name, Marker owner) {
			super(name, owner);
		}
	}

	public abstract static class MarkerSetter extends BaseFunction {
		public final Marker owner;
		public MarkerSetter(String name, Marker owner) {
			super(name);
			this.owner = owner;
		}
	}

	public static final class MarkerFactory extends TextScript.TextScriptFactory {
		@Override
		public final Object call(Interpreter parser, Object[] parameters, Token token) {
			AppRegistry r = (AppRegistry) parser.getRegistry();
			Marker v = new Marker();
			v.session = r;
			v.graph = r.timer;
			v.defaults = r.defaults;
			v.handler = r.getHandler(MarkerFactory.class);
			// Arguments are positional and optional, in the order text, align, label3, text2. Each
			// is converted with its one-based position for error messages, so a two-argument call
			// sets text and align and leaves the other two null.
			if (parameters.length > 0) {
				v.text = MessageFormat.toStringValue(parameters[0], token,1, parser);
			}
			if (parameters.length > 1) {
				FieldType val = FieldType.fromVal(MessageFormat.toInt(parameters[1], token,2, parser));
				if (val == null) {
					ScriptValues.throwFromResource(2131952847, parser, token);
				}
				v.align = val;
			}
			if (parameters.length > 2) {
				v.label3 = MessageFormat.toStringValue(parameters[2], token,3, parser);
			}
			if (parameters.length > 3) {
				v.text2 = MessageFormat.toStringValue(parameters[3], token,4, parser);
			}
			return v;
		}
		@Override
		public final void registerFunctions() {
			super.registerFunctions();
			// These entries have null owners and serve only as templates; bind supplies the Marker
			// before a setter runs.
			functions.put(lookup.lookup(72), new LabelSetter(lookup.lookup(72), null));
			functions.put(lookup.lookup(73), new TextSetter(lookup.lookup(73), null));
			functions.put(lookup.lookup(74), new AlignSetter(lookup.lookup(74), null));
		}
		public final void initDefaults(Interpreter runner, List<Object[]> assigns) {
			// Replaces any earlier statics with a fresh map holding two named numbers, 0 and 1.
			// The runner and assigns arguments are not read.
			statics = new HashMap();
			statics.put(lookup.lookup(75), 0d);
			statics.put(lookup.lookup(76), 1d);
		}
		public MarkerFactory(String name, StringLookup lookup) {
			super(name, lookup);
		}
	}
}
