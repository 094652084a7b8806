package app.capture;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialElevationScale;

/**
 * The shared-element transition between a list screen and the detail screen it opens: the list
 * side names the clicked view, the detail side grows it into its own root.
 */
public final class TransitionFactory {

    /**
     * The navigation extras that carry the clicked view under the transition name with the given
     * string id; null without a view, and the navigation then runs without a shared element.
     */
    public FragmentNavigator.Extras buildTransition(Fragment fragment, View view, int transitionNameId) {
        if (view == null) {
            return null;
        }
        fragment.setExitTransition(new MaterialElevationScale(false));
        fragment.setReenterTransition(new MaterialElevationScale(true));
        return new FragmentNavigator.Extras.Builder()
                .addSharedElement(view, fragment.getString(transitionNameId))
                .build();
    }

    /** The detail side: its root takes over the shared element when the screen enters. */
    public void applyTransition(Fragment fragment) {
        fragment.setSharedElementEnterTransition(new MaterialContainerTransform());
    }
}
