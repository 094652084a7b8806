/*
 * Action kind with no fields beyond the inherited id; it reports LocatorType.BASIC and copies into
 * a fresh instance whose id is null.
 */
package app.match;

import app.model7.LocatorType;

public final class BasicAction extends BaseAction {

    @Override
    public LocatorType getType() {
        return LocatorType.BASIC;
    }

    @Override
    public BaseAction copy() {
        return new BasicAction();
    }
}
