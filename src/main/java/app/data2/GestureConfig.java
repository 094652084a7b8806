package app.data2;

/**
 * A gesture configuration; its callers hold it but read no member of it.
 */
public class GestureConfig {
}
