/*
 * Defines a condition group, type code 100000, that removes conditions recursively. After a
 * removal it flattens a lone nested group into itself.
 */
package app.tree;

import app.model5.Condition;

import app.model5.ConditionList;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

public final class CompositeNode extends ConditionList {

    @SerializedName("lgc")
    private int groupCount;

    @Override
    public int defaultConditionType() {
        return 100000;
    }

    public static CompositeNode create() {
        CompositeNode node = new CompositeNode();
        node.initialize();
        return node;
    }

    /**
     * Matches by identity at every depth. Null entries are dropped too but don't make the result
     * true. A nested group that ends up empty is removed. For example, [A, Group[B]] minus B
     * becomes [A].
     */
    @Override
    public boolean remove(Condition condition) {
        if (condition == this) {
            getChildren().clear();
            return true;
        } else {
            boolean result = false;

            Iterator<Condition> items = getChildren().iterator();
            while (items.hasNext()) {
                Condition item = items.next();

                if (item == null || item == condition) {
                    items.remove();
                    result |= item == condition;
                } else if (item.defaultConditionType() == 100000) {
                    CompositeNode nest = (CompositeNode) item;
                    result |= nest.remove(condition);

                    if (nest.size() == 0) {
                        items.remove();
                    }
                }
            }

            // Runs after every removal, so [Group[A, B], C] minus C becomes [A, B] and takes on
            // the nested group's count.
            collapseSingleChild();
            return result;
        }
    }

    public int getGroupCount() {
        return groupCount;
    }

    // A single nested composite child is replaced by its own children.
    public void collapseSingleChild() {
        // Only one level is flattened per call. A group of a group of a group keeps one inner
        // level.
        if (size() == 1) {
            Condition node = getChild(0);
            if (node != null) {
                if (node.defaultConditionType() == 100000) {
                    getChildren().clear();

                    CompositeNode nest = (CompositeNode) node;
                    addAllConditions(nest.getChildren());

                    setGroupCount(nest.getGroupCount());
                }
            }
        }
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

}
