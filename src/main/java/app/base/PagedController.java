/*
 * Paged list controller that turns the subclass's item source into list rows and can append a
 * newly created action to that source. The constructor installs a loader on the list presenter
 * that builds one row per non-null item through buildEntry, with a context shared across the pass.
 * loadNext creates an action for the current session, queues its insertion and a view reset, and
 * dispatches it with an attribute bundle. applyArguments resets and refreshes the list.
 */
package app.base;

import action.queue.ActionQueue;
import action.queue.AddItemAction;
import action.queue.ResetViewAction;
import app.model5.Action;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.listener.CaptureResolver;
import app.check.ScreenStack;
import app.contract.ItemList;
import app.data.DeviceInfo;
import app.screen.ErrorView;
import app.input.step.FinishStepHandler;
import app.loader.ListLoaderBase;
import app.logging.Logger2;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.nodes.ActionRunner;
import app.ui2.BaseListPresenter;
import app.ui2.MessageFactory;
import app.ui2.RequestRouter;
import app.ui2.StateFiller;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PagedController<T extends Action> extends BaseController {
    public final DeviceInfo resolver2;
    public final MessageFactory factory;
    public final StateFiller renderer;
    public final RequestRouter sender;
    public final ActionRunner tracker;

    public void loadNext() {
        ItemList<T> items = getDataSource();
        SessionApi session = this.session;
        // Does nothing without a current session record or a data source; getSession() is read
        // again below for the record.
        if (session.getSession() != null && items != null) {
            int requestCode = getRequestCode();
            MacroRecord record = session.getSession();
            Action action = factory.createMessage(requestCode, record);
            ActionQueue queue = this.getInfoPanel(new AddItemAction<>(
                    items, -1, (T) action
            ));
            queue.enqueueImmediate(new ResetViewAction(
                    this.listener
            ));
            onItemLoaded((T) action);
            // fillState sees only keys 20 and 32. Keys 35 and 100 are added afterwards, so only
            // the dispatch below gets the sort key and tag, along with whatever fillState put in
            // the same bundle.
            AttributeBundle attr = new AttributeBundle();
            attr.put(20, queue);
            attr.put(32, Boolean.TRUE);
            renderer.fillState(action, 300, attr);
            attr.put(35, getSortKey());
            attr.put(100, getTag());
            FinishStepHandler wrapper = sender.createRequestWrapper(
                    action, queue, null
            );
            tracker.dispatch(wrapper, null, 300, attr);
        }
    }

    public PagedController(ErrorView errorView, Logger2 logger, UserSessionApi session, ScreenStack navigator, CaptureResolver resolver, BaseListPresenter<RowItem> listener, DeviceInfo resolver2, MessageFactory factory, StateFiller renderer, RequestRouter sender, ActionRunner tracker) {
        super(errorView, logger, session, navigator, resolver, listener);
        this.resolver2 = resolver2;
        this.factory = factory;
        this.renderer = renderer;
        this.sender = sender;
        this.tracker = tracker;
        // The loader reads getDataSource afresh on each load call, so rows reflect the current
        // source; a null source yields an empty list.
        listener.dataSource = new ListLoaderBase(6) {
            // builds the rows of the list, dropping empty entries from the source
            @Override
            public final Object load() {
                PagedController<T> controller = PagedController.this;
                ArrayList result = new ArrayList();
                ItemList<T> items = controller.getDataSource();
                if (items != null) {
                    // One context from createContext is shared by every row built in this pass.
                    ItemIndex context = controller.createContext();
                    Iterator<T> iter = items.getItems().iterator();
                    while (iter.hasNext()) {
                        T item = iter.next();
                        // Null entries are removed through the iterator of getItems() rather than
                        // skipped, so the change reaches that collection; with items [a, null, b]
                        // the result holds two rows.
                        if (item == null) {
                            iter.remove();
                        } else {
                            result.add(controller.buildEntry(context, (Action) item, items));
                        }
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        super.applyArguments(arguments);
        // Reset comes before refresh, and both run after the base class has applied the arguments.
        this.listener.reset();
        this.listener.refresh();
    }

    public abstract int getRequestCode();

    public abstract String getTag();

    public abstract String getSortKey();

    public abstract RowItem buildEntry(ItemIndex context, Action action, ItemList items);

    public abstract void onItemLoaded(T item);

    public abstract ItemList<T> getDataSource();

    /**
     * The default context pairs the session with null; subclasses may override it.
     */
    public ItemIndex createContext() {
        return new ItemIndex(this.session, null);
    }

    public String getLabel() {
        return null;
    }
}
