package app.capture.listener;

import app.model.ItemIndex;
import app.model5.Action;
import app.model5.Condition;

/**
 * Action here is the imported app.model5.Action, not this package's Action. The Spanned methods
 * return String, while the WithIndex ones return CharSequence.
 */
public interface LogFormatter {
    String formatConditionSpanned(ItemIndex index, Condition condition);
    String formatActionSpanned(ItemIndex index, Action action);
    CharSequence formatConditionWithIndex(ItemIndex index, Condition condition);
    CharSequence formatActionWithIndex(ItemIndex index, Action action);
    String formatCondition(Condition condition);
    String formatAction(Action action);
    int getColor(int level);
    String getLabel(int level);
}
