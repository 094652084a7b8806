/*
 * Base for converters that turn a condition into a scored predicate entry, or into null.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;

public abstract class PredicateBuilder {
  public abstract SortableEntry toPredicate(ConfigLoader config, Condition condition);
}
