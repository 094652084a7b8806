/*
 * Collects the arguments of a Call node whose callee is a fixed head; each add method appends a
 * literal or identifier node, and build() wraps the head and the items into a new Call.
 */
package app.style;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.parse.core.Node3;

import app.parse.core.Token;

import app.render.convert.ExpressionFactory;

import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder extends ExpressionBase {
    public final Node3 head;
    public final List<Node3> items;

    /** Appends the member named by string {@code index} to {@code builder} and opens a call list of {@code size} items on it. */
    @NonNull
    public static ListBuilder open(@NonNull StringLookup lookup, int index, @NonNull ExpressionBuilder builder, int size) {
        builder.appendText(lookup.lookup(index));
        return builder.openList(size);
    }

    /**
     * With a size of zero the items are an immutable empty list, so any later add throws
     * UnsupportedOperationException; a positive size only presizes the list.
     */
    public ListBuilder(@NonNull Node3 head, int i) {
        this.head = head;
        this.items = i == 0 ? Collections.emptyList() : new ArrayList<>(i);
    }

    @NonNull
    @Override
    public final Node3 build() {
        Token pos = ExpressionFactory.undefinedValue();
        return new Node3.Call(head, this.items, pos);
    }

    public final void addNumber(double value) {
        Node3.Literal lit = ExpressionFactory.buildNumber(value);
        this.items.add(lit);
    }

    public final void addPoint(@NonNull Point location) {
        addNumber(location.x);
        addNumber(location.y);
    }

    /**
     * Adds four numbers in the order left, top, width, height, so Rect(10, 20, 30, 50) adds 10,
     * 20, 20, 30.
     */
    public final void addRect(@NonNull Rect bounds) {
        addNumber(bounds.left);
        addNumber(bounds.top);
        addNumber(bounds.width());
        addNumber(bounds.height());
    }

    /**
     * Unlike addName, which adds a string literal, this adds the text as an identifier node.
     */
    public final void addString(@NonNull String text) {
        Node3.NamedNode namedReference = ExpressionFactory.buildIdentifier(text);
        this.items.add(namedReference);
    }

    public final void addBoolean(boolean value) {
        Node3.Literal lit = ExpressionFactory.buildBoolean(value);
        this.items.add(lit);
    }

    public final void addName(@NonNull String name) {
        Node3.Literal lit = ExpressionFactory.buildString(name);
        this.items.add(lit);
    }

    /**
     * Makes the finished call the current node of a new ExpressionBuilder so further members or
     * wraps can be chained onto it.
     */
    @NonNull
    public final ExpressionBuilder toBuilder() {
        return new ExpressionBuilder(build());
    }
}
