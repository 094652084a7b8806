/*
 * Builds an expression tree step by step by holding one current node and replacing it with a
 * larger node that contains it, so the calls nest in the order they are made. openList and
 * openProperty hand the current node to a ListBuilder or PropertyBuilder for the next step.
 */
package app.style;

import androidx.annotation.NonNull;

import app.parse.core.Node3;

import app.query.builder.ConfigLoader;

import app.render.convert.ExpressionFactory;

import app.parse.core.Token;

public final class ExpressionBuilder extends ExpressionBase {
    public Node3 node;

    public ExpressionBuilder(@NonNull Node3 node) {
        this.node = node;
    }

    public static ExpressionBuilder empty() {
        return new ExpressionBuilder(new Node3.Identifier(ExpressionFactory.createToken((byte) 44, "this", null)));
    }

    public static ExpressionBuilder fromText(@NonNull String scriptText) {
        return new ExpressionBuilder(ExpressionFactory.buildIdentifier(scriptText));
    }

    public static ExpressionBuilder fromSource(@NonNull ConfigLoader config) {
        return fromText(config.store.lookup(149));
    }

    @NonNull
    @Override
    public final Node3 build() {
        return node;
    }

    /**
     * Replaces the current node with a Conditional whose first child is the old node, so
     * appendText("a") then wrapWithNode(p) yields Conditional(Unary(old, a), p).
     */
    public final void wrapWithNode(@NonNull Node3 predicate) {
        Token token = ExpressionFactory.createToken((byte) 29, "", null);
        node = new Node3.Conditional(node, predicate, token);
    }

    public final void wrapWithCode(byte code, @NonNull Node3 operand) {
        node = new Node3.Index(node, operand, ExpressionFactory.createToken(code, "", null));
    }

    /**
     * The list captures the node as it is now; later wraps on this builder reassign the field and
     * do not reach the list.
     */
    @NonNull
    public final ListBuilder openList(int size) {
        return new ListBuilder(node, size);
    }

    public final void appendText(@NonNull String text) {
        node = new Node3.Unary(node, ExpressionFactory.buildIdentifierToken(text));
    }

    public final void negate() {
        Token token = ExpressionFactory.createToken((byte) 15, "", null);
        node = new Node3.Member(node, token);
    }

    @NonNull
    public final PropertyBuilder openProperty(@NonNull String name) {
        return new PropertyBuilder(node, name);
    }
}
