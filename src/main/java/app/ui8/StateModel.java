/*
 * SessionController subclass that adds nothing and only passes the Interpreter to the superclass
 * constructor.
 */
package app.ui8;

import androidx.annotation.NonNull;

import app.parse.core.Interpreter;
import session.SessionController;

public final class StateModel extends SessionController {

    public StateModel(@NonNull Interpreter lifecycle) {
        super(lifecycle);
    }
}
