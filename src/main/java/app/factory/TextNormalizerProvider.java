/*
 * Hands out a new TextNormalizer on every get(), using one provider instance kept in the nested
 * Holder class.
 */
package app.factory;

import app.ui2.TextNormalizer;
import inject.ValueProvider;

public final class TextNormalizerProvider implements ValueProvider {

    @Override
    public Object get() {
        return new TextNormalizer();
    }

    public static final class Holder {
        public static final TextNormalizerProvider INSTANCE = new TextNormalizerProvider();
    }
}
