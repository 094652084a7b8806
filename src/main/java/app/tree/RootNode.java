/*
 * Defines a condition list with type code 100001, distinct from CompositeNode's 100000.
 */
package app.tree;

import app.model5.ConditionList;

public final class RootNode extends ConditionList {

    @Override
    public int defaultConditionType() {
        return 100001;
    }

}
