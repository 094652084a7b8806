package app.util4;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A consumer that may throw a checked exception.
 *
 * @param <T> The type of the input to the operation.
 */
public interface ThrowingConsumer<T> extends Consumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument.
     * @throws Exception Throws if there was a problem consuming the argument.
     */
    @Override
    void accept(T t) throws Exception;

}
