package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.ProgramCounterNode;
import app.parse.core.Node3;
import app.strings.StringLookup;
import app.style.ExpressionBuilder;

/**
 * Converts a ratio condition into a constant or a comparison against the ratio.
 */
public final class RatioPredicateBuilder extends PredicateBuilder {
  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    final ProgramCounterNode state = (ProgramCounterNode) condition;

    Node3 placeholder = null;

    final float ratio = state.getProgramCounter().getRatio();

    // NaN fails both tests below and reaches the comparison branch, as do ratios above 1.
    if (ratio <= 0) {
      // optimization: if less than or equal to zero just statically evaluate to false
      placeholder = ExpressionFactory.buildBoolean(false);
      final long score = 1;

      return new SortableEntry(placeholder, score);
    } else if (ratio == 1) {
      // optimization: if exactly one just statically evaluate to true
      placeholder = ExpressionFactory.buildBoolean(true);
      final long score = 1;

      return new SortableEntry(placeholder, score);
    } else {
      final StringLookup store = config.store;
      final ExpressionBuilder builder = ExpressionBuilder.fromText(store.lookup(170));
      builder.appendText(store.lookup(41));
      // The call takes no arguments. Its result is combined with the ratio through operator code
      // 21.
      final ExpressionBuilder operand = builder.openList(0).toBuilder();
      operand.wrapWithCode((byte) 21, ExpressionFactory.buildNumber(ratio));
      placeholder = operand.node;
    }

    final long score = 1;
    return new SortableEntry(placeholder, score);
  }
}
