package app.payload;

/**
 * A value a request program carries as it is, pushed first (the report and upload programs of
 * app.core.CallbackHandler): what it holds is read by the program runtime, which is not in the
 * source tree.
 */
public interface EncodedValue {
}
