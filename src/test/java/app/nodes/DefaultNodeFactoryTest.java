package app.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Point;

import app.action.Action;
import app.action.FingerAction;
import app.action.ForLoopAction;
import app.action.GestureAction;
import app.model4.MacroRecord;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's node factory as the graph gives it: each type code builds the action of that type. */
@RunWith(RobolectricTestRunner.class)
public class DefaultNodeFactoryTest {

    private final DefaultNodeFactory factory =
            (DefaultNodeFactory) EMMApplication.instance.getAppComponent().nodeFactoryProvider.get();

    @Test
    public void eachCodeBuildsTheActionOfThatTypeUnderItsParent() {
        ForLoopAction parent = new ForLoopAction();
        int[] codes = {0, 2, 5, 7, 8, 9, 10, 11, 12, 13, 16, 17, 19, 20, 21, 22, 23, 24, 26, 28, 30, 31};
        for (int code : codes) {
            Action action = factory.createAction(code, parent, null);
            assertEquals("code " + code, code, action.getType());
            assertSame("code " + code, parent, action.getParent());
        }
    }

    @Test
    public void aSwipeOnARecordStartsWithTwoPointsAtHalfItsSize() {
        MacroRecord record = new MacroRecord(1, "m", 800, 1200, "1", 1, "m", null, null, 0, false, false, null, null);
        GestureAction swipe = (GestureAction) factory.createAction(11, null, record);
        FingerAction finger = (FingerAction) swipe.getActions().get(0);
        assertSame(swipe, finger.getParent());
        int size = factory.config.getPointSizePx();
        assertEquals(new Point(400, 600), finger.getPoints().get(0).getPoint().toPoint());
        assertEquals(new Point(400 + size, 600), finger.getPoints().get(1).getPoint().toPoint());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        try {
            factory.createAction(99, null, null);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Unimplemented Action", expected.getMessage());
        }
    }
}
