package app.core;

import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.ImageItem;
import app.loader.ListLoaderBase;
import app.model7.MediaType;
import app.model8.VersionRecord;

import java.util.ArrayList;

/**
 * The images the open macro already holds, as the rows of ScreenMacroTask's picker: one item per
 * image resource, named as the macro names it; the picker loads the thumbnails.
 */
public final class LayerListLoader extends ListLoaderBase {
    public final ScreenMacroTask owner;
    public final UserSessionApi session;

    public LayerListLoader(ScreenMacroTask owner, UserSessionApi session) {
        super(6);
        this.owner = owner;
        this.session = session;
    }

    @Override
    public Object load() {
        ArrayList<ImageItem> items = new ArrayList<>();
        VersionRecord state = session.getState();
        if (state == null) {
            return items;
        }
        for (Action action : state.getActions()) {
            if (action instanceof ResourceAction && ((ResourceAction) action).getResourceType() == MediaType.IMAGE) {
                ResourceAction resource = (ResourceAction) action;
                items.add(new ImageItem(resource.getResourceId(), resource.getResourceName(), null));
            }
        }
        return items;
    }
}
