package app.event;

import app.action.Action;

/** An action the editor has just placed or saved, as its screens and overlay receive it. */
public class ItemEvent {
    public final Action action;

    public ItemEvent(Action action) {
        this.action = action;
    }
}
