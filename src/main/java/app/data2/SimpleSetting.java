package app.data2;

/**
 * A setting whose text the user writes.
 */
public class SimpleSetting extends IntSetting {
}
