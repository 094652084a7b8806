package app.ui2;

import app.data.Provider;

import java.nio.charset.StandardCharsets;

/**
 * Values of this package computed when first asked for, chosen by kind: 2 is the text of the
 * key bytes given.
 */
public final class ValueSupplier implements Provider {
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get2() {
        switch (kind) {
            case 2:
                return source == null ? null : new String((byte[]) source, StandardCharsets.UTF_8);
            default:
                throw new IllegalStateException("no value of kind " + kind);
        }
    }
}
