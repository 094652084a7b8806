/*
 * Converts a value-setting action into one instruction call on its resolved target and adds that
 * call to the result sink. The action is first checked with nameOf and then resolved by its stored
 * name. If either step fails, or the type or setting matches no case, ConvertResult.none() is
 * returned without touching the sink. Type 850 assigns true or false or toggles, 852 assigns a
 * string, and 851 assigns a number or changes the value by one step; wrapInGroup builds the shared
 * assignment form.
 */
package app.render.convert;

import result.ConvertResult;

import app.query.builder.ConfigLoader;
import app.query.builder.FieldNames;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.style.ResourceRegistry;
import app.parse.core.Node3;
import app.model5.Action;
import app.model5.StringValueAction;
import app.settings.model.AdSettingsHolder;
import app.settings.model.EventSettingsHolder;
import app.settings.model.FeatureSettingsHolder;
import imagefilter2.ResultSink;

/**
 * Converts value-setting actions (types 850 to 852) into calls on the resolved target.
 */
public final class ExpressionConverter extends ElementConverter {

  /**
   * Builds an assign call on the target: the builder is picked by the registry id, and the target
   * name and then the literal fill the two arguments the list is opened with.
   */
  public static Node3.Call wrapInGroup(ConfigLoader config, ResourceRegistry.NamedIndex namedIndex, Node3.Literal literal) {

    final ExpressionBuilder listBuilder = ExpressionFactory.selectBuilder(config, namedIndex.id);
    listBuilder.appendText(config.titleState.assignText);

    final ListBuilder paramsBuilder = listBuilder.openList(2);
    paramsBuilder.addName(namedIndex.name);
    paramsBuilder.items.add(literal);

    return (Node3.Call) paramsBuilder.build();
  }

  @Override
  public ConvertResult convert(ConfigLoader config, ResultSink sink, final Action action) {

    final StringValueAction actionTyped = (StringValueAction) action;

    final ResourceRegistry names = config.executor;
    final String actionName = names.nameOf(actionTyped);

    if (actionName == null) {
      return ConvertResult.none();
    }

    final ResourceRegistry.NamedIndex namedIndex = names.resolve(config, actionTyped.getName(), true);
    if (namedIndex == null) {
      // targetName not found
      return ConvertResult.none();
    }

    Node3 instruction = null;
    final FieldNames states = config.titleState;

    switch (actionTyped.defaultActionType()) {
      case 850: {

        // The choice index selects the instruction: 0 assigns true, 1 assigns false, 2 toggles
        // with only the target name as its argument, and any other value builds nothing.
        final int eventState = ((EventSettingsHolder) actionTyped).getSettings().getChoiceIndex();
        switch (eventState) {

          case 0: {
            instruction = wrapInGroup(config, namedIndex, ExpressionFactory.buildBoolean(true));
            break;
          }
          case 1: {
            instruction = wrapInGroup(config, namedIndex, ExpressionFactory.buildBoolean(false));
            break;
          }

          case 2: {
            final ExpressionBuilder listBuilder = ExpressionFactory.selectBuilder(config, namedIndex.id);
            listBuilder.appendText(states.toggleText);

            final ListBuilder paramsBuilder = listBuilder.openList(1);
            paramsBuilder.addName(namedIndex.name);

            instruction = paramsBuilder.build();
            break;
          }

          default:
        }
        break;
      }

      case 852: {

        final AdSettingsHolder action2Typed = (AdSettingsHolder) action;

        final Node3.Literal literal = ExpressionFactory.buildString(action2Typed.getSettings().getText());

        instruction = wrapInGroup(config, namedIndex, literal);
        break;
      }

      case 851: {

        final FeatureSettingsHolder action2Typed = (FeatureSettingsHolder) action;

        // Level index 0 assigns the stored level value, while 1 and 2 call the change form with a
        // step of 1.0 or -1.0. Any other index builds nothing, so the action returns none.
        final int featureKind = action2Typed.getSettings().getLevelIndex();

        switch (featureKind) {
          case 0: {
            final Node3.Literal literal = ExpressionFactory.buildNumber(action2Typed.getSettings().getLevelValue());

            instruction = wrapInGroup(config, namedIndex, literal);
            break;
          }
          case 1:
          case 2: {
            final ExpressionBuilder listBuilder = ExpressionFactory.selectBuilder(config, namedIndex.id);
            listBuilder.appendText(states.changeText);

            ListBuilder paramsBuilder = listBuilder.openList(2);
            paramsBuilder.addName(namedIndex.name);
            paramsBuilder.addNumber(action2Typed.getSettings().getLevelIndex() == 1 ? 1.0 : -1.0);

            instruction = paramsBuilder.build();
          }
        }

        break;
      }
      default:
    }

    // Only a built instruction reaches the sink, and only then is done returned.
    if (instruction != null) {
      sink.add(instruction);
      return ConvertResult.done();
    }

    return ConvertResult.none();
  }
}
