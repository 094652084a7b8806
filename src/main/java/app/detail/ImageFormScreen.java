package app.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.action.Action;
import app.action.ResourceAction;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.core.CallbackDispatcher;
import app.fileutil.ResourceStorage;
import app.listitem.ArtworkListItem;
import app.logging.Logger2;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model7.MediaType;
import app.model8.RunParamSet;
import app.model8.VersionRecord;
import app.node.ContainerNode;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.screen.ScreenContext;
import app.task.TaskDispatcher;
import app.util2.Utils2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The resources of the macro being edited (images, colours, recordings) as rows with their
 * thumbnails: searched by name, sorted, selected, and shared through the form presenter, which
 * lists the second tab. Resources the editor removes elsewhere leave the list and go to the
 * macro's folder.
 */
public class ImageFormScreen extends ListPresenter {

    /** Makes the row of one resource. */
    public interface RowFactory {
        RowItem create(Action action);
    }

    public final SessionApi session;
    public final ResourceStorage fileStore;
    /** The capture state the screen's save button queues a save on. */
    public final LazyValue imageService;
    public final RowFactory factory;
    /** The same factory, for resources the editor adds one at a time. */
    public final RowFactory rowFactory;
    /** The second tab's list. */
    public FormPresenter presenter;
    /** True while the second tab is shown. */
    public boolean captureInProgress;
    /** True while the search field is open. */
    public boolean resultPending;
    /** The search text; rows are kept whose name contains it. */
    public String currentQuery;
    public RowItem selectedItem;

    public ImageFormScreen(ScreenContext context, UserSessionApi navigator, NodeFactory nodeFactory, Logger2 logger, PlaybackController cache, ActionSheet sheet, ResourceStorage fileStore, LazyValue imageService) {
        super(context, navigator, nodeFactory, logger, cache, sheet);
        this.session = navigator;
        this.fileStore = fileStore;
        this.imageService = imageService;
        this.factory = nodeFactory::createResourceEditor;
        this.rowFactory = this.factory;
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        // Removed resources come as a list (CallbackDispatcher 21), an added one as an event
        // (TaskDispatcher 22), resources inserted elsewhere as a labelled result (ResultConsumer).
        navigator.fetchBanner(new CallbackDispatcher(21, this));
        navigator.fetchRelated(new TaskDispatcher(22, this));
        navigator.loadFromUrl(new ResultConsumer(this, 1));
    }

    /** Resources compare by their names, ignoring case; unnamed ones come first. */
    public static int compareByText(Action a, Action b) {
        String left = a.getDescription() == null ? "" : a.getDescription();
        String right = b.getDescription() == null ? "" : b.getDescription();
        return left.compareToIgnoreCase(right);
    }

    public final boolean canShare() {
        return hasRows();
    }

    public final boolean canAdd() {
        return hasMovable();
    }

    public final boolean canRemove() {
        return hasRemovable();
    }

    /**
     * Rebuilds the rows: first drops the selection when asked, then, when asked, lists again the
     * macro's resources whose names contain the search text. The toolbar's states follow.
     */
    public void resetState(boolean deselect, boolean filter) {
        if (deselect) {
            clearSelection();
        }
        if (filter) {
            VersionRecord state = session.getState();
            ArrayList<Action> shown = new ArrayList<>();
            if (state != null) {
                String query = Utils2.isBlank(currentQuery) ? null : currentQuery.toLowerCase(Locale.ENGLISH);
                for (Action action : state.getChildren()) {
                    String name = action.getDescription();
                    if (query == null || (name != null && name.toLowerCase(Locale.ENGLISH).contains(query))) {
                        shown.add(action);
                    }
                }
            }
            replaceItems(shown);
        }
        refreshState();
    }

    public final void notifyDataChanged() {
        notifyItemsChanged();
    }

    /** The empty-list text and the toolbar follow whether any row is left. */
    public final void showLoadError() {
        refreshState();
    }

    /** New run parameters change what may be done with the selection. */
    public final void checkPermissions(RunParamSet params) {
        notifyPropertyChanged(120);
        notifyPropertyChanged(40);
        notifyPropertyChanged(30);
    }

    /** Gives each resource row that has none its thumbnail: the image file or the colour. */
    public final void loadPending() {
        MacroRecord macro = session.getSession();
        for (Object item : items) {
            if (!(item instanceof ArtworkListItem)) {
                continue;
            }
            ArtworkListItem row = (ArtworkListItem) item;
            if (row.bitmap != null || row.artwork == null) {
                continue;
            }
            ResourceAction artwork = row.artwork;
            Bitmap bitmap = null;
            if (artwork.getResourceType() == MediaType.IMAGE && macro != null) {
                bitmap = BitmapFactory.decodeFile(fileStore.getImagePath(macro.getRelativePath(), artwork.getResourceName()));
            } else if (artwork.getResourceType() == MediaType.COLOR) {
                bitmap = FlowUtils.createColorBitmap(artwork);
            }
            if (bitmap != null) {
                row.bitmap = bitmap;
                row.release();
            }
        }
    }

    @Override
    public ContainerNode createFilter() {
        return session.getState();
    }

    /** The editor labels its resource events "1" (DetailScreen's settings are "4", ReportScreen's text "3"). */
    @Override
    public String getItemKey() {
        return "1";
    }
}
