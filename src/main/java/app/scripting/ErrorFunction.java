/*
 * Reports error code 5 at the call's member token through the interpreter's errors, then ends the
 * call with throw null, so it never returns a value.
 */
package app.scripting;

import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.strings.StringLookup;

public final class ErrorFunction extends NamedFunctionBase
{
	public ErrorFunction(String key, StringLookup names)
	{
		super(key, names);
	}
	@Override
	public Object call(Interpreter interpreter, Object[] arguments, Token member)
	{
		interpreter.errors.report(5, member);
		throw null;
	}
}
