/*
 * Tab layout widget model that keeps a list of TextVisibility tabs created on first access, a
 * selected tab index and a SaveSelected flag, all serialized by Gson under the names shown.
 */
package formelement;

import java.util.ArrayList;
import java.util.List;

import app.match.TextVisibility;
import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class TabLayoutElement extends BaseElement {

    @SerializedName("tabs")
    private List<TextVisibility> tabs;

    @SerializedName("Selected")
    private int selected;

    @SerializedName("SaveSelected")
    private boolean saveSelected;

    public TabLayoutElement() {
        setViewType(WidgetType.TABLAYOUT);
    }

    @Override
    public WidgetType getViewType() {
        return WidgetType.TABLAYOUT;
    }

    public void addTab(TextVisibility tab) {
        // Null tabs are skipped, so this method never puts a null into the list.
        if (tab == null) {
            return;
        }
        getTabs().add(tab);
    }

    public int getSelected() {
        return selected;
    }

    public List<TextVisibility> getTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        return tabs;
    }

    public boolean isSaveSelected() {
        return saveSelected;
    }

    public void removeTab(TextVisibility input) {
        getTabs().remove(input);
    }

    public void setSaveSelected(boolean saveSelected) {
        this.saveSelected = saveSelected;
    }

    public void setSelected(int selected) {
        // Applying max last makes an empty tab list give 0 rather than -1. For example, with 4
        // tabs, 9 becomes 3 and -2 becomes 0.
        this.selected = Math.max(0, Math.min(selected, getTabs().size() - 1));
    }

}
