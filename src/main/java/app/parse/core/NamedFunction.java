/*
 * Function backed by a Node.DeclNode, which supplies the parameters, the body, the frame size
 * (decl.index) and the token reported on depth errors. With a null declaration it has no
 * parameters, a null body and the name "<function>".
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.List;

public class NamedFunction extends AbstractFunction{
	public final Node.DeclNode decl;
	public NamedFunction(Node.DeclNode d) {
		decl = d;
		if (decl!=null) {
		frameSize = decl.index;
		callSite=d.token;
	}
	}
	@Override
	public String toString() {
		return decl==null? "<function>" : "<function " + decl.token.text + ">";
	}
	@Override
	public List<Declaration> getParameters(){
		return decl==null? new ArrayList<Declaration>() : decl.params;
	}
	@Override
	public List<Node> getBody(){
		return decl==null? null : decl.body;
	}
}
