/*
 * Opens a tutorial on click through the fragment's session store, with the branch value choosing
 * the number passed. Branches 0 and 1 pass 64 and 8, and any other value passes 256, together with
 * the activity and true.
 */
package app.macro.ui;

import android.view.View;

import com.obrimex.mobile.fragment.TutorialFragment;

public final class TutorialFlagsClickListenerB implements View.OnClickListener {

    public final int branch;
    public final TutorialFragment fragment;

    public TutorialFlagsClickListenerB(final TutorialFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        TutorialFragment outer;
        switch (branch) {
            case 0:
                outer = fragment;
                // Branch values above 1 all fall to the default case, so this listener can reach
                // only three tutorials.
                outer.sessionStore.showTutorial(outer.requireActivity(), 64L, true);
                break;
            case 1:
                outer = fragment;
                outer.sessionStore.showTutorial(outer.requireActivity(), 8L, true);
                break;
            default:
                outer = fragment;
                outer.sessionStore.showTutorial(outer.requireActivity(), 256L, true);
                break;
        }
    }
}
