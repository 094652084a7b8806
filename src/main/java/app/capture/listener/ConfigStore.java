package app.capture.listener;

import androidx.lifecycle.v_2;

/**
 * Key-value view store with a prefix.
 */
public interface ConfigStore {

    String getPrefix();

    /**
     * get and watch return a raw v_2, so the value type is unchecked.
     */
    v_2 get(String key);

    v_2 watch(String key, String defaultValue);

    void put(String key, String value);

}
