package app.capture.listener;

import android.view.View;

import androidx.lifecycle.p_2;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ViewFactory {
    View create(p_2 dialog);
}
