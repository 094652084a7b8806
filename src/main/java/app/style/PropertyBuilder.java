/*
 * Builds a Slice node from a target, a value and a name token; value starts null and is passed as
 * it stands, so assign it before build().
 */
package app.style;

import androidx.annotation.NonNull;

import app.parse.core.Node3;

import app.parse.core.Token;

import app.render.convert.ExpressionFactory;

public final class PropertyBuilder extends ExpressionBase {
    public Node3 value;
    public final Node3 target;
    public final String name;

    public PropertyBuilder(@NonNull Node3 target, @NonNull String name) {
        this.target = target;
        this.name = name;
    }

    @NonNull
    @Override
    public final Node3 build() {
        Token nameTok = ExpressionFactory.buildIdentifierToken(this.name);
        return new Node3.Slice(target, value, nameTok);
    }
}
