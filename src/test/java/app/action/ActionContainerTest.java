package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The rules by which containers take children: the type lists of each container, the logical
 * group's narrower list, flavors that defer to their parent, and the links set on the way.
 */
public class ActionContainerTest {

    @Test
    public void containerTakesAStepAndLinksItBack() {
        ForLoopAction loop = new ForLoopAction();
        ClickAction2 record = new ClickAction2();
        loop.add(record);
        assertEquals(Collections.singletonList(record), loop.getChildren());
        assertSame(loop, record.getParent());
    }

    @Test
    public void refusedChildIsDroppedAndKeepsItsParent() {
        ForLoopAction loop = new ForLoopAction();
        ForLoopAction other = new ForLoopAction();
        ExternalEventAction event = new ExternalEventAction();
        FunctionAction function = new FunctionAction();
        function.setParent(other);
        loop.add(event);
        loop.add(function);
        loop.add(null);
        assertTrue(loop.getChildren().isEmpty());
        assertNull(event.getParent());
        assertSame(other, function.getParent());
    }

    @Test
    public void logicalGroupTakesOnlyConditionsAndPassesItsOwnerDown() {
        MultiDetectAction detection = new MultiDetectAction();
        LogicalGroup group = detection.getLogicalGroup();
        LogicalGroup nested = LogicalGroup.createLogicalGroup(null, null, null);
        group.add(nested);
        group.add(new ClickAction2());
        assertEquals(Collections.singletonList(nested), group.getChildren());
        assertSame(detection, nested.getParentAction());
        assertEquals("Logical Group", nested.getDescription());
    }

    @Test
    public void flavorDefersToTheGroupItIsIn() {
        FlavorAction inGroup = FlavorAction.create(LogicalGroup.createLogicalGroup(null, null, null));
        FlavorAction onTop = FlavorAction.create(null);
        assertFalse(inGroup.canAdd(new ClickAction2()));
        assertTrue(inGroup.canAdd(new FlavorAction()));
        assertTrue(onTop.canAdd(new ClickAction2()));
    }

    @Test
    public void acceptsAllNeedsEveryChildAccepted() {
        ForLoopAction loop = new ForLoopAction();
        assertFalse(loop.acceptsAll(null));
        assertTrue(loop.acceptsAll(new ArrayList<Action>()));
        assertFalse(loop.acceptsAll(Arrays.asList(new ClickAction2(), new ExternalEventAction())));
        loop.addAll(Arrays.asList(new ClickAction2(), new ExternalEventAction(), new BreakAction()));
        assertEquals(2, loop.getChildren().size());
    }

    @Test
    public void attachDropsEmptySlotsAndRelinksChildren() {
        ForLoopAction loop = new ForLoopAction();
        BreakAction step = new BreakAction();
        loop.getActions().add(null);
        loop.getActions().add(step);
        loop.attach();
        assertEquals(Collections.singletonList(step), loop.getChildren());
        assertSame(loop, step.getParent());
    }

    @Test
    public void detectionBranchesAreGroupsThatStandForIt() {
        MultiDetectAction detection = new MultiDetectAction();
        ForLoopAction loop = new ForLoopAction();
        loop.add(detection);
        assertSame(loop, detection.getLogicalGroup().getParent());
        assertSame(detection, ((GroupAction) detection.getSuccessGroup()).getNode());
        assertEquals("Multi Detection", detection.getSuccessGroup().getDescription());
    }
}
