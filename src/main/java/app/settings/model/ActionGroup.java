package app.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model5.Action;
import app.model5.ActionList;

/** A named list of actions: a group of steps (type 100000) or a function (type 100001). */
public abstract class ActionGroup extends ActionList {
    @SerializedName("nm")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Action> getActions() {
        return getItems();
    }
}
