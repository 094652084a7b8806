/*
 * Looks up image resources by name, using a name-to-action map built lazily from the children of
 * the record that getImage() returns. The first lookup that finds a record fills the volatile
 * imageMap under a lock on this object, and later lookups read that map without locking.
 * Subclasses supply getImage() and may add entries to the same map.
 */
package app.ui2;

import android.util.ArrayMap;
import app.action.Action;
import app.action.ResourceAction;
import app.api.ImageSource;
import app.model8.VersionRecord;
import app.model7.MediaType;

public abstract class ImageIndex implements ImageSource {
    /**
     * Null until a lookup finds a record; volatile so that a map assigned inside the lock is seen
     * fully built by other threads.
     */
    public volatile ArrayMap imageMap;

    @Override // app.api.ImageSource
    public final ResourceAction findImage(String str) {
        VersionRecord cVar;
        // A null name or a missing record returns null without building the map.
        if (str == null || (cVar = getImage()) == null) {
            return null;
        }
        ArrayMap actionList = this.imageMap;
        if (actionList == null) {
            synchronized (this) {
                // Second null test under the lock, so two threads that both saw null do not build
                // the map twice.
                if (this.imageMap == null) {
                    ArrayMap map = new ArrayMap();
                    for (Action action : cVar.getChildren()) {
                        // Only children with type code 14 and resource type IMAGE are indexed; if
                        // two share a name, the later child replaces the earlier one.
                        if (action != null && action.getType() == 14) {
                            ResourceAction dVar = (ResourceAction) action;
                            if (dVar.getResourceType() == MediaType.IMAGE) {
                                map.put(dVar.getResourceName(), dVar);
                            }
                        }
                    }
                    this.imageMap = map;
                }
                actionList = this.imageMap;
            }
        }
        return (ResourceAction) actionList.get(str);
    }
}
