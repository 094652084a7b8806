/*
 * Reacts to one-shot events from a status screen, with the branch value choosing the reaction.
 * Branch 0 asks for the overlay permission when it is missing. Any other value stops the screen
 * capture service.
 */
package app.macro.ui;

import android.content.Context;

import app.capture.OverlayPermission;
import android.content.Intent;
import app.event.CaptureEvent;

import com.obrimex.mobile.fragment.StatusFragment;
import com.obrimex.mobile.service.ScreenCaptureService;

/**
 * Observer of {@link StatusFragment} events, with the reaction chosen by the branch id.
 */
public final class StatusFragmentDeviceObserver implements androidx.lifecycle.Observer {

    public final int branch;
    public final StatusFragment fragment;

    public StatusFragmentDeviceObserver(final StatusFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object event) {
        switch (branch) {
            case 0: {
                final StatusFragment outer = fragment;
                final CaptureEvent<Void> captureEvent = (CaptureEvent<Void>) event;
                // An event whose handled flag is already set is ignored. The content returned by
                // getContentIfNotHandled is not used.
                if (!captureEvent.handled) {
                    captureEvent.getContentIfNotHandled();
                    // The permission request is made only when overlays cannot be drawn, and it
                    // passes false as its second argument.
                    if (!OverlayPermission.canDrawOverlays(outer.requireActivity())) {
                        OverlayPermission.requestOverlayPermission(outer.requireActivity(), false);
                    }
                }
                return;
            }
            default: {
                final StatusFragment outer2 = fragment;
                final CaptureEvent<Void> captureEvent2 = (CaptureEvent<Void>) event;
                if (!captureEvent2.handled) {
                    captureEvent2.getContentIfNotHandled();
                    final Context context = outer2.requireActivity();
                    // The stop request goes through the fragment's activity, so the fragment must
                    // be attached when the event arrives.
                    context.stopService(new Intent(context, ScreenCaptureService.class));
                }
                return;
            }
        }
    }
}
