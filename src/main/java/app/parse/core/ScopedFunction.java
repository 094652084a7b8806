/*
 * A function whose captured StringTable is re-targeted by bind.
 */
package app.parse.core;

import app.billing.StringTable;

// A concrete implementation that satisfies the Bindable contract
public final class ScopedFunction extends NamedFunction implements Bindable {

    public ScopedFunction(Node.DeclNode decl, StringTable environment) {
        super(decl);
        this.parentFrame = environment;
    }

    /**
     * Mutates the frame's own table by pointing its buffer at this function's parentFrame, then
     * returns a new function over the same decl that uses that table.
     */
    @Override
    public final Bindable bind(Frame frame) {
        StringTable env = frame.getState();
        env.buffer = parentFrame;
        return new ScopedFunction(decl, env);
    }

}
