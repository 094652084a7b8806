package app.factory;

import app.base2.BaseViewModel;
import app.domain.PurchaseViewModel;
import app.model3.DialogScreen;
import app.util4.ThrowingConsumer;
import com.obrimex.mobile.service.PlayModeService;
import stackops.ProgramBuilder;

/**
 * The shrinker's switch class built as new ActionDispatcher(kind, target), one kind a job:
 * 2 a screen's progress follows the editor's save state (mode 1 is a save running);
 * 4 the play mode service is ready: its tutorial shows once;
 * 5, 6, 28, 29 a view model's background job failed: its busy state ends and the error shows;
 * 25 a purchase job failed: as the billing listener's failure, the message shows and the purchase ends;
 * 11, 13 to 16 the requests of the store client: their programs are not in this tree, so building
 * one fails (ProgramBuilder's own refusal).
 */
public class ActionDispatcher implements ThrowingConsumer<Object>, Runnable, ProgramBuilder {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                ((DialogScreen) target).postProgress(((Integer) value) == 1);
                return;
            case 5:
            case 6:
            case 28:
            case 29: {
                BaseViewModel viewModel = (BaseViewModel) target;
                viewModel.pause();
                viewModel.handleError((Throwable) value);
                return;
            }
            case 25: {
                PurchaseViewModel viewModel = (PurchaseViewModel) target;
                viewModel.errorMessage = ((Throwable) value).getMessage();
                viewModel.dispatchChange(92);
                viewModel.showError();
                return;
            }
            default:
                throw new IllegalStateException("ActionDispatcher " + kind + " takes no value");
        }
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((PlayModeService) target).tutorialManager.showTutorial(64L);
            return;
        }
        throw new IllegalStateException("ActionDispatcher " + kind + " is not run");
    }
}
