/*
 * Key-value settings storage. getLong and getInt take the default before the key, while the other
 * getters take the key first. putValue takes any Object and leaves it to the implementation to
 * pick the stored type.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public interface PrefStore {
    float getFloat(String key, float defVal);
    boolean getBoolean(String key, boolean defVal);
    void putValue(String key, Object value);
    /** A set of strings, as putValue stores it. */
    default void putStringSet(String key, Set value) {
        putValue(key, value);
    }
    void clear2();
    void remove2(String key);
    SharedPreferences.Editor edit();
    long getLong(long defVal, String key);
    Set getStringSet(String key, HashSet defVal);
    String getString(String key, String defVal);
    int getInt(int defVal, String key);
}
