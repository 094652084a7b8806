/*
 * Refers to a stored media resource, an image by default, by a UUID resource id that also serves
 * as the action id. A second UUID, perRef, can be shared between actions through adoptPerRef. The
 * media-type constructor fills both ids at once. The no-argument constructor leaves them unset, so
 * the resource id is made on first read and perRef stays null until it is generated or adopted.
 * The type id is pinned to 14.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.match.RectPointPair;
import app.model7.MediaType;
import app.util2.Utils2;
import com.google.gson.annotations.SerializedName;
import app.node.ResourceSource;

import java.util.UUID;

public final class ResourceAction extends Action implements ResourceSource {

    @SerializedName("ResourceIdentifier")
    @Nullable
    private String resourceId;
    @SerializedName("ResourceName")
    private String resourceName;
    @SerializedName("CoordCtr")
    @Nullable
    private RectPointPair coordCounter;
    @SerializedName("PerRef")
    @Nullable
    private String perRef;
    @SerializedName("ResourceType")
    @Nullable
    private MediaType resourceType;

    @Override
    public String getResourceId() {
        // Generating the id on first read means getResourceId, and so getId, never returns null.
        if (resourceId == null) {
            generateResourceId();
        }
        return resourceId;
    }

    @Override
    public String getResourceName() {
        return resourceName;
    }

    @Override
    public void generateResourceId() {
        resourceId = UUID.randomUUID().toString();
    }

    @Override
    public int getType() {
        if (getStoredType() != 14) {
            setType(14);
        }
        return 14;
    }

    @NonNull
    @Override
    public String getId() {
        return getResourceId();
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    public ResourceAction(@NonNull MediaType mediaType) {
        generateResourceId();
        generatePerRef();
        resourceType = mediaType;
        setType(14);
    }

    public boolean adoptPerRef(@NonNull ResourceAction other) {
        // Only when the other action's perRef is blank does this give it a fresh one and copy it
        // here, returning true. If the other action already has one, neither action changes and
        // false is returned.
        if (other == null) {
            return false;
        }
        if (Utils2.isBlank(other.getPerRef())) {
            other.generatePerRef();
            perRef = other.getPerRef();
            return true;
        }
        return false;
    }

    public void generatePerRef() {
        perRef = UUID.randomUUID().toString();
    }

    public RectPointPair getCoordCounter() {
        RectPointPair counter = coordCounter;
        if (counter == null) {
            counter = new RectPointPair();
            coordCounter = counter;
        }
        return counter;
    }

    @Nullable
    public String getPerRef() {
        return perRef;
    }

    public MediaType getResourceType() {
        MediaType type = resourceType;
        // An unset type becomes IMAGE and is stored.
        if (type == null) {
            type = MediaType.IMAGE;
            resourceType = type;
        }
        return type;
    }

    public void setResourceName(String str) {
        // Blank names are ignored, so the previous name is kept.
        if (Utils2.isBlank(str)) {
            return;
        }
        resourceName = str;
    }

    public ResourceAction() {
        setType(14);
    }
}
