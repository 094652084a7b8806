/*
 * Immutable pair of an Entity and a RawItemList, both fixed at construction.
 */
package app.query.builder;

import app.contract.RawItemList;
import app.model5.Entity;

public final class ModelPair {
    public final Entity state;
    public final RawItemList schedule;

    public ModelPair(Entity state, RawItemList schedule) {
        this.state = state;
        this.schedule = schedule;
    }
}
