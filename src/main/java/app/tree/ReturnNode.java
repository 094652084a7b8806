/*
 * Defines a scope condition that carries type code 421.
 */
package app.tree;

import app.model5.ScopeCondition;

public final class ReturnNode extends ScopeCondition {

    @Override
    public int defaultConditionType() {
        return 421;
    }

}
