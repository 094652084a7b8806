/*
 * An immutable token paired with the Node3 that initializes it; Program keeps its statements as a
 * list of these.
 */
package app.parse.core;

public final class Declaration {
    public final Node3 initializer;
    public final Token token;

    public Declaration(Node3 initializer, Token token) {
        this.token = token;
        this.initializer = initializer;
    }
}
