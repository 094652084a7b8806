package app.data2;

/**
 * The target of a string value action; its callers use it only as a type.
 */
public class BoundedInt {
}
