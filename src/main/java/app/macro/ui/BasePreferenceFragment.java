package app.macro.ui;

import android.view.View;

import com.obrimex.mobile.activity.ActivityMain;

/**
 * Preference screen base that hides the main activity's bottom navigation when resumed.
 */
public abstract class BasePreferenceFragment extends androidx.preference.PreferenceFragmentCompat {

    @Override
    public final void onResume() {
        super.onResume();
        // Skips hiding when no activity is attached or it has no bottom navigation.
        if (((ActivityMain) getActivity()) != null) {
            final ActivityMain mainActivity = (ActivityMain) getActivity();
            if (mainActivity.bottomNavigation != null) {
                mainActivity.bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {
        // Does nothing by default.
    }
}
