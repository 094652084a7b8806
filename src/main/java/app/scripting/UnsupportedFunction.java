package app.scripting;

import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;

public final class UnsupportedFunction extends NamedFunctionBase {
	public UnsupportedFunction(String elem, StringLookup names) {
		super(elem, names);
	}
	/**
	 * Reports error 5 at the call site. The throw that follows means this call never returns a
	 * value.
	 */
	@Override public final Object call(Interpreter interp, Object[] arguments, Token site) {
		interp.errors.reportError(5, site);
		throw null;
	}
}
