/*
 * Builds predicates for three condition shapes, chosen by the kind given at construction, and
 * scores each one. Kind 0 interns a color template and loads a predicate from a source task. Kind
 * 1 interns a shape and builds a counted query. Every other kind turns a timer into either a
 * constant or a loaded expression. A failed interning, an idle config on the timer path, or an
 * active expression string on kind 1 yields null.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.ConditionNode;
import app.tree.ExitCountNode;
import app.tree.TimerNode;
import app.data2.TouchEvent;
import app.parse.core.Node3;
import app.loader2.TempFileFetchTask;

/**
 * Converts indexed conditions (kind 0), region conditions (kind 1) and timers (any other kind).
 */
public final class ListPredicateBuilder extends PredicateBuilder {

  private final int kind;

  public ListPredicateBuilder(int kind) {
    this.kind = kind;
  }

  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {

    switch (this.kind) {
      case 0: {
        final ConditionNode test = (ConditionNode) condition;

        Node3 predicate = null;
        SortableEntry conditionEntry = null;

        TouchEvent settings = test.getTemplate();

        int strat = test.getExceptionState().getIndex();
        // The exception state's index is passed as the strategy, and its limit later becomes the
        // second task argument, converted to double.
        final String conditionId = config.scheduler.internColor(config, condition, settings, strat);

        if (conditionId != null) {

          final TempFileFetchTask builder = config.sourceProvider.newTask(config, test.defaultConditionType());
          builder.args = new Object[]{conditionId, (double) test.getExceptionState().getLimit()};

          Node3 block = (Node3) builder.load();

          // A task that loads nothing still yields an entry, holding the node from buildNull with
          // the usual estimated score, so the condition is kept rather than dropped.
          if (block == null) {
            block = ExpressionFactory.buildNull();
          } else {
            block = ExpressionFactory.wrapIfNeeded(config, block);

            // Grouping is added only when visibility is disabled, and only after wrapIfNeeded.
            boolean needsGroup = !test.getVisibility().isEnabled();

            if (needsGroup) {
              block = ExpressionFactory.buildGroup(block);
            }
          }

          predicate = block;

          TouchEvent contact = test.getTemplate();

          long score = config.policy.estimate(contact);
          conditionEntry = new SortableEntry(predicate, score);
        }
        return conditionEntry;
      }

      // The default branch comes before case 1 in the source but handles only kinds other than 0
      // and 1.
      default: {
        if (config.isIdle()) {
          return null;
        }

        final TimerNode wrapper = (TimerNode) condition;

        SortableEntry conditionEntry = null;

        final int intValue = wrapper.getTimer().getValue();

        if (intValue <= 0) {
          // optimization: if less than or equal to zero just statically evaluate to true
          final Node3.Literal predicate = ExpressionFactory.buildBoolean(true);
          final long score = 1;
          conditionEntry = new SortableEntry(predicate, score);
        } else {
          // A single timer reads the primary entry's name and any other timer the secondary one;
          // the same flag is passed as the third task argument.
          final String targetField = wrapper.isSingle()
            ? config.executor.primaryEntry.getName()
            : config.executor.secondaryEntry.getName();

          Node3 assignmentExpr = null;

          final TempFileFetchTask builder = config.sourceProvider.newTask(config, wrapper.defaultConditionType());
          builder.args = new Object[]{
            targetField, (double) intValue, wrapper.isSingle()};

          assignmentExpr = (Node3) builder.load();

          if (assignmentExpr == null) {
            assignmentExpr = ExpressionFactory.buildNull();
          }

          final Node3 predicate = assignmentExpr;

          final long score = 1;
          conditionEntry = new SortableEntry(predicate, score);
        }

        return conditionEntry;
      }

      case 1: {
        final ExitCountNode wrapper = (ExitCountNode) condition;
        final String hotkey = config.scheduler.internShape(config, condition, wrapper.getTemplate(), wrapper.getCheckProperty(), wrapper.getSimilarityThreshold(), wrapper.getExpressionString());
        // A non-null shape name is not enough: an active expression string also drops the
        // condition, which falls through to the final null.
        if (hotkey != null && !wrapper.getExpressionString().isActive()) {

          Node3 predicate = ExpressionFactory.buildQuery(config, wrapper.defaultConditionType(),
            new Object[]{hotkey}, wrapper.getExitCount());

          TouchEvent contact = wrapper.getTemplate();
          // The cost is tripled, so a computeCost result of 4 scores 12.
          final long score = 3 * config.policy.computeCost(contact, wrapper.getCheckProperty(), true);

          final SortableEntry conditionEntry = new SortableEntry(predicate, score);
          return conditionEntry;
        }
      }
    }

    return null;
  }
}
