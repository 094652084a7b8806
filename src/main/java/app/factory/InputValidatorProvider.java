/*
 * Hands out a new InputValidator on every get(), using one provider instance kept in the nested
 * Holder class.
 */
package app.factory;

import app.ui2.InputValidator;
import inject.ValueProvider;

public final class InputValidatorProvider implements ValueProvider {

    @Override
    public Object get() {
        return new InputValidator();
    }

    public static final class Holder {
        public static final InputValidatorProvider INSTANCE = new InputValidatorProvider();
    }
}
