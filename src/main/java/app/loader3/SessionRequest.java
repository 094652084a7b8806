package app.loader3;

/**
 * A server client whose requests carry a text payload: each is a request program
 * (app.core.CallbackHandler mode 11). Which calls it offers is not in the source tree.
 */
public final class SessionRequest {
}
