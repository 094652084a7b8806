package app.capture.listener;

import androidx.lifecycle.MutableLiveData;

/**
 * Key-value view store with a prefix.
 */
public interface ConfigStore {

    String getPrefix();

    /**
     * get and watch return a raw MutableLiveData, so the value type is unchecked.
     */
    MutableLiveData get(String key);

    MutableLiveData watch(String key, String defaultValue);

    void put(String key, String value);

}
