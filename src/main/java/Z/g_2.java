package Z;

import callbacks.ChangeCallback;

/** The shrinker's name for the inverse-binding listener: {@code a} is onChange. */
public interface g_2 extends ChangeCallback {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
