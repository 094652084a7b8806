package app.util4;

import io.reactivex.rxjava3.functions.Action;

/**
 * A piece of work run on completion or on a scheduler: RxJava's Action, allowed to throw a checked
 * exception.
 */
public interface Job extends Action {

    @Override
    void run() throws Exception;

}
