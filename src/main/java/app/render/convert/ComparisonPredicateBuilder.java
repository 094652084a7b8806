/*
 * Turns a value condition into a predicate that reads its target. The target is resolved by name
 * through the config's executor registry: the registry id picks the expression builder, and the
 * registry name becomes the argument. Type 201 compares the read against a number, 200 may negate
 * the read, and 202 builds a text match call. An unresolved target or any other condition type
 * yields null, and every built predicate scores 1.
 */
package app.render.convert;

import app.query.builder.ConfigLoader;
import app.query.builder.FieldNames;
import app.query.builder.SortableEntry;
import app.model5.Condition;
import app.model5.ValueCondition;
import app.tree.ExpressionNode;
import app.tree.ObjectNode;
import app.tree.VariableNode;
import app.model7.CompareOperator;
import app.parse.core.Node3;
import app.strings.StringLookup;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.style.ResourceRegistry;

/**
 * Converts value conditions (types 200 to 202) on a resolved target into predicates.
 */
public final class ComparisonPredicateBuilder extends PredicateBuilder {

  @Override
  public SortableEntry toPredicate(ConfigLoader config, Condition condition) {
    final ValueCondition valueState = (ValueCondition) condition;

    final String targetLoopGuid = valueState.getName();
    // A null result means the target name could not be resolved, so no predicate is built.
    final ResourceRegistry.NamedIndex decoded = config.executor.resolve(config, targetLoopGuid, true);
    if (decoded == null) {
      return null;
    }

    final int convertConditionType = valueState.defaultConditionType();
    final FieldNames store = config.titleState;

    Node3 value = null;
    final String targetLoop = decoded.name;
    // Types outside 200 to 202 leave value null, which makes the method return null at the end.
    switch (convertConditionType) {
      case 201: {
        final VariableNode state1 = (VariableNode) condition;

        final ExpressionBuilder lb = ExpressionFactory.selectBuilder(config, decoded.id);
        lb.appendText(store.compareText);

        final ListBuilder subLb = lb.openList(1);
        subLb.addName(targetLoop);

        final ExpressionBuilder subLb2 = subLb.toBuilder();
        // The operand becomes a number literal and the operation is mapped by getOperatorCode; for
        // example, operation 2 wraps the read with code 22.
        subLb2.wrapWithCode(getOperatorCode(state1.getVariable().getOperation()),
          ExpressionFactory.buildNumber(state1.getVariable().getOperand()));
        value = subLb2.node;
        break;
      }
      case 200: {
        final ExpressionNode state2 = (ExpressionNode) condition;

        final ExpressionBuilder lb = ExpressionFactory.selectBuilder(config, decoded.id);
        lb.appendText(store.compareText);
        final ListBuilder params = lb.openList(1);
        params.addName(targetLoop);
        final ExpressionBuilder vb = params.toBuilder();

        // Only a false expression negates the read; a true one keeps the plain read as the
        // predicate.
        if (!state2.getExpression().isTrue()) {
          vb.negate();
        }
        value = vb.node;
        break;
      }
      case 202: {

        final ObjectNode state3 = (ObjectNode) condition;

        // Preset to equal, so comparison values outside 0 to 4 still produce an equality match.
        int operatorCode = CompareOperator.EQUAL.getVal();

        final StringLookup strings = config.store;
        final ExpressionBuilder outer = ExpressionBuilder.fromText(strings.lookup(440));
        outer.appendText(strings.lookup(444));
        // The declared argument count matches what is added below: the target read, the operator
        // code and the text make 3, and a non-strict match appends a true flag to make 4.
        final ListBuilder builder = outer.openList(state3.getObject().isStrict() ? 3 : 4);

        {
          // the target's value is the first argument

          final ExpressionBuilder lb = ExpressionFactory.selectBuilder(config, decoded.id);
          lb.appendText(store.compareText);

          final ListBuilder nameList = lb.openList(1);
          nameList.addName(targetLoop);
          final Node3 nameRoot = nameList.build();
          builder.items.add(nameRoot);
        }

        switch (state3.getObject().getComparison()) {
          case 0: {
            operatorCode = CompareOperator.EQUAL.getVal();
            break;
          }
          case 1: {
            operatorCode = CompareOperator.NOTEQUAL.getVal();
            break;
          }
          case 2:
          // Comparisons 2 and 3 share the contains operator, so the two cannot be told apart in
          // the built predicate.
          case 3: {
            operatorCode = CompareOperator.CONTAINS.getVal();
            break;
          }
          case 4: {
            operatorCode = CompareOperator.REGEX.getVal();
            break;
          }

        }

        builder.addNumber(operatorCode);
        builder.addName(state3.getObject().getText());

        if (!state3.getObject().isStrict()) {
          builder.addBoolean(true);
        }

        value = builder.build();


        // Negation wraps the finished call in a member node with token code 15 rather than
        // rebuilding it.
        if (state3.isNegated()) {
          value = new Node3.Member(value, ExpressionFactory.createToken((byte) 15, "", null));
        }
        break;
      }
    }

    return value == null ? null : new SortableEntry(value, 1);
  }

  /**
   * Maps operations 1 to 5 to five distinct operator bytes; any other value, including 0 or a
   * negative, falls back to 19.
   */
  private static byte getOperatorCode(int operation) {
    switch (operation) {
      case 1:
        return (byte) 16;
      case 2:
        return (byte) 22;
      case 3:
        return (byte) 20;
      case 4:
        return (byte) 23;
      case 5:
        return (byte) 21;
      default:
        return (byte) 19;
    }
  }
}
