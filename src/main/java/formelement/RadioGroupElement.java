/*
 * Radio group widget model with a list of option strings, a selected index and a dropdown flag,
 * all serialized by Gson. The option list is created empty on first access, so callers always get
 * a list to add to.
 */
package formelement;

import java.util.ArrayList;
import java.util.List;

import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

public final class RadioGroupElement extends BaseElement {

    @SerializedName("RadioList")
    private List<String> options;

    @SerializedName("Selected")
    private int selected;

    @SerializedName("ShowAsDropdown")
    private boolean showAsDropdown;

    @Override
    public WidgetType getViewType() {
        return WidgetType.RADIOGROUP;
    }

    public RadioGroupElement() {
        setViewType(WidgetType.RADIOGROUP);
    }

    /**
     * A null list makes addAll throw NullPointerException. Duplicate options are kept.
     */
    public void addOptions(List<String> options) {
        getOptions().addAll(options);
    }

    public void addOption(String option) {
        getOptions().add(option);
    }

    /**
     * 如果当前为空则添加两个默认的值
     */

    public void addDefaultOptions() {
        if (getOptions().size() == 0) {
            getOptions().add("Radio 0");
            getOptions().add("Radio 1");
        }
    }

    public List<String> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isShowAsDropdown() {
        return showAsDropdown;
    }

    /**
     * Removes only the first option equal to s.
     */
    public void removeOption(String s) {
        getOptions().remove(s);
    }

    public void setSelected(int selected) {
        // Clamps the value into 0..size-1. For example, with 3 options, 5 becomes 2 and -1 becomes
        // 0. With no options the upper bound is -1, so the stored value is -1.
        this.selected = Math.min(Math.max(0, selected), getOptions().size() - 1);
    }

    public void setShowAsDropdown(boolean showAsDropdown) {
        this.showAsDropdown = showAsDropdown;
    }


}
