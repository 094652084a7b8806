/*
 * Function value built from a Node3.Program: its statements serve as the parameter list and its
 * imports as the body, both run through AbstractFunction.call.
 */
package app.parse.core;

import java.util.List;

public final class AnonymousFunction extends AbstractFunction{
	public Node3.Program decl;
	public AnonymousFunction() {}
	@Override
	public final List<Declaration> getParameters(){
		return decl.statements;
	}
	@Override
	public final List<Node> getBody(){
		return decl.imports;
	}

	@Override
	public final String toString(){
		return "<function anonymous>";
	}
}
