/*
 * The base screen for one action: an argument bundle carrying an action under key 1 hands it to
 * onItemLoaded, and the title accessors read and write that action's description.
 */
package app.model3;

import app.action.Action;

import app.attributes.AttributeBundle;

import app.screen.ErrorView;

import java.util.Objects;

public abstract class ItemScreen extends ScreenBase {
    public boolean toggled;

    @Override
    public void applyArguments(AttributeBundle args) {
        if(args == null) {
            return;
        }

        Object value = args.get(1);
        if (!(value instanceof Action)) {
            return;
        }
        onItemLoaded((Action) value);
    }

    public void onItemLoaded(Action item) {
    }

    public ItemScreen(ErrorView dialogs) {
        super(dialogs);
    }

    public void clearResult() {
        postResult(null);
    }

    public void toggleFlag() {
        toggled = !toggled;
        dispatchUpdate(82);
    }

    public CharSequence getItemTitleText() {
        if (getItem() == null) {
            return null;
        }
        return getItem().getDescription();
    }

    /**
     * Returns null here, so both title getters return null and setItemTitle does nothing unless a
     * subclass overrides this.
     */
    public Action getItem() {
        return null;
    }

    public String getItemTitle() {
        if (getItem() == null) {
            return null;
        }
        return getItem().getDescription();
    }

    public void setItemTitle(String title) {
        // An unchanged title returns early, so update 319 is dispatched only on a real change.
        if (getItem() == null || Objects.equals(getItem().getDescription(), title)) {
            return;
        }
        getItem().setDescription(title);
        dispatchUpdate(319);
    }
}
