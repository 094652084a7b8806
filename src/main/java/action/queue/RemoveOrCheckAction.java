/*
 * An action whose behavior depends on kind. With kind 0, target is a TutorialManager and value is
 * a CaptureListener; tutorial 8192 is shown when the listener has an interactive row and the
 * tutorial has not been shown yet. Any other kind treats target as a TouchPoint list and removes
 * value from it.
 */
package action.queue;

import app.capture.listener.Action;
import app.capture.listener.CaptureListener;

import java.util.List;

import app.data2.TouchPoint;
import app.model3.RowItem;
import app.ui4.TutorialManager;
import app.util2.NodeUtils;

public final class RemoveOrCheckAction implements Action
{
    public final int kind;
    public final Object target;
    public final Object value;

    public RemoveOrCheckAction(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void flush() {
        switch (kind) {
            case 0:
                TutorialManager tutorialManager = (TutorialManager) this.target;

                // An already shown tutorial skips the scan entirely.
                if (tutorialManager.isTutorialShown(8192L)) return;

                CaptureListener sessionSummary = (CaptureListener) this.value;

                List<RowItem> recordList = sessionSummary.items;

                // A null item list leaves the tutorial unshown.
                if (recordList == null) {
                    return;
                }
                // The scan stops at the first interactive row, so showTutorial runs at most once
                // per flush.
                for (RowItem record : recordList) {
                    if (NodeUtils.isInteractive(record.getValue())) {
                        tutorialManager.showTutorial(8192L);
                        break;
                    }
                }
                break;

            // List.remove(Object) removes only the first equal element and does nothing when there
            // is no match.
            default:
                ((List<TouchPoint>) this.target).remove((TouchPoint) this.value);
        }
    }
}
