package app.macro.ui;

import android.view.View;

import com.obrimex.mobile.activity.ActivityMain;

/**
 * Preference screen base that hides the main activity's bottom navigation when resumed.
 */
public abstract class BasePreferenceFragment extends androidx.preference.b_2 {

    @Override
    public final void h0() {
        K = true;
        // Skips hiding when no activity is attached or it has no bottom navigation.
        if (((ActivityMain) getActivity()) != null) {
            final ActivityMain mainActivity = (ActivityMain) getActivity();
            if (mainActivity.bottomNavigation != null) {
                mainActivity.bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void x0() {
        // Does nothing by default.
    }
}
