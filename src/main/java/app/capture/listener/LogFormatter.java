package app.capture.listener;

import app.model.ItemIndex;
import app.model5.Action;
import app.model5.Condition;

/**
 * Action here is the imported app.model5.Action, not this package's Action. The Title methods
 * return String, while the Subtitle ones return CharSequence.
 */
public interface LogFormatter {
    String formatConditionTitle(ItemIndex index, Condition condition);
    String formatActionTitle(ItemIndex index, Action action);
    CharSequence formatConditionSubtitle(ItemIndex index, Condition condition);
    CharSequence formatActionSubtitle(ItemIndex index, Action action);
    String formatCondition(Condition condition);
    String formatAction(Action action);
    int getIconRes(int level);
    String getLabel(int level);
}
