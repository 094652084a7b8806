/*
 * Joins the predicates of a composite condition's enabled children into one chained predicate
 * whose score is the sum of the children's scores. Each child is converted by the builder that
 * config.getState returns for its condition type, so nested composites recurse through this same
 * method. The resulting entries are queued in a PriorityQueue, polled in the order SortableEntry
 * defines, and folded so that each later entry wraps the result built so far.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.CompositeNode;
import app.parse.core.Node3;
import app.parse.core.Token;

import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;

/**
 * Converts composite conditions by chaining the children's predicates in priority order.
 */
public final class CompositePredicateBuilder extends PredicateBuilder {
  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    final CompositeNode state = (CompositeNode) condition;

    Node3 predicate;

    long score;

    if (state.size() == 0 || state.isDisabled()) {
      return null;
    }

    // With one child, the child's entry is returned untouched, so its score and sequence are not
    // changed and no operator node is added.
    if (state.size() == 1) {
      final Condition child = state.getChild(0);
      if (child != null && !child.isDisabled()) {
        return config.getState(child.defaultConditionType())
          .toPredicate(config, child);
      }
      return null;
    }

    final int size = state.size();

    final PriorityQueue<SortableEntry> possibleConditions = new PriorityQueue<>(size);

    final List<Condition> children = state.getChildren();
    for (int idx = 0; idx < children.size(); ++idx) {

      final Condition child = children.get(idx);
      if (child == null || child.isDisabled()) {
        continue;
      }

      final SortableEntry childEntry =
        config.getState(child.defaultConditionType())
          .toPredicate(config, child);

      if (childEntry != null) {
        // The sequence stores the child's list position before queueing; skipped null or disabled
        // children still use up an index.
        childEntry.sequence = idx;
        possibleConditions.add(childEntry);
      }
    }

    if (possibleConditions.size() == 0) {
      return null;
    }
    if (possibleConditions.size() == 1) {
      return possibleConditions.poll();
    }

    // take the first (best) element from the priority queue,
    // then combine each following element with the result so far
    final SortableEntry first = possibleConditions.poll();
    Objects.requireNonNull(first);

    // the operator depends on the group count of the composite
    final byte operatorCode;
    // A group count of 0 joins with code 29 and any other count with code 39; the same operator is
    // used for the whole chain.
    if (state.getGroupCount() == 0) {
      operatorCode = (byte) 29;
    } else {
      operatorCode = (byte) 39;
    }

    predicate = first.payload;
    score = first.timestamp;

    while (possibleConditions.size() > 0) {

      final SortableEntry entry = possibleConditions.poll();
      Objects.requireNonNull(entry);

      final Token operatorToken = ExpressionFactory.createToken(operatorCode, "", null);
      // The newly polled entry becomes the first operand and the result so far the second. For
      // entries A, B and C polled in that order, the result is Conditional(C, Conditional(B, A)),
      // and scores 2, 3 and 1 sum to 6.
      predicate = new Node3.Conditional(entry.payload, predicate, operatorToken);
      score += entry.timestamp;
    }

    return new SortableEntry(predicate, score);
  }
}
