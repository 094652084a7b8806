/*
 * Runs one of two actions on the info screen's view model when a dialog button is pressed, chosen
 * by the flag given at construction.
 */
package app.macro.ui;

import android.content.DialogInterface;

import com.obrimex.mobile.fragment.InfoFragment;

import task.actions.StreamViewModel;

public final class InfoDialogClickListener implements DialogInterface.OnClickListener {
    public final InfoFragment fragment;
    public final boolean testComplete;

    public InfoDialogClickListener(InfoFragment infoFragment, boolean z) {
        this.fragment = infoFragment;
        this.testComplete = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        StreamViewModel streamViewModel = this.fragment.viewModel;
        if (streamViewModel != null) {
            // True calls startPreload and false calls startPlayback. Nothing runs if the fragment
            // has no view model, and the pressed button's index is not used.
            if (this.testComplete) {
                streamViewModel.startPreload();
            } else {
                streamViewModel.startPlayback();
            }
        }
    }
}
