package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.card.MaterialCardView;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.action.ConditionAction;
import app.action.DeclareVariableAction;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.check.IntegrityCheck;
import app.detail.ConditionRouter;
import app.match.GroupExpression;
import app.match.VariableExpression;
import app.model7.CompareOperator;
import app.model7.NodeType;
import app.model7.OperandType;
import app.nodes.NodeFactory;

/**
 * A condition step's screen (70), opened from its row in the macro's list (51): its condition's
 * rows, whose label opens the condition form (72), whose reply comes back into the step.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionStepScreenTest {
    private IntegrityCheck stack;
    private UserSessionApi session;
    private NodeFactory nodes;
    private final DeclareVariableAction count = new DeclareVariableAction();
    private final ConditionAction step = new ConditionAction();
    private VariableExpression condition;

    @Before
    public void startEditModeOnAMacroWithAConditionStep() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        nodes = EMMApplication.instance.currentService.appComponent.nodeFactoryProvider.get();
        count.setVariableName("count");
        condition = (VariableExpression) nodes.createNodeModel(NodeType.VARIABLE);
        condition.setId(count.getId());
        condition.setOp(CompareOperator.GREATER);
        condition.setParamType(OperandType.NUMBER);
        condition.setValue("3");
        // As the step holds them: its top group holds groups of conditions.
        GroupExpression group = (GroupExpression) nodes.createNodeModel(NodeType.GROUP);
        group.addExpression(condition);
        GroupExpression top = (GroupExpression) nodes.createNodeModel(NodeType.GROUP);
        top.addExpression(group);
        step.setExpressionGroup(top);
    }

    /** Taps the step's row in the macro's list (51). */
    private ConditionFragment tapTheConditionStepsRow() {
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, count, step);
        return (ConditionFragment) stack.backStack.peek();
    }

    /** The label of the only condition row on the screen's condition page: the first row of the top group's first group's card. */
    private static TextView conditionRowOf(ConditionFragment screen) {
        ViewGroup top = (ViewGroup) ((MaterialCardView) screen.page.container.getChildAt(0)).getChildAt(0);
        ViewGroup group = (ViewGroup) ((MaterialCardView) top.getChildAt(0)).getChildAt(0);
        return (TextView) ((ViewGroup) group.getChildAt(0)).getChildAt(0);
    }

    private String described(CompareOperator op) {
        return "count " + FlowUtils.operatorLabel(op, EMMApplication.instance.currentService.appComponent.databaseProvider.get()) + " 3";
    }

    @Test
    public void aConditionStepsRowOpensItsScreenShowingItsConditionsRows() {
        ConditionFragment screen = tapTheConditionStepsRow();

        assertEquals(70, screen.getLayoutId());
        assertSame(step, screen.viewModel.settings.item);
        assertEquals(View.VISIBLE, screen.page.container.getVisibility());
        assertEquals(described(CompareOperator.GREATER), conditionRowOf(screen).getText().toString());
    }

    @Test
    public void aConditionsRowOpensTheFormWhoseEditedConditionReplacesItInTheStep() {
        ConditionFragment screen = tapTheConditionStepsRow();
        conditionRowOf(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MultiPageFragment form = (MultiPageFragment) stack.backStack.peek();
        assertEquals(72, form.getLayoutId());
        ConditionRouter router = (ConditionRouter) form.viewModel;
        for (LabelItem option : router.variables.buildOptions()) {
            if (option.tag == CompareOperator.LESSEQUAL) {
                router.variables.setOperator(option);
            }
        }
        router.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(screen, stack.backStack.peek());
        GroupExpression group = (GroupExpression) step.getExpressionGroup().getExpressions().get(0);
        VariableExpression edited = (VariableExpression) group.getExpressions().get(0);
        assertEquals(1, group.getExpressions().size());
        assertEquals(CompareOperator.LESSEQUAL, edited.getOp());
        assertEquals(described(CompareOperator.LESSEQUAL), conditionRowOf(screen).getText().toString());
    }

    @Test
    public void aConditionsDeleteButtonTakesItsGroupOutOfTheStepAndItsRowsOffTheScreen() {
        ConditionFragment screen = tapTheConditionStepsRow();
        ((ViewGroup) conditionRowOf(screen).getParent()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, step.getExpressionGroup().getExpressions().size());
        // The top group's card holds its add button alone.
        ViewGroup top = (ViewGroup) ((MaterialCardView) screen.page.container.getChildAt(0)).getChildAt(0);
        assertEquals(1, top.getChildCount());
    }

    @Test
    public void aGroupsAddButtonOpensTheFormWhoseNewConditionJoinsThatGroup() {
        ConditionFragment screen = tapTheConditionStepsRow();
        ViewGroup rows = (ViewGroup) conditionRowOf(screen).getParent().getParent();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConditionRouter router = (ConditionRouter) ((MultiPageFragment) stack.backStack.peek()).viewModel;
        // The variable the form's list dialog hands its block (onItemSelected), then the form's confirm.
        router.variables.setValue(count.getId());
        router.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        GroupExpression group = (GroupExpression) step.getExpressionGroup().getExpressions().get(0);
        assertEquals(2, group.getExpressions().size());
        assertSame(condition, group.getExpressions().get(0));
        assertEquals(count.getId(), ((VariableExpression) group.getExpressions().get(1)).getId());
        // Two rows, the AND/OR choice between them, and the add button.
        ViewGroup shown = (ViewGroup) conditionRowOf(screen).getParent().getParent();
        assertEquals(4, shown.getChildCount());
    }
}
