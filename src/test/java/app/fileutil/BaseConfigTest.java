package app.fileutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.match.ExpressionNode;
import app.match.FunctionExpression;
import app.model5.Action;
import app.model5.Condition;
import app.settings.model.ClickPolicyHolder;
import app.settings.model.ComponentSlotD;
import app.settings.model.IntSetting;
import app.settings.model.ItemList;
import app.settings.model.ReferenceItem;
import app.tree.CallCountNode;
import app.tree.NamedValueNode;
import app.tree.StatementNode;

/**
 * The rule model's JSON through the app's converter: steps by "aType", conditions by "cType",
 * and entries of unknown types kept and written back as read.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseConfigTest {

    private static final Type STEPS = new TypeToken<List<Action>>() {}.getType();

    private final Gson gson = new BaseConfig().converter;

    @Test
    public void stepsAndTheirConditionsComeBackAsTheirTypes() {
        ItemList group = ItemList.create();
        group.setName("Start");
        ClickPolicyHolder click = new ClickPolicyHolder();
        CallCountNode found = CallCountNode.create();
        found.setSimilarity("0.9");
        found.setNegated(true);
        click.getConditions().add(found);
        group.add(click);
        ComponentSlotD textClick = new ComponentSlotD();
        textClick.getSlotD().setDescription("read");
        group.add(textClick);
        IntSetting counter = new IntSetting();
        counter.setLabel("n");
        counter.writeInt(5);
        group.add(counter);
        List<Action> steps = new ArrayList<>();
        steps.add(group);

        List<Action> read = gson.fromJson(gson.toJson(steps, STEPS), STEPS);

        ItemList groupRead = (ItemList) read.get(0);
        assertEquals("Start", groupRead.getName());
        assertEquals(group.getId(), groupRead.getId());
        ClickPolicyHolder clickRead = (ClickPolicyHolder) groupRead.getAt(0);
        CallCountNode foundRead = (CallCountNode) clickRead.getConditions().getChild(0);
        assertEquals(0.9f, foundRead.getSimilarityThreshold(), 0f);
        assertTrue(foundRead.isNegated());
        StatementNode slot = ((ComponentSlotD) groupRead.getAt(1)).getResultCondition();
        assertEquals("read", slot.getDescription());
        IntSetting counterRead = (IntSetting) groupRead.getAt(2);
        assertEquals("n", counterRead.getLabel());
        assertEquals("5", counterRead.getVarKind());
    }

    @Test
    public void unknownTypesAreKeptWithTheirIdAndEntriesWithoutOneDrop() {
        String json = "[{\"aType\":9999,\"id\":\"s1\",\"extra\":7},{\"aType\":9999}]";
        List<Action> read = gson.fromJson(json, STEPS);
        ReferenceItem kept = (ReferenceItem) read.get(0);
        assertEquals("s1", kept.getId());
        assertNull(read.get(1));
        JsonObject written = JsonParser.parseString(gson.toJson(read.subList(0, 1), STEPS))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(7, written.get("extra").getAsInt());
        assertEquals("s1", written.get("id").getAsString());

        Condition condition = gson.fromJson("{\"cType\":777,\"id\":\"c1\",\"x\":1}", Condition.class);
        assertEquals("c1", ((NamedValueNode) condition).getId());
        JsonObject back = gson.toJsonTree(condition, Condition.class).getAsJsonObject();
        assertEquals(1, back.get("x").getAsInt());
    }

    @Test
    public void expressionsAreReadByTheirTypeNameAndRegionsAsOneString() {
        ExpressionNode function = gson.fromJson("{\"ExpressionType\":\"EXPRESSIONTYPE_FUNCTION\"}", ExpressionNode.class);
        assertTrue(function instanceof FunctionExpression);
        assertEquals("EXPRESSIONTYPE_FUNCTION",
                gson.toJsonTree(function, ExpressionNode.class).getAsJsonObject().get("ExpressionType").getAsString());
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{\"ExpressionType\":\"FUNCTION\"}", ExpressionNode.class));

        StatementNode node = StatementNode.create();
        node.getCheckProperty().setCoordinates("10,20,30,40");
        JsonObject json = gson.toJsonTree(node, Condition.class).getAsJsonObject();
        assertEquals("10,20,30,40", json.get("cCp").getAsString());
        StatementNode read = (StatementNode) gson.fromJson(json, Condition.class);
        assertEquals("10,20,30,40", read.getCheckProperty().getCoordinates());
    }

    @Test
    public void aWidgetOfUnknownViewTypeReadsAndWritesAsNothing() {
        Type widgets = new TypeToken<List<formelement.BaseElement>>() {}.getType();
        List<formelement.BaseElement> read = gson.fromJson("[{\"ViewType\":\"UNKNOWN\"},{\"ViewType\":\"TEXTVIEW\"}]", widgets);
        assertNull(read.get(0));
        assertTrue(read.get(1) instanceof formelement.TextViewElement);
        assertTrue(gson.toJsonTree(new formelement.BaseElement(), formelement.BaseElement.class).isJsonNull());
    }
}
