package app.macro.ui;

import androidx.lifecycle.Observer;
import app.runtime.task.FontLoadTask;
import app.ui.DispatchRunnable;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import app.event.CaptureEvent;

/**
 * One observer class serves three streams. kind picks the branch and the type obj is cast to: 0
 * takes a String, any other value takes a CaptureEvent.
 */
public final class MacroDetailObserver implements Observer {
    public final int kind;
    public final MacroDetailFragment fragment;

    public MacroDetailObserver(MacroDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                MacroDetailFragment fragment = this.fragment;
                // A null header text leaves the header view unchanged.
                if (str == null) {
                    fragment.getClass();
                    return;
                } else {
                    fragment.navigator.bind(fragment.binding.headerView, str);
                    return;
                }
            case 1:
                CaptureEvent captureEvent = (CaptureEvent) obj;
                MacroDetailFragment fragment2 = this.fragment;
                fragment2.getClass();
                // Only an event not yet handled acts, and it is consumed before use.
                if (!captureEvent.handled) {
                    captureEvent.consume();
                    // The load is queued on the root view 50 ms later instead of running inline.
                    fragment2.binding.rootView.postDelayed(new FontLoadTask(2, fragment2), 50L);
                    return;
                }
                return;
            default:
                CaptureEvent captureEvent2 = (CaptureEvent) obj;
                MacroDetailFragment fragment3 = this.fragment;
                fragment3.getClass();
                if (!captureEvent2.handled) {
                    String str2 = (String) captureEvent2.consume();
                    // A consumed event with null content shows no dialog.
                    if (str2 != null) {
                        fragment3.dialogHelper.showMessage((host.HostActivity) fragment3.getActivity(), str2, new DispatchRunnable(fragment3, 3, str2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
