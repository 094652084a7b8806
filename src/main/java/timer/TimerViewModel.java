package timer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A timer screen: each tick (PendingTask kind 9) updates the value it displays.
 */
public final class TimerViewModel extends ViewModel {
    public final Display display = new Display();

    /** The shown value; ticks arrive on a worker thread, so the value is posted. */
    public static final class Display extends MutableLiveData<Integer> {
        public void update(int value) {
            postValue(value);
        }
    }
}
