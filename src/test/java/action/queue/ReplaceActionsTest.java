package action.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import app.settings.model.BoolSetting;
import app.settings.model.ItemList;
import app.tree.CallCountNode;
import app.tree.CompositeNode;
import app.tree.StatementNode;

/** Queued edits that put a new condition or step in place of an old one. */
public class ReplaceActionsTest {

    @Test
    public void aReplacedConditionKeepsItsPlaceAndTheOldId() {
        CompositeNode list = CompositeNode.create();
        StatementNode first = StatementNode.create();
        CallCountNode old = CallCountNode.create();
        list.add(first);
        list.add(old);
        String oldId = old.getId();
        CallCountNode replacement = CallCountNode.create();

        new ReplaceItemAction(list, old, replacement, 1).flush();

        assertEquals(Arrays.asList(first, replacement), list.getItems());
        assertEquals(oldId, replacement.getId());
        assertNotEquals(oldId, old.getId());

        // Replacing the list itself leaves the new condition alone in it.
        StatementNode only = StatementNode.create();
        new ReplaceItemAction(list, list, only, 1).flush();
        assertEquals(Arrays.asList(only), list.getItems());
    }

    @Test
    public void aReplacedStepIsFoundInsideTheRootGroupsAndTakesTheOldId() {
        ItemList root = ItemList.create();
        ItemList group = ItemList.create();
        BoolSetting old = BoolSetting.create();
        group.add(old);
        root.add(group);
        String oldId = old.getId();
        BoolSetting replacement = BoolSetting.create();

        new ReplaceTabAction<BoolSetting>(root, old, replacement).flush();

        assertSame(replacement, group.getAt(0));
        assertEquals(oldId, replacement.getId());
    }
}
