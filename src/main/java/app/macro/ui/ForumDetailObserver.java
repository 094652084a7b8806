/*
 * Observes LiveData for a forum detail fragment and acts in one of two ways, chosen by the type
 * code. Type 0 takes a string and, when it is non-null, passes it to the fragment's navigator
 * together with the content view. Any other code takes a CaptureEvent; if the event has not been
 * handled and carries a non-null string, that string is shown through the fragment's dialog helper
 * with a follow-up task.
 */
package app.macro.ui;

import app.task.DispatchTask;

import com.obrimex.mobile.fragment.ForumDetailFragment;

import androidx.lifecycle.Observer;

import app.event.CaptureEvent;

public final class ForumDetailObserver implements Observer {
    public final int type;
    public final ForumDetailFragment fragment;

    public ForumDetailObserver(ForumDetailFragment forumDetailFragment, int i) {
        this.type = i;
        this.fragment = forumDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                ForumDetailFragment forumDetailFragment = this.fragment;
                // A null string is ignored; the getClass call only checks that the fragment is
                // non-null.
                if (str == null) {
                    forumDetailFragment.getClass();
                    return;
                } else {
                    // Needs binding to be set, so this observer should be registered with the
                    // fragment's view lifecycle.
                    forumDetailFragment.navigator.navigate(forumDetailFragment.binding.contentView, str);
                    return;
                }
            default:
                CaptureEvent captureEvent = (CaptureEvent) obj;
                ForumDetailFragment forumDetailFragment2 = this.fragment;
                forumDetailFragment2.getClass();
                // An event that is already handled is skipped, so a redelivered event, for example
                // after a configuration change, does not show its message twice.
                if (captureEvent.handled) {
                    return;
                }
                String str2 = (String) captureEvent.getValue();
                if (str2 != null) {
                    // The activity is cast to HostActivity; DispatchTask type 3 gets both the
                    // fragment and the same string as its follow-up.
                    forumDetailFragment2.dialogHelper.showMessage((host.HostActivity) forumDetailFragment2.getActivity(), str2, new DispatchTask(forumDetailFragment2, 3, str2));
                    return;
                }
                return;
        }
    }
}
