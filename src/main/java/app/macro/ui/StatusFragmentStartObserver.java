/*
 * Reacts to one-shot events from a status screen, with the branch value choosing the reaction.
 * Branch 0 opens the screen capture activity. Any other value reads a pair of integers, may start
 * the screen capture service, starts the service chosen by the pair, and then dismisses the
 * fragment. Most failures in that path are caught and dropped.
 */
package app.macro.ui;

import android.content.Context;
import android.content.Intent;

import app.capture.size.IntPair;
import app.event.CaptureEvent;
import app.util.AppUtils;

import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.fragment.StatusFragment;
import com.obrimex.mobile.service.ScreenCaptureService;

/**
 * Observer of {@link StatusFragment} events, with the reaction chosen by the branch id.
 */
public final class StatusFragmentStartObserver implements androidx.lifecycle.Observer {

    public final int branch;
    public final StatusFragment fragment;

    public StatusFragmentStartObserver(final StatusFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object event) {
        switch (branch) {
            case 0: {
                final StatusFragment outer = fragment;
                final CaptureEvent<Boolean> captureEvent = (CaptureEvent<Boolean>) event;
                if (!captureEvent.handled) {
                    captureEvent.getContentIfNotHandled();
                    // createIntent builds the intent for the screen capture activity from the
                    // fragment's activity.
                    outer.requireActivity().startActivity(app.util2.AppUtils.createIntent(outer.requireActivity(), ActivityScreenCapture.class));
                }
                return;
            }
            default: {
                final StatusFragment outer2 = fragment;
                final CaptureEvent<IntPair> captureEvent2 = (CaptureEvent<IntPair>) event;
                final IntPair intent;
                // A handled event, a null content or an exception while reading it ends the call
                // with nothing started.
                try {
                    if (captureEvent2.handled) {
                        return;
                    }
                    intent = captureEvent2.getContentIfNotHandled();
                    if (intent == null) {
                        return;
                    }
                } catch (final Exception ignore) {
                    return;
                }
                final int mEMI = intent.first;
                // Both values of the pair must be non-zero. first is sent as the "EMI" extra and
                // second picks the service class, so a pair like (0, 7) or (3, 0) does nothing.
                if (mEMI != 0) {
                    final int mCodeId = intent.second;
                    if (mCodeId != 0) {
                        try {
                            final Context context = outer2.getActivity();
                            // With no attached activity nothing starts. Otherwise onServiceStarted
                            // is called, and a failure there does not stop the start.
                            if (context != null) {
                                try {
                                    outer2.statusRepository.onServiceStarted(outer2.requireActivity());
                                } catch (final Exception ignore) {
                                }
                                final Class<?> serviceClass = AppUtils.getServiceClass(mCodeId);
                                // A code id with no service class ends here, without starting or
                                // dismissing anything.
                                if (serviceClass != null) {
                                    try {
                                        // When this preference read returns 0, the screen capture
                                        // service is started before the chosen service. A failure
                                        // in this step is ignored.
                                        if (outer2.statusViewModel.preferences.prefs.getInt(0, "CaptureMode") == 0) {
                                            outer2.requireActivity().startService(app.util2.AppUtils.createIntent(outer2.requireActivity(), ScreenCaptureService.class));
                                        }
                                    } catch (final Exception ignore) {
                                    }
                                    final Intent intent2 = app.util2.AppUtils.createIntent(outer2.getContext(), serviceClass);
                                    intent2.putExtra("EMI", mEMI);
                                    context.startService(intent2);
                                    // dismiss runs only after startService returns. An exception
                                    // anywhere in this block, including from startService, is
                                    // caught, and the fragment is then not dismissed.
                                    outer2.dismiss();
                                }
                            }
                        } catch (final Exception e) {
                        }
                    }
                }
            }
        }
    }
}
