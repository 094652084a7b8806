package app.node;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.action.ClickAction;
import app.action.FindImageAction;
import app.model7.PinMode;
import app.model7.RunMode;

/**
 * The target panel edits a tap or a search through the names its presenter gives the gesture
 * setting (text, pin mode, value, run mode); each must reach the action's own member.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingTest {

    @Test
    public void panelNamesEditATapsOwnTargetScaleEdgesAndCoordinates() {
        ClickAction tap = new ClickAction();
        GestureSetting setting = tap;

        setting.setText("120,340");
        setting.setPinMode(PinMode.STICKY);
        setting.setValue(5);
        setting.setRunMode(RunMode.DETECTION);

        assertEquals("120,340", tap.getPointCoordinate());
        assertEquals(PinMode.STICKY, tap.getScaleType());
        assertEquals(5, tap.getEdges());
        assertEquals(RunMode.DETECTION, tap.getCoordType());
        assertEquals("120,340", setting.getText());
        assertEquals(PinMode.STICKY, setting.getPinMode());
        assertEquals(5, setting.getValue());
        assertEquals(RunMode.DETECTION, setting.getRunMode());
    }

    @Test
    public void panelNamesEditASearchsRegionAndRegionType() {
        FindImageAction search = new FindImageAction();
        GestureSetting setting = search;

        setting.setText("0,0,100,200");
        setting.setPinMode(PinMode.DYNAMIC);

        assertEquals("0,0,100,200", search.getRegion());
        assertEquals(PinMode.DYNAMIC, search.getRegionType());
        assertEquals("0,0,100,200", setting.getTarget());
        assertEquals(PinMode.DYNAMIC, setting.getScaleType());
    }
}
