/*
 * Builds one of two predicates, chosen by the kind given at construction. Kind 1 interns the
 * condition's template text through the scheduler and wraps a contact call on it, scored by the
 * policy's estimate for the template. Kind 0 looks up a placeholder name by key and compares a
 * read of it against an entity count, with score 1. Any other kind, an idle config on kind 0, or a
 * failed interning or lookup yields null.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.QueryTemplates;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.tree.EntityCountNode;
import app.tree.VisibleNode;
import app.data2.TouchEvent;
import app.parse.core.Node3;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;

/**
 * Converts keyed entity lookups (kind 0) and contact checks (other kinds are handled as kind 1).
 */
public final class FieldPredicateBuilder extends PredicateBuilder {

  private final int kind;

  public FieldPredicateBuilder(int kind) {
    this.kind = kind;
  }

  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    switch (this.kind) {
      case 1: {

        final VisibleNode wrapper = (VisibleNode) condition;
        final TouchEvent settings = wrapper.getTemplate();
        Node3 expression = null;

        // Without interned text there is nothing to test, so kind 1 returns null.
        final String content = config.scheduler.internText(config, condition, settings, wrapper.getSimilarityThreshold());
        if (content != null) {

          String spriteName = config.store.lookup(447);

          boolean hasList = wrapper.getVisibility().isEnabled();

          ExpressionBuilder listBuilder = ExpressionBuilder.fromText(config.iconState.contactText);
          listBuilder.appendText(spriteName);

          final ListBuilder params = listBuilder.openList(1);
          params.addName(content);

          expression = ExpressionFactory.wrapIfNeeded(config, params.build());

          // Grouping is added only when visibility is disabled, and only after wrapIfNeeded has
          // run.
          if (!hasList) {
            expression = ExpressionFactory.buildGroup(expression);
          }

          final TouchEvent contact = wrapper.getTemplate();

          long score = config.policy.estimate(contact);
          return new SortableEntry(expression, score);
        }

        return null;
      }

      case 0: {
        if (config.isIdle()) {
          return null;
        }

        final EntityCountNode state = (EntityCountNode) condition;

        Node3 predicate = null;

        final String conditionId = state.getExpression();
        // A missing key skips the block and falls out of the switch to the final null.
        final String placeholder = (String) config.executor.namesByKey.get(conditionId);
        if (placeholder != null) {

          ExpressionBuilder loopList = ExpressionBuilder.fromText(config.iconState.baseText);
          final boolean checked = state.getExtras().isTrue();
          final QueryTemplates templates = config.headerState;
          // A true checked extra picks the primary header text; otherwise the secondary one is
          // used.
          final String sensorText = checked ?
            templates.primaryText : templates.secondaryText;
          loopList.appendText(sensorText);
          loopList.appendText(config.store.lookup(135));
          final ListBuilder subList = loopList.openList(1);
          subList.addName(placeholder);

          Node3.Index thelist = ExpressionFactory.buildCompare(subList.build(), state.getEntityCount());

          predicate = thelist;

          final long score = 1;

          return new SortableEntry(predicate, score);
        }
      }

    }

    return null;
  }
}
