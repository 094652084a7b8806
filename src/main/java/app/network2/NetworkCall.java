/*
 * Interpreter subclass that runs lists of program nodes and hands back their result.
 * invokeWithPayload finds the third declaration in a program, appends a list expression headed by
 * that declaration's token text and holding a payload and a status, then passes the whole program
 * as one array to invokeRequest, which resets interpreter state around the run and unwraps a
 * BoxedValue result.
 */
package app.network2;

import app.billing.ui.EditTextDelegate;

import app.registry.SecondaryRegistry;

import app.registry.BaseRegistry;

import app.script.DefaultTypeRegistry;

import app.render.convert.ExpressionFactory;

import app.style.ExpressionBuilder;
import app.style.ListBuilder;

import app.parse.core.Interpreter;
import app.parse.core.BoxedValue;
import app.parse.core.Node;
import app.parse.core.MainFunction;
import app.parse.core.Reporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkCall extends Interpreter {
	public NetworkCall(final Reporter reporter, final BaseRegistry registry, final DefaultTypeRegistry typeRegistry) {
		super(reporter, registry, typeRegistry);
	}

	/**
	 * Counts only DeclNode entries: for [decl A, other, decl B, decl C], index 2 gives C; fewer
	 * declarations give null.
	 */
	public static Node.DeclNode findEventAt(final int i, final List program) {
		int idx = i;
		for (Node entry : (List<Node>) program) {
			if (!(entry instanceof Node.DeclNode)) continue;
			if (idx == 0) return (Node.DeclNode) entry;
			idx--;
		}

		return null;
	}

	public Object invokeWithPayload(final List<Node> program, final Object payload, final int status) {
		final Node.DeclNode invocation = findEventAt(2, program);
		if (invocation == null) return null;

		final ArrayList<Node> input = new ArrayList<>(program);
		final ListBuilder array = ExpressionBuilder.fromText(invocation.token.text).openList(2);
		array.items.add(ExpressionFactory.buildValue(payload));
		array.addNumber(status);
		input.add(array.asNamedRef());

		return (invokeRequest(Collections.singletonList(ExpressionFactory.buildArray(input))));
	}

	/**
	 * Synchronized since both resets and the run share this interpreter's output and symbol table;
	 * exceptions and non-BoxedValue results both yield null, and handlers are checked after every
	 * run.
	 */
	public synchronized Object invokeRequest(final List<Node> request) {
		reset2();
		final MainFunction caller = execute(request, output, symbolTable);
		try {
			final Object result = caller.call(this, new Object[0], null);
			if (result instanceof BoxedValue) return (((BoxedValue) result).value);
		} catch (final Exception ignored) {
			// a failing call yields null
		} finally {
			reset2();
			((SecondaryRegistry) output).checkHandlers();
		}
		return null;
	}

	@Override
	public EditTextDelegate getRegistry() {
		return (SecondaryRegistry) output;
	}
}
