package app.model5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.settings.model.BoolSetting;
import app.settings.model.ItemList;
import app.tree.CallCountNode;
import app.tree.CompositeNode;
import app.tree.StatementNode;

import java.util.Arrays;

import org.junit.Test;

/** The rule model: a step's conditions and requirement, composite condition groups, ids. */
public class RuleModelTest {

    @Test
    public void effectiveConditionsMergeRequirementFirstUnderOneGroupCount() {
        BoolSetting step = BoolSetting.create();
        CallCountNode own = CallCountNode.create();
        step.getConditions().add(own);
        assertSame(step.getConditions(), step.getEffectiveConditions());

        CompositeNode requirement = CompositeNode.create();
        StatementNode required = StatementNode.create();
        requirement.add(required);
        step.setRequirement(requirement);

        CompositeNode merged = step.getEffectiveConditions();
        assertEquals(Arrays.asList(required, own), merged.getItems());
        assertEquals(0, merged.getGroupCount());
    }

    @Test
    public void effectiveConditionsOfDifferentGroupCountsNestBothOrKeepTheFilledSide() {
        BoolSetting step = BoolSetting.create();
        CompositeNode requirement = CompositeNode.create();
        requirement.setGroupCount(1);
        step.setRequirement(requirement);
        // An empty requirement leaves the step's own conditions.
        assertSame(step.getConditions(), step.getEffectiveConditions());

        requirement.add(StatementNode.create());
        // Empty own conditions leave the requirement.
        assertSame(requirement, step.getEffectiveConditions());

        step.getConditions().add(CallCountNode.create());
        CompositeNode nested = step.getEffectiveConditions();
        assertEquals(Arrays.asList(requirement, step.getConditions()), nested.getItems());
    }

    @Test
    public void removingFromANestedGroupDropsTheEmptiedGroupAndFlattensALoneChild() {
        CompositeNode root = CompositeNode.create();
        CompositeNode inner = CompositeNode.create();
        inner.setGroupCount(2);
        StatementNode a = StatementNode.create();
        StatementNode b = StatementNode.create();
        inner.add(a);
        inner.add(b);
        CompositeNode emptied = CompositeNode.create();
        CallCountNode c = CallCountNode.create();
        emptied.add(c);
        root.add(inner);
        root.add(emptied);

        assertTrue(root.remove(c));
        // The emptied group went, and the one composite child left was flattened into the root.
        assertEquals(Arrays.asList(a, b), root.getItems());
        assertEquals(2, root.getGroupCount());

        assertFalse(root.remove(CallCountNode.create()));
        assertTrue(root.remove(root));
        assertEquals(0, root.size());
    }

    @Test
    public void listsRefuseNullAndOutOfRangeInsertsAndReadNullOutsideTheRange() {
        CompositeNode group = CompositeNode.create();
        group.add(null);
        assertEquals(0, group.size());
        assertFalse(group.tryInsertAt(1, StatementNode.create()));
        assertFalse(group.tryInsertAt(0, null));
        StatementNode first = StatementNode.create();
        assertTrue(group.tryInsertAt(0, first));
        assertNull(group.getAt(1));
        assertSame(first, group.getChild(0));

        ItemList steps = ItemList.create();
        steps.add(null);
        assertEquals(0, steps.size());
        BoolSetting step = BoolSetting.create();
        assertTrue(steps.tryInsertAt(0, step));
        assertFalse(steps.tryInsertAt(2, BoolSetting.create()));
        assertNull(steps.getAt(-1));
    }

    @Test
    public void madeEntitiesGetTheirOwnIdAndATransferRenewsTheDonor() {
        BoolSetting a = BoolSetting.create();
        BoolSetting b = BoolSetting.create();
        assertNotEquals(a.getId(), b.getId());
        assertEquals(300, readType(a));

        String old = b.getId();
        a.transferIdFrom(b);
        assertEquals(old, a.getId());
        assertNotEquals(old, b.getId());
    }

    private static int readType(Action action) {
        return new com.google.gson.Gson().toJsonTree(action).getAsJsonObject().get("aType").getAsInt();
    }
}
