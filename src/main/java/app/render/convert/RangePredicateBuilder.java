/*
 * Builds predicates for two condition shapes, chosen by the kind given at construction. Kind 0
 * interns the template's text with its similarity threshold and builds a counted query, scored at
 * three times the policy estimate. Other kinds intern a shape, load a predicate from a source task
 * and score it by computeCost. A failed interning returns null in both cases.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.CallCountNode;
import app.tree.StatementNode;
import app.data2.TouchEvent;
import app.parse.core.Node3;
import app.loader2.TempFileFetchTask;

/**
 * Converts threshold-based conditions (kind 0) and region conditions (any other kind).
 */
public final class RangePredicateBuilder extends PredicateBuilder {

  private final int kind;

  public RangePredicateBuilder(int kind) {
    this.kind = kind;
  }

  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    switch (this.kind) {
      case 0: {
        final CallCountNode test = (CallCountNode) condition;

        Node3 predicate = null;
        SortableEntry conditionEntry = null;

        final TouchEvent contact = test.getTemplate();
        final float pivot = test.getSimilarityThreshold();

        String insertionText = config.scheduler.internText(config, condition, contact, pivot);

        // A null interned text leaves conditionEntry null, and that null is returned.
        if (insertionText != null) {
          predicate = ExpressionFactory.buildQuery(config, test.defaultConditionType(),
            new Object[]{insertionText}, test.getCallCount());

          // An estimate of 5 gives a score of 15.
          long basescore = 3;
          long score = basescore * config.policy.estimate(test.getTemplate());
          conditionEntry = new SortableEntry(predicate, score);
        }

        return conditionEntry;
      }

      default: {
        final StatementNode wrapper = (StatementNode) condition;
        final String hotkey = config.scheduler.internShape(config, condition, wrapper.getTemplate(), wrapper.getCheckProperty(), wrapper.getSimilarityThreshold(), wrapper.getExpressionString());
        if (hotkey != null) {

          Node3 predicate = null;

          final TempFileFetchTask builder = config.sourceProvider.newTask(config, wrapper.defaultConditionType());
          builder.args = new Object[]{hotkey};

          predicate = (Node3) builder.load();

          // A null load still produces an entry, holding the buildNull node and scored as usual.
          if (predicate == null) {
            predicate = ExpressionFactory.buildNull();
          } else {

            // Read before wrapping; an active expression string adds a group around the wrapped
            // predicate.
            boolean needsBoolify = wrapper.getExpressionString().isActive();

            predicate = ExpressionFactory.wrapIfNeeded(config, predicate);

            if (needsBoolify) {
              predicate = ExpressionFactory.buildGroup(predicate);
            }
          }

          TouchEvent contact = wrapper.getTemplate();
          // The cost is used as it is, whereas kind 0 triples its estimate.
          final long score = 1 * config.policy.computeCost(contact, wrapper.getCheckProperty(), true);

          final SortableEntry conditionEntry = new SortableEntry(predicate, score);
          return conditionEntry;
        }
      }
    }

    return null;
  }
}
