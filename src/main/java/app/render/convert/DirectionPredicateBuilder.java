/*
 * Builds a read of a name drawn for a return condition's scope. Scope 0 draws from the executor's
 * shape factory and scope 1 from its font factory, and each name is paired with the matching id,
 * which picks the expression builder. An idle config forces scope 0, any other scope yields null,
 * and a built read scores 1.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.ReturnNode;
import app.parse.core.Node3;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.style.ResourceRegistry;

/**
 * Converts a reference to one of two registry entries into a read of that entry.
 */
public final class DirectionPredicateBuilder extends PredicateBuilder {
  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {

    final ReturnNode state = (ReturnNode) condition;

    // When the config is idle the stored scope is ignored and the first branch is taken.
    final int reference = config.isIdle() ? 0 : state.getScope();

    Node3 placeholder = null;

    final ResourceRegistry names = config.executor;
    final ResourceRegistry.NamedIndex decoded;
    if (reference == 0) {
      final String value = names.shapeFactory.next();
      decoded = new ResourceRegistry.NamedIndex(0, value);
    } else if (reference == 1) {
      final String value = names.fontFactory.next();
      decoded = new ResourceRegistry.NamedIndex(1, value);
    } else {
      decoded = null; // not found
    }

    if (decoded != null) {
      final ExpressionBuilder lb = ExpressionFactory.selectBuilder(config, decoded.id);
      lb.appendText(config.titleState.currentText);
      final ListBuilder params = lb.openList(1);
      params.addName(decoded.name);
      placeholder = params.build();
    }

    return decoded != null ? new SortableEntry(placeholder, 1) : null;
  }
}
