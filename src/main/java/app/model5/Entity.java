package app.model5;

import com.google.gson.annotations.SerializedName;
import java.util.UUID;

public abstract class Entity {
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String description;
    @SerializedName("dis")
    private boolean disabled;

    public void regenerateId() {
        this.id = UUID.randomUUID().toString();
    }

    /**
     * Readies an entity made in the app (not read from JSON): it gets a fresh id of its own.
     */
    public void initialize() {
        regenerateId();
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        // The id is created on first read, so getId never returns null, even before setId or
        // loading.
        if (id == null) {
            regenerateId();
        }
        return id;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    // Takes over the other entity's id and gives the other entity a fresh one
    public void transferIdFrom(Entity other) {
        if (other == null) {
            return;
        }
        // The other id is read before it is regenerated. The reverse order would give both
        // entities the same fresh id.
        setId(other.getId());
        other.regenerateId();
    }
    
    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setDisabled(boolean dis) {
        this.disabled = dis;
    }

    public void setId(String id) {
        this.id = id;
    }
}
