package formelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.action.WaitAction;
import app.model7.WidgetType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A form group holds form elements only and becomes their parent. */
@RunWith(RobolectricTestRunner.class)
public class GroupElementTest {

    @Test
    public void groupTakesFormElementsAndParentsThem() {
        GroupElement group = new GroupElement();
        CheckboxElement box = new CheckboxElement();
        group.add(box);
        assertEquals(1, group.getChildren().size());
        assertSame(group, box.getParent());
        assertEquals(WidgetType.GROUP, group.getViewType());
    }

    @Test
    public void otherActionsAreDroppedOneByOne() {
        GroupElement group = new GroupElement();
        WaitAction wait = new WaitAction();
        CheckboxElement box = new CheckboxElement();
        assertFalse(group.acceptsAll(Arrays.asList(box, wait)));
        group.addAll(Arrays.asList(box, wait));
        assertEquals(Arrays.asList(box), group.getChildren());
        assertNull(wait.getParent());
    }

    @Test
    public void nullsAreRefused() {
        GroupElement group = new GroupElement();
        assertFalse(group.canAdd(null));
        assertFalse(group.acceptsAll(null));
        assertTrue(group.acceptsAll(Arrays.asList()));
    }
}
