/*
 * Common base for the action kinds: it keeps the serialized Id and leaves the locator type and the
 * copy to each subclass.
 */
package app.match;

import app.model7.LocatorType;
import com.google.gson.annotations.SerializedName;

public abstract class BaseAction {
    @SerializedName("Id")
    private String id;

    public abstract LocatorType getType();

    public String getId() {
        return this.id;
    }

    public void setId(String str) {
        this.id = str;
    }

    public abstract BaseAction copy();
}
