/*
 * View-model wrapper that sets the held branch action's loop type and notifies bindings only when
 * the value changes.
 */
package app.capture2;

import binding.ViewModelBase;

import app.action.BranchAction;

import app.model7.RunCondition;

public final class CaptureModeHolder extends ViewModelBase {
    public BranchAction captureView;

    public final void setCaptureMode(RunCondition runCondition) {
        BranchAction branchAction = this.captureView;
        // The values are compared by reference (==). A null captureView makes the call a no-op.
        if (branchAction == null || branchAction.getLoopType() == runCondition) {
            return;
        }
        this.captureView.setLoopType(runCondition);
        notifyPropertyChanged(160);
    }
}
