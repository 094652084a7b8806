/*
 * Opens a tutorial on click through the fragment's session store, with the branch value choosing
 * the number passed. Branches 0, 1 and 2 pass 1, 4 and 32, and any other value passes 1024. The
 * call always also passes the fragment's activity and true.
 */
package app.macro.ui;

import android.view.View;

import com.obrimex.mobile.fragment.TutorialFragment;

public final class TutorialFlagsClickListenerA implements View.OnClickListener {

    public final int branch;
    public final TutorialFragment fragment;

    public TutorialFlagsClickListenerA(final TutorialFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        TutorialFragment outer;
        switch (branch) {
            case 0:
                outer = fragment;
                // Each number passed is a distinct power of two. None repeats across the A, B and
                // C listeners, which together cover 1 through 1024.
                outer.sessionStore.showTutorial(outer.requireActivity(), 1L, true);
                break;
            case 1:
                outer = fragment;
                outer.sessionStore.showTutorial(outer.requireActivity(), 4L, true);
                break;
            case 2:
                outer = fragment;
                outer.sessionStore.showTutorial(outer.requireActivity(), 32L, true);
                break;
            default:
                outer = fragment;
                outer.sessionStore.showTutorial(outer.requireActivity(), 1024L, true);
                break;
        }
    }
}
