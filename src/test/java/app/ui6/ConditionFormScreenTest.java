package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import app.action.ConditionAction;
import app.action.DeclareVariableAction;
import app.action.FunctionAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.LabelItem;
import app.check.IntegrityCheck;
import app.detail.ConditionRouter;
import app.match.ConditionNode;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GroupExpression;
import app.match.ParamValue;
import app.match.VariableExpression;
import app.model7.CompareOperator;
import app.model7.NodeType;
import app.model7.OperandType;
import app.model8.AccountRecord;
import app.model8.TextRecord;
import app.nodes.NodeFactory;
import app.ui.binding.BaseFormBinding;
import app.ui.binding.ItemDetailBinding;

/**
 * The condition form (72) opened on one condition of a condition step, with the bundle its row's
 * click (app.ui.condition.ConditionViewBuilder) posts: the step under key 1, the condition under key 4.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionFormScreenTest {
    private IntegrityCheck stack;
    private UserSessionApi session;
    private NodeFactory nodes;
    private final List<AttributeBundle> results = new ArrayList<>();

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        nodes = EMMApplication.instance.currentService.appComponent.nodeFactoryProvider.get();
    }

    private ConditionRouter openTheFormOn(ConditionAction step, ConditionNode condition) {
        AttributeBundle args = AttributeBundle.ofOpcode(72, step, null);
        args.put(4, condition);
        stack.navigate(72, args);
        shadowOf(Looper.getMainLooper()).idle();
        MultiPageFragment form = (MultiPageFragment) stack.backStack.peek();
        assertEquals(72, form.getLayoutId());
        ConditionRouter router = (ConditionRouter) form.viewModel;
        router.resultEvents.observeForever(event -> results.add(event.content));
        return router;
    }

    private VariableExpression variableCondition(String variableId, CompareOperator op, String value) {
        VariableExpression node = (VariableExpression) nodes.createNodeModel(NodeType.VARIABLE);
        node.setId(variableId);
        node.setOp(op);
        node.setParamType(OperandType.NUMBER);
        node.setValue(value);
        return node;
    }

    @Test
    public void aVariableConditionOpensTheFormWhoseOperatorReachesTheConditionItHandsBack() {
        DeclareVariableAction count = new DeclareVariableAction();
        count.setVariableName("count");
        ConditionAction step = new ConditionAction();
        GroupExpression group = (GroupExpression) nodes.createNodeModel(NodeType.GROUP);
        VariableExpression condition = variableCondition(count.getId(), CompareOperator.GREATER, "3");
        group.addExpression(condition);
        step.setExpressionGroup(group);
        TextRecord macro = new TextRecord();
        macro.add(count);
        macro.add(step);
        session.applySettings(new AccountRecord());
        session.registerListener(macro);

        ConditionRouter form = openTheFormOn(step, condition);
        assertSame(step, form.getItem());
        assertEquals(NodeType.VARIABLE, form.type);
        assertEquals(count.getId(), form.variables.value);
        // The form's title names the condition's variable from the open macro, as the step's row does.
        assertEquals("count " + app.attributes.FlowUtils.operatorLabel(CompareOperator.GREATER, form.variables.context) + " 3",
                String.valueOf(form.getItemTitleText()));

        // The operator page's choice, then the form's confirm.
        for (LabelItem option : form.variables.buildOptions()) {
            if (option.tag == CompareOperator.LESSEQUAL) {
                form.variables.setOperator(option);
            }
        }
        form.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertSame(condition, results.get(0).get(4));
        VariableExpression edited = (VariableExpression) results.get(0).get(5);
        assertEquals(count.getId(), edited.getId());
        assertEquals(CompareOperator.LESSEQUAL, edited.getOp());
        assertEquals("3", edited.getValue());
        assertEquals(0, stack.backStack.size());
    }

    @Test
    public void aConditionOnAVariableTheMacroNoLongerHoldsHandsNothingBack() {
        ConditionAction step = new ConditionAction();
        TextRecord macro = new TextRecord();
        macro.add(step);
        session.applySettings(new AccountRecord());
        session.registerListener(macro);

        ConditionRouter form = openTheFormOn(step, variableCondition("gone", CompareOperator.EQUAL, "1"));
        assertTrue(form.variables.canSelectDefault());
        form.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertNull(results.get(0));
    }

    @Test
    public void aParameterConditionOffersTheFunctionsParameterNamesAndHandsBackTheOneChosen() {
        // f(b = 2): the parameter is b, 2 its default.
        FunctionAction function = new FunctionAction();
        function.setFunctionName("f");
        ParamValue b = new ParamValue();
        b.setParam("b = 2");
        function.addParameter(b);
        ConditionAction step = new ConditionAction();
        GroupExpression group = (GroupExpression) nodes.createNodeModel(NodeType.GROUP);
        FunctionParameterExpression condition = (FunctionParameterExpression) nodes.createNodeModel(NodeType.FUNCTION_PARAMETER);
        condition.setOp(CompareOperator.GREATER);
        condition.setParamType(OperandType.NUMBER);
        condition.setValue("3");
        group.addExpression(condition);
        step.setExpressionGroup(group);
        function.add(step);
        TextRecord macro = new TextRecord();
        macro.add(function);
        session.applySettings(new AccountRecord());
        session.registerListener(macro);

        ConditionRouter form = openTheFormOn(step, condition);
        assertEquals(NodeType.FUNCTION_PARAMETER, form.type);
        List<LabelItem> options = form.parameters.createOptions();
        assertEquals(1, options.size());
        assertEquals("b", options.get(0).text);

        // The parameter page's choice, then the form's confirm.
        form.parameters.loadOptions();
        shadowOf(Looper.getMainLooper()).idle();
        form.parameters.onItemSelected(0, options.get(0));
        assertFalse(form.parameters.canSelectDefault());
        form.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        FunctionParameterExpression edited = (FunctionParameterExpression) results.get(0).get(5);
        assertEquals("b", edited.getId());
        assertEquals(CompareOperator.GREATER, edited.getOp());
    }

    @Test
    public void aFunctionConditionsValueFieldShowsAndWritesTheTypedValueAndKeepsTheFunction() {
        FunctionAction function = new FunctionAction();
        function.setFunctionName("f");
        ConditionAction step = new ConditionAction();
        GroupExpression group = (GroupExpression) nodes.createNodeModel(NodeType.GROUP);
        FunctionExpression condition = (FunctionExpression) nodes.createNodeModel(NodeType.FUNCTION);
        condition.setId(function.getId());
        condition.setOp(CompareOperator.EQUAL);
        condition.setParamType(OperandType.STRING);
        condition.setValue("abc");
        group.addExpression(condition);
        step.setExpressionGroup(group);
        TextRecord macro = new TextRecord();
        macro.add(function);
        macro.add(step);
        session.applySettings(new AccountRecord());
        session.registerListener(macro);

        ConditionRouter form = openTheFormOn(step, condition);
        // The form's value page (its stub), bound to the function condition.
        BaseFormBinding page = (BaseFormBinding) ((MultiPageFragment) stack.backStack.peek()).binding;
        page.valueField.getViewStub().inflate();
        ItemDetailBinding row = (ItemDetailBinding) page.valueField.getBinding();
        row.setItem(form.functions);
        row.executePendingBindings();
        assertEquals("abc", row.inputEdit.getText().toString());
        assertEquals("f", row.functionNameText.getText().toString());

        row.inputEdit.setText("xyz");
        row.executePendingBindings();
        assertEquals("f", row.functionNameText.getText().toString());
        form.clearResult();
        shadowOf(Looper.getMainLooper()).idle();

        FunctionExpression edited = (FunctionExpression) results.get(0).get(5);
        assertEquals(function.getId(), edited.getId());
        assertEquals("xyz", edited.getValue());
    }
}
