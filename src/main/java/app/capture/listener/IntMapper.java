/*
 * Converts int values between raw, internal and external forms, and normalizes them.
 */
package app.capture.listener;

public interface IntMapper {
    int normalize(int value);
    int toInternal(int rawValue);
    int toExternal(int internalValue);
}
