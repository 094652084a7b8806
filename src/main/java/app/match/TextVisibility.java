/*
 * Pairs a text with two id lists, VisibleIds and GoneIds, serialized as JSON. The lists are
 * created lazily by their getters, which every list operation goes through, and the text reads as
 * empty when unset.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TextVisibility {
    @SerializedName("Text")
    private String text;

    @SerializedName("VisibleIds")
    private List<String> visibleIds;

    @SerializedName("GoneIds")
    private List<String> goneIds;

    /**
     * Copies the given ids into fresh lists, so later changes to the argument lists do not reach
     * this object; null lists leave them empty, and duplicates are kept as given.
     */
    public static TextVisibility create(String text, List<String> visibleIds, List<String> goneIds) {
        TextVisibility ret = new TextVisibility();
        ret.setText(text);
        if (visibleIds != null) {
            ret.getVisibleIds().addAll(visibleIds);
        }

        if (goneIds != null) {
            ret.getGoneIds().addAll(goneIds);
        }

        return ret;
    }

    public void addGoneId(String str) {
        // The add methods skip an id already in that list, so calling twice with the same id adds
        // it once.
        if (getGoneIds().contains(str)) {
            return;
        }
        getGoneIds().add(str);
    }

    public void addVisibleId(String str) {
        if (getVisibleIds().contains(str)) {
            return;
        }
        getVisibleIds().add(str);
    }

    public List<String> getGoneIds() {
        if (this.goneIds == null) {
            this.goneIds = new ArrayList<>();
        }

        return this.goneIds;
    }

    public String getText() {
        if (this.text == null) {
            this.text = "";
        }

        return this.text;
    }

    public List<String> getVisibleIds() {
        if (this.visibleIds == null) {
            this.visibleIds = new ArrayList<>();
        }

        return this.visibleIds;
    }

    public void removeGoneId(String value) {
        // Removes only the first matching occurrence, which matters when create copied in
        // duplicates.
        getGoneIds().remove(value);
    }

    public void removeVisibleId(String value) {
        getVisibleIds().remove(value);
    }

    public void setText(String str) {
        if (str == null || Objects.equals(this.text, str)) {
            return;
        }
        this.text = str;
    }
}
