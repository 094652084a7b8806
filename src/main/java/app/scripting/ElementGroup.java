package app.scripting;

import app.model7.WidgetType;
import formelement.BaseElement;
import formelement.GroupElement;

import java.util.ArrayList;

/**
 * A group a query builder collects keyed views into (AddView); it becomes one group form element
 * holding the elements its children build, in the order they were added.
 */
public final class ElementGroup extends Element {
    public final ArrayList<Element> children = new ArrayList<>();

    @Override
    public BaseElement buildFeature() {
        GroupElement group = (GroupElement) requireGraph().createView(WidgetType.GROUP, title, label);
        for (Element child : children) {
            BaseElement view = child.buildFeature();
            // Children that build nothing are left out, as the builder does with its views.
            if (view != null) {
                group.getActions().add(view);
            }
        }
        return group;
    }
}
