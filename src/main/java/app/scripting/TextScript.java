package app.scripting;

import app.bridge.ScriptValues;
import app.model7.WidgetType;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.strings.StringLookup;
import formelement.BaseElement;
import formelement.TextViewElement;

/**
 * Element whose text is applied to the widget when the feature is built.
 */
public class TextScript extends Element {
	public String text;
	@Override public BaseElement buildFeature() {
		BaseElement result = requireGraph().createView(WidgetType.fromVal(kind()), title, label);
		// The cast depends on the widget type from kind() producing a TextViewElement, and
		// subclasses overriding kind must keep that true.
		TextViewElement casted = (TextViewElement)result;
		casted.setText(text);
		return casted;
	}
	public int kind() {
		return 2;
	}
	public static class TextScriptFactory extends ElementFunctions {
		public TextScriptFactory(String elem, StringLookup names) {
			super(elem, names);
		}
		@Override public Object call(Interpreter interp, Object[] arguments, Token site) {
			AppRegistry env = (AppRegistry)interp.getEnvironment();
			TextScript elem = new TextScript();
			elem.session = env;
			elem.graph = env.timer;
			elem.defaults = env.defaults;
			elem.handler = env.getHandler(TextScriptFactory.class);
			// The text is optional. Without an argument it stays null until set.
			if (arguments.length > 0) elem.text = MessageFormat.toStringValue(arguments[0], site, 1, interp);
			return elem;
		}
		@Override public void registerFunctions() {
			super.registerFunctions();
			// The registered instance has no owner, and bind attaches the element.
			functions.put(names.lookup(368), new SetTextFunction(names.lookup(368), null));
		}
	}
	public static abstract class TextFunctionBase extends BaseFunction {
		public TextScript owner;
		public TextFunctionBase(String elem) {
			super(elem);
		}
	}
	public static final class SetTextFunction extends TextFunctionBase {
		public SetTextFunction(String elem, TextScript res) {
			super(elem);
			owner = res;
		}
		@Override public final Object call(Interpreter interp, Object[] arguments, Token site) {
			if (arguments.length == 0) ScriptValues.throwFirstIndex(interp, site);
			String next = MessageFormat.toStringValue(arguments[0], site, 1, interp);
			// Only the field changes here; the text reaches a widget when buildFeature runs.
			owner.text = next;
			return owner;
		}
		@Override public final Bindable bind(Frame elem) {
			TextScript next = (TextScript)elem;
			return new SetTextFunction(name, next);
		}
	}
}
