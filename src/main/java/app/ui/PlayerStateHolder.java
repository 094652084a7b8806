package app.ui;

import androidx.lifecycle.MutableLiveData;

/** The player's shared state: the selected (1-based) entry index, observed by the player screens. */
public final class PlayerStateHolder {
    public final Value<Integer> selectedIndex = new Value<>();

    public static final class Value<T> extends MutableLiveData<T> {
        /** Sets the value on the main thread, or posts it from any other thread. */
        public final void update(T value) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
