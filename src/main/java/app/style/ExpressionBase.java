/*
 * Base for the expression builders: each subclass supplies build(), and the two final helpers wrap
 * a freshly built node, calling build() again on every use.
 */
package app.style;

import androidx.annotation.NonNull;

import app.parse.core.Node;
import app.parse.core.Node3;
import app.parse.core.Token;

import app.render.convert.ExpressionFactory;

public abstract class ExpressionBase {
    @NonNull
    public abstract Node3 build();

    @NonNull
    public final Node.Grouping asRef() {
        return new Node.Grouping(build());
    }

    public final Node.ReturnNode asNamedRef() {
        Token pos = ExpressionFactory.undefinedValue();
        return new Node.ReturnNode(build(), pos);
    }
}
