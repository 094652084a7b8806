package app.data2;

/**
 * An index and number setting; callers hand it on as an IntSetting.
 */
public class IndexSetting extends IntSetting {
}
