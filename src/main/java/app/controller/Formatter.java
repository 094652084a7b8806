/*
 * Declares the operations that emit generated script text. Each append or write call takes a
 * caller-owned StringBuilder and a ScriptGenerator.GeneratorState, and the append calls hand back
 * a WrapToken of the kind writeNode takes. It also serves as a SourceLookup, and offers flush and
 * reset.
 */
package app.controller;

import app.action.Action;
import app.codegen.ScriptGenerator;
import app.node.ContainerNode;
import app.parse.core.SourceLookup;

import imagefilter2.ResultSink;
import imagefilter2.WrapToken;

public interface Formatter extends SourceLookup  {

	String escape(String text);

	void writeNode(WrapToken wrapToken, StringBuilder buf, ScriptGenerator.GeneratorState state);

	WrapToken appendMark(ContainerNode operation, StringBuilder buf, ScriptGenerator.GeneratorState state);

	WrapToken appendField(String field, StringBuilder buf, ScriptGenerator.GeneratorState state);

	WrapToken appendText(ScriptGenerator.GeneratorState state, StringBuilder buf, Action action);

	ScriptGenerator.SourceBlock beginBlock(final StringBuilder buf, final StringBuilder sb, final ResultSink self,
									final ResultSink parent, final StringBuilder b);

	void flush();

	void reset();
}
