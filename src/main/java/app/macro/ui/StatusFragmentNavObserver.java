/*
 * Reacts to one-shot events from a status screen, with the branch value choosing the reaction.
 * Branch 0 shows a permission dialog. Any other value navigates from the status screen to
 * settings.
 */
package app.macro.ui;

import androidx.navigation.fragment.NavHostFragment;

import app.event.CaptureEvent;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.StatusFragment;

/**
 * Observer of {@link StatusFragment} events, with the reaction chosen by the branch id.
 */
public final class StatusFragmentNavObserver implements androidx.lifecycle.Observer {

    public final int branch;
    public final StatusFragment fragment;

    public StatusFragmentNavObserver(final StatusFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object event) {
        switch (branch) {
            case 0: {
                final StatusFragment outer = fragment;
                final CaptureEvent<Void> captureEvent = (CaptureEvent<Void>) event;
                if (captureEvent.handled) break;
                captureEvent.getContentIfNotHandled();
                // The dialog is shown through the status helper, using the fragment's activity.
                outer.statusHelper.showPermissionDialog(outer.requireActivity());
                break;
            }
            default: {
                final StatusFragment outer2 = fragment;
                if (!((CaptureEvent) event).handled) {
                    ((CaptureEvent<Boolean>) event).getContentIfNotHandled();
                    // Any exception from finding the nav controller or from navigating is
                    // swallowed here.
                    try {
                        final androidx.navigation.NavController navController = NavHostFragment.findNavController(outer2);
                        // Navigating only from the status destination means a second event does
                        // nothing once settings is shown.
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.statusFragment) {
                            navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.status_to_settings));
                        }
                    } catch (final Exception ignored) {
                    }
                }
            }
        }
    }
}
