package app.core;

import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.base.BaseController;
import app.check.ScreenStack;
import app.format.ActionMenuFactory;
import app.loader.ListLoaderBase;
import app.logging.Logger2;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model8.VersionRecord;
import app.notes.TextLineItem;
import app.notes.TextLineList;
import app.screen.ErrorView;
import app.ui2.BaseListPresenter;

import java.util.ArrayList;

/**
 * The macro's resources (the images, colours and recordings of the session's resource record,
 * its type-14 children), each as a TextLineItem row of the menu factory's createText: the card of
 * the settings list's first row (226). A tap opens the action menu on the resource (209), as the
 * rows of the jobs (211), scripts (212) and variables (214) cards do. Resources are made by
 * captures, not here (TextLineList takes no new entry), so the card shows no header.
 */
public final class ItemListProvider extends BaseController {
    public final ActionMenuFactory menu;

    public ItemListProvider(ErrorView errorView, Logger2 logger, UserSessionApi session, ScreenStack navigator,
                            ActionMenuFactory menu, BaseListPresenter<RowItem> list) {
        super(errorView, logger, session, navigator, menu, list);
        this.menu = menu;
        list.dataSource = new ListLoaderBase(6) {
            @Override
            public Object load() {
                return buildRows();
            }
        };
        list.reset();
    }

    public ArrayList<RowItem> buildRows() {
        ArrayList<RowItem> rows = new ArrayList<>();
        VersionRecord state = session.getState();
        if (state == null) {
            return rows;
        }
        ArrayList<TextLineItem> items = new ArrayList<>();
        for (Action action : state.getChildren()) {
            if (action != null && action.getType() == 14) {
                items.add(new TextLineItem((ResourceAction) action));
            }
        }
        TextLineList list = new TextLineList(items, state);
        ItemIndex index = new ItemIndex(session, null);
        for (TextLineItem item : items) {
            rows.add(menu.createText(item, new CallbackHandler(this, 0, list), index));
        }
        return rows;
    }
}
