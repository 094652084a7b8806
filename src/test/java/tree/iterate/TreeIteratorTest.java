package tree.iterate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.action.Action;
import app.action.BreakAction;
import app.action.ClickAction2;
import app.action.ContinueAction;
import app.action.FlavorAction;
import app.action.ForLoopAction;
import app.action.MultiDetectAction;

public class TreeIteratorTest {

    /**
     * A loop holding a step and a multi-detection: the walk goes depth first through the loop in
     * list order, and through the detection's fail group, success group and logical group.
     */
    @Test
    public void walksAMacroDepthFirst() {
        ForLoopAction loop = new ForLoopAction();
        BreakAction stop = new BreakAction();
        MultiDetectAction detection = new MultiDetectAction();
        loop.add(stop);
        loop.add(detection);
        ClickAction2 onSuccess = new ClickAction2();
        ContinueAction onFail = new ContinueAction();
        FlavorAction flavor = new FlavorAction();
        detection.getSuccessGroup().add(onSuccess);
        detection.getFailGroup().add(onFail);
        detection.getLogicalGroup().add(flavor);

        TreeIterator iterator = new TreeIterator(Collections.singletonList(loop));
        List<Object> visited = new ArrayList<>();
        while (iterator.hasNext()) {
            visited.add(iterator.next());
        }
        assertEquals(Arrays.<Object>asList(loop, stop, detection,
                detection.getFailGroup(), onFail,
                detection.getSuccessGroup(), onSuccess,
                detection.getLogicalGroup(), flavor), visited);
    }

    @Test
    public void emptySlotsYieldNullAndNoChildren() {
        TreeIterator iterator = new TreeIterator(Arrays.<Action>asList((Action) null));
        assertNull(iterator.next());
        assertFalse(iterator.hasNext());
    }

    /** A skipped action type yields null in its place and its whole subtree is left out. */
    @Test
    public void skippedTypeLeavesOutItsSubtree() {
        ForLoopAction loop = new ForLoopAction();
        loop.add(new BreakAction());
        BreakAction after = new BreakAction();
        TreeIterator iterator = new TreeIterator(Arrays.<Action>asList(loop, after));
        iterator.skippedKeys.add(loop.getType());
        assertNull(iterator.next());
        assertEquals(after, iterator.next());
        assertFalse(iterator.hasNext());
    }
}
