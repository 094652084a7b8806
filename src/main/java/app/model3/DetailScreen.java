/*
 * A dialog screen that keeps a lazily created action queue and reads two keys from its arguments:
 * key 6 for the dialog tag and key 20 for a replacement queue.
 */
package app.model3;

import action.queue.ActionQueue;

import app.attributes.AttributeBundle;

import app.capture.listener.Action;

import app.screen.ErrorView;

import app.logging.Logger2;

public abstract class DetailScreen extends DialogScreen {
    public ActionQueue infoPanel;

    /**
     * Creates the queue on first use, then enqueues the item and returns that same queue, so
     * repeated calls add to one instance.
     */
    public final ActionQueue getInfoPanel(Action item) {
        if (infoPanel == null) {
            infoPanel = new ActionQueue();
        }
        infoPanel.enqueue(item);
        return infoPanel;
    }

    public DetailScreen(ErrorView dialogs, Logger2 scanState) {
        super(dialogs, scanState);
    }

    @Override
    public void applyArguments(AttributeBundle args) {
        if(args == null) {
            return;
        }

        if(args.hasKey(6)) {
            dialogTag = (String) args.get(6);
        }
        if(args.hasKey(20)) {
            infoPanel = (ActionQueue) args.get(20);
        }
    }
}
