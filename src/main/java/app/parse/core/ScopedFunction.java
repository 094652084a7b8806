package app.parse.core;

import app.billing.StringTable;

// A concrete implementation that satisfies the Bindable contract
public final class ScopedFunction extends NamedFunction implements Bindable {

    public ScopedFunction(Node.DeclNode decl, StringTable environment) {
        super(decl);
        this.stringTable = environment;
    }

    @Override
    public final Bindable bind(Frame frame) {
        StringTable env = frame.getState();
        env.buffer = stringTable;
        return new ScopedFunction(decl, env);
    }

}
