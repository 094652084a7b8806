/*
 * Supplies request codes: each get() adds 0x10000 to the platform random source's next bits, so a
 * draw of 5 yields 65541; INSTANCE is the shared zero-argument supplier.
 */
package activityresult;

import app.function.ResultSupplier;

import app.random.RandomBitSource;

import runtime.Lambda;

public final class RequestCodeGenerator extends Lambda implements ResultSupplier {
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int arity) {
        super(arity);
    }

    @Override
    public final Object get() {
        return RandomBitSource.platform.nextBits() + 0x10000;
    }
}
