/*
 * Looks up the placeholder name stored under the condition's expression key and builds a value
 * read on it, returning null when the key is missing. The read is grouped unless the condition's
 * extras are true, and every built entry scores 1.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.LiteralNode;
import app.parse.core.Node3;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;

/**
 * Converts a keyed string lookup into a predicate, grouped unless its option is checked.
 */
public final class StringFieldPredicateBuilder extends PredicateBuilder {

  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    final LiteralNode state = (LiteralNode) condition;

    Node3 predicate = null;

    final String conditionId = state.getExpression();
    final String placeholder = (String) config.executor.namesByKey.get(conditionId);
    if (placeholder == null) {
      return null;
    }

    final ExpressionBuilder builder = ExpressionBuilder.fromText(config.iconState.baseText);
    builder.appendText(config.headerState.valueText);
    final ListBuilder list = builder.openList(1);
    list.addName(placeholder);
    predicate = list.build();

    // Unlike FieldPredicateBuilder's kind 0, where the same extras flag chooses the header text,
    // here the flag decides grouping.
    if (!state.getExtras().isTrue()) {
      predicate = ExpressionFactory.buildGroup(predicate);
    }

    final long score = 1;

    return new SortableEntry(predicate, score);
  }
}
