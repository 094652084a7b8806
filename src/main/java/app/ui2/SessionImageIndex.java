/*
 * Backs ImageIndex with the current session's state and adds each new resource to the cached name
 * map once that map exists.
 */
package app.ui2;

import android.util.ArrayMap;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.model8.VersionRecord;

public final class SessionImageIndex extends ImageIndex {
    public final UserSessionApi session;

    public SessionImageIndex(UserSessionApi session) {
        this.session = session;
    }

    @Override // app.api.ImageSource
    public final VersionRecord getImage() {
        // The session state is the record whose children ImageIndex indexes; a null state makes
        // every lookup return null.
        return this.session.getState();
    }

    @Override // app.api.ImageSource
    public final void setImageListener(ResourceAction resource) {
        // If the map is not built yet, nothing is cached here and the next lookup builds it from
        // the session state. The put locks the same object as the map build.
        ArrayMap actionList = this.imageMap;
        if (actionList != null) {
            synchronized (this) {
                actionList.put(resource.getResourceName(), resource);
            }
        }
        this.session.addCookie(resource);
    }
}
