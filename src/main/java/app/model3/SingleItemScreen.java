/*
 * A dialog screen that, when its arguments hold key 1, takes the tag from key 6, passes the action
 * to onItemSelected and refreshes every field.
 */
package app.model3;

import app.action.Action;

import app.attributes.AttributeBundle;

import app.screen.ErrorView;

import app.logging.Logger2;

import java.util.Objects;

public abstract class SingleItemScreen extends DialogScreen {
    public SingleItemScreen(ErrorView dialogs, Logger2 scanState) {
        super(dialogs, scanState);
    }

    @Override
    public final void applyArguments(AttributeBundle args) {
        if(args == null) {
            return;
        }

        if(args.hasKey(1)) {
            Action item = (Action) args.get(1);
            dialogTag = (String) args.get(6);
            // A null action under key 1 throws here, after dialogTag has already been overwritten.
            Objects.requireNonNull(item);
            onItemSelected(item);
            notifyChange();
        }
    }

    public abstract void onItemSelected(Action item);
}
