package app.listitem;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.action.ConditionAction;
import app.action.DeclareVariableAction;
import app.action.FindImageAction;
import app.editor.Resolver;
import app.match.DetectionExpression;
import app.match.GroupExpression;
import app.match.SettingBuilderExpression;
import app.match.VariableExpression;
import app.model7.CompareOperator;
import app.model7.OperandType;
import app.model7.WidgetType;
import app.nodes.DefaultNodeFactory;
import formelement.BaseElement;

@RunWith(RobolectricTestRunner.class)
public class RichTextListItemTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DefaultNodeFactory factory =
            (DefaultNodeFactory) EMMApplication.instance.getAppComponent().nodeFactoryProvider.get();
    private final Resolver resolver = new Resolver();

    private String rowText(GroupExpression group) {
        ConditionAction condition = (ConditionAction) factory.createAction(23, null, null);
        condition.setExpressionGroup(group);
        return ((RichTextListItem) factory.createHandler(condition, resolver)).getDisplayText();
    }

    @Test
    public void aConditionRowNamesTheSearchAndTheVariableItTests() {
        FindImageAction search = (FindImageAction) factory.createAction(13, null, null);
        DeclareVariableAction count = (DeclareVariableAction) factory.createAction(9, null, null);
        count.setVariableName("count");
        resolver.indexAction(search);
        resolver.indexAction(count);

        GroupExpression group = new GroupExpression();
        DetectionExpression found = new DetectionExpression();
        found.getDetection().setId(search.getId());
        group.addExpression(found);
        VariableExpression more = new VariableExpression();
        more.setId(count.getId());
        more.setOp(CompareOperator.GREATER);
        more.setValue("3");
        group.addExpression(more);

        assertEquals(context.getString(R.string.flow_utils) + " Image Detection: "
                        + context.getString(R.string.success_detection_condition) + " and count "
                        + context.getString(R.string.resolve_flow_utils_4) + " 3",
                rowText(group));
    }

    @Test
    public void aFormFieldIsFoundByItsSettingIdAndADeletedVariableShowsAsMissing() {
        BaseElement field = factory.createView(WidgetType.EDITTEXT, "name", null);
        resolver.indexAction(field);

        GroupExpression group = new GroupExpression();
        SettingBuilderExpression typed = new SettingBuilderExpression();
        typed.setId(field.getResourceId());
        typed.setParamType(OperandType.STRING);
        typed.setValue("bob");
        group.addExpression(typed);
        VariableExpression gone = new VariableExpression();
        gone.setId("no-such-variable");
        group.addExpression(gone);

        String equals = context.getString(R.string.resolve_flow_utils_3);
        assertEquals(context.getString(R.string.flow_utils) + " name " + equals + " \"bob\" and "
                        + context.getString(R.string.label_debug_text_formatter) + " " + equals + " null",
                rowText(group));
    }
}
