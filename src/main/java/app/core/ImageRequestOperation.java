package app.core;

import app.attributes.AttributeBundle;
import app.base.SelectableController;
import app.contract.RawItemList;
import app.logging.Logger2;
import app.model.DialogState;
import app.screen.ErrorView;
import app.ui2.RequestSender;

/**
 * The model of the step picker (screen 206): the list a new step goes into comes under key 21
 * (a job, or the list a screen shows), the edits to run once it is in under key 20, the insert
 * position under key 31. A picked entry is the request sender's command: its number, or a
 * script's id to call that script.
 */
public final class ImageRequestOperation extends SelectableController {
    public final RequestSender requestHandler;
    public RawItemList inputImage;

    public ImageRequestOperation(ErrorView errorView, Logger2 logger, RequestSender requestHandler) {
        super(errorView, logger);
        this.requestHandler = requestHandler;
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        super.applyArguments(arguments);
        if (arguments != null && arguments.hasKey(21)) {
            this.inputImage = arguments.getObject(21, RawItemList.class, null);
        }
    }

    /** item is the entry's command; isScript marks a script entry, whose command is the script's id. */
    @Override
    public void selectItem(String item, boolean isScript) {
        // The new step replaces nothing: none of the picker's callers hands a node to replace.
        // Once the new step's first screen is queued, the picker closes so that screen shows.
        if (this.requestHandler.sendCommand(this.dialogTag, item, isScript, new DialogState(this.inputImage),
                this.selectedIndex, null, this.infoPanel) && !this.requestHandler.router.pendingQueue.isEmpty()) {
            // A queued dialog already shows in its own window: it stays queued while the picker
            // closes, or the stack would take the picker's close for the dialog's.
            java.util.LinkedList<app.ui7.ScreenView> queued = this.requestHandler.router.pendingQueue;
            app.ui7.ScreenView dialog = queued.getLast() instanceof app.ui6.BaseDialogFragment ? queued.removeLast() : null;
            postResult(null);
            if (dialog != null) {
                queued.addLast(dialog);
            }
        }
    }
}
