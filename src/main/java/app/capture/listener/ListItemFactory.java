/*
 * Builds list rows. It makes a BaseListItem for an Action or a Condition at an ItemIndex, text and
 * icon rows from a TextLineItem, and a clickable row for a Preset. It also builds whole lists from
 * a controller or a presenter.
 */
package app.capture.listener;

import java.util.ArrayList;

import app.api2.ResultListener;
import app.core.ListController;
import app.core.MultiCallback;
import app.core.SessionPresenter;
import app.listitem.BaseListItem;
import app.listitem.ClickableStateItem;
import app.listitem.IconListItem;
import app.listitem.TextListItem;
import app.model.ItemIndex;
import app.model5.Action;
import app.model5.Condition;
import app.notes.TextLineItem;
import app.preset.Preset;

public interface ListItemFactory {
	
	/**
	 * Action here is app.model5.Action, not this package's Action.
	 */
	BaseListItem createAction(ItemIndex index, Action action);

	BaseListItem createCondition(ItemIndex index, Condition condition);

	/**
	 * Both list builders return a raw ArrayList, so callers must cast its elements.
	 */
	ArrayList createList(ListController controller);

	TextListItem createText(TextLineItem textItem, ResultListener presenter, ItemIndex state);

	IconListItem createIcon(TextLineItem condition, MultiCallback observer, ItemIndex itemManager);

	ClickableStateItem createClickable(Preset preset);

	ArrayList createStates(SessionPresenter presenter, final boolean enabled);
}
