/*
 * PrefStore backed by Android SharedPreferences. Every write opens its own editor and applies it
 * asynchronously, so a write is visible to reads at once while the disk save happens later.
 * getLong and getInt swap their arguments into the key-then-default order SharedPreferences
 * expects.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class SharedPrefsStore implements PrefStore {
    public final SharedPreferences prefs;

    public SharedPrefsStore(SharedPreferences sharedPrefs) {
        this.prefs = sharedPrefs;
    }

    @Override
    public float getFloat(String key, float defVal) {
        return prefs.getFloat(key, defVal);
    }

    @Override
    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    @Override
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor;
        // The type picks the editor method. A null value or an unlisted type, such as Double, is
        // silently not stored.
        if (value instanceof String) {
            editor = prefs.edit().putString(key, (String)value);
            editor.apply();
        } else if (value instanceof Integer) {
            editor = prefs.edit().putInt(key, (Integer)value);
            editor.apply();
        } else if (value instanceof Long) {
            editor = prefs.edit().putLong(key, (Long)value);
            editor.apply();
        } else if (value instanceof Float) {
            editor = prefs.edit().putFloat(key, (Float)value);
            editor.apply();
        } else if (value instanceof Boolean) {
            editor = prefs.edit().putBoolean(key, (Boolean)value);
            editor.apply();
        } else if (value instanceof Set) {
            // putStringSet expects a set of strings, so putStringSet on PrefStore relies on
            // callers passing one.
            editor = prefs.edit().putStringSet(key, (Set)value);
            editor.apply();
        }
    }

    @Override
    public void clear2() {
        // Removes every key in this preferences file.
        prefs.edit().clear().apply();
    }

    @Override
    public void remove2(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Returns a fresh editor, and nothing is saved until the caller calls apply or commit on
        // it.
        return prefs.edit();
    }

    @Override
    public long getLong(long defVal, String key) {
        return prefs.getLong(key, defVal);
    }

    @Override
    public Set getStringSet(String key, HashSet defVal) {
        // Android requires that the returned set not be modified, which is why
        // AppPrefs.getPurchases copies it.
        return prefs.getStringSet(key, defVal);
    }

    @Override
    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    @Override
    public int getInt(int defVal, String key) {
        return prefs.getInt(key, defVal);
    }
}
