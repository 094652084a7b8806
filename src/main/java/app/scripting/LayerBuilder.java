/*
 * Collects tab settings from script calls and turns them into a tab layout view. CreateLayerFn
 * makes an empty LayerBuilder tied to the interpreter's registry. The chain functions it registers
 * (AddChildFn, SetDepthFn, SetEnabledFn) are bound to that builder, write into its fields and
 * return it, so script calls can be chained. buildFeature reads the fields only when it runs, so
 * every setter must be called before it to take effect.
 */
package app.scripting;

import java.util.ArrayList;

import app.bridge.ScriptValues;
import formelement.BaseElement;
import formelement.TabLayoutElement;
import app.match.TextVisibility;
import app.model7.WidgetType;
import app.registry.AppRegistry;
import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.strings.StringLookup;

public final class LayerBuilder extends Element {

	/**
	 * Filled by AddChildFn with one TextVisibility per call, in call order; buildFeature adds them
	 * to the view's tabs in that same order.
	 */
	public final ArrayList children = new ArrayList<>();
	/**
	 * Passed to setSaveSelected; stays false unless SetEnabledFn sets it.
	 */
	public boolean enabled;
	/**
	 * Passed to setSelected; stays 0 unless SetDepthFn sets it.
	 */
	public int depth;

	@Override
	public final BaseElement buildFeature() {
		// The cast depends on createView returning a TabLayoutElement for WidgetType.fromVal(8);
		// title and label come from Element.
		final TabLayoutElement elem = (TabLayoutElement) requireGraph().createView(WidgetType.fromVal(8), title, label);
		elem.getTabs().addAll(children);
		elem.setSelected(depth);
		elem.setSaveSelected(enabled);
		return elem;
	}

	public static final class CreateLayerFn extends Element.ElementFunctions {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			final AppRegistry session = interpreter.getRegistry();
			final LayerBuilder fb = new LayerBuilder();
			fb.session = session;
			fb.defaults = session.defaults;
			// The handler is looked up with CreateLayerFn.class as its key.
			fb.handler = session.getHandler(CreateLayerFn.class);
			fb.graph = session.timer;
			return fb;
		}

		@Override
		public final void registerFunctions() {
			super.registerFunctions();
			// These entries are built with a null owner; bind makes a copy that holds a real
			// LayerBuilder, and call reads owner, so only bound copies can run.
			members.put(names.lookup(362),new AddChildFn(names.lookup(362),null));
			members.put(names.lookup(245),new SetDepthFn(names.lookup(245),null));
			members.put(names.lookup(363),new SetEnabledFn(names.lookup(363),null));
		}
		public CreateLayerFn(String name, StringLookup names) { super(name, names); }
	}


	public static final class SetDepthFn extends LayerChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				// reports the missing argument and throws
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			// Any int is stored without a range check; the 1 is the argument's position, used when
			// a conversion error is reported.
			final int val = MessageFormat.toInt(a[0],info,1,interpreter);
			owner.depth = val;
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final LayerBuilder newBinds = (LayerBuilder)f;
			return new SetDepthFn(name, newBinds);
		}
		public SetDepthFn(String name, LayerBuilder owner) { super(name,owner); }
	}

	public static final class SetEnabledFn extends LayerChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			if (a.length==0) {
				ScriptValues.throwFirstIndex(interpreter,info);
				throw null;
			}
			final boolean val = MessageFormat.toBool(a[0],info,1,interpreter);
			owner.enabled = val;
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final LayerBuilder newBinds = (LayerBuilder)f;
			return new SetEnabledFn(name, newBinds);
		}
		public SetEnabledFn(String name, LayerBuilder owner) { super(name,owner); }
	}

	public static final class AddChildFn extends LayerChainFn {
		@Override
		public final Object call(Interpreter interpreter, Object[] a, Token info) {
			// A title and a list of strings are required; the third argument is optional.
			if (a.length<2) {
				ScriptValues.throwSecondIndex(interpreter,info);
				throw null;
			}
			final String title = MessageFormat.toStringValue(a[0],info,1,interpreter);
			// The 2 and 3 passed to toTypedList are argument positions, used in error reports.
			final ArrayList<String> present = ScriptValues.toTypedList(a[1], String.class,
					ScriptValues.getResourceString(2131952863,interpreter),info,2,interpreter);
			// A missing or null third argument both give null: ("A", ["x"]) and ("A", ["x"], null)
			// store absent as null, while ("A", ["x"], ["y"]) stores ["y"].
			final ArrayList<String> absent = a.length<3 || a[2]==null ? null :
					ScriptValues.toTypedList(a[2], String.class,
							ScriptValues.getResourceString(2131952863,interpreter),info,3,interpreter);
			owner.children.add(TextVisibility.create(title,present,absent));
			return owner;
		}
		@Override
		public final Bindable bind(Frame f) {
			final LayerBuilder newBinds = (LayerBuilder)f;
			return new AddChildFn(name, newBinds);
		}
		public AddChildFn(String name, LayerBuilder owner) { super(name,owner); }
	}

	/**
	 * owner is final, so pointing a function at another builder needs a new instance; each
	 * subclass's bind does this.
	 */
	public abstract static class LayerChainFn  extends BaseFunction {
		public final LayerBuilder owner;
		public LayerChainFn(String name, LayerBuilder owner) {
			super(name);
			this.owner = owner;
		}
	}


}
