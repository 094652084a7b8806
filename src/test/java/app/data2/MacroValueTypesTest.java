package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import app.serial.ValueAdapter;
import app.tree.TimerNode;
import app.tree.VariableNode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacroValueTypesTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(PackedCode.class, new ValueAdapter(1)).create();

    @Test
    public void numberTextThatIsNoNumberReadsAsZero() {
        ModeSetting mode = new ModeSetting();
        mode.setText("12");
        assertEquals(12, mode.getLimit());
        mode.setText("twelve");
        assertEquals(0, mode.getLimit());
        assertEquals(0, SpanRange.of(0, 0).getAfterInt());
        SpanRange range = SpanRange.of(100, 50);
        range.setBeforeValue(" 7");
        assertEquals(0, range.getBeforeInt());
        assertEquals(50, range.getAfterInt());
    }

    @Test
    public void conditionKeepsItsSettingsThroughJson() {
        TimerNode timer = new TimerNode();
        timer.getTimer().setStateIndex(1);
        timer.getTimer().setTextInt(30);
        VariableNode variable = new VariableNode();
        variable.getVariable().setStateIndex(4);
        variable.getVariable().setText("9");

        TimerNode timerBack = gson.fromJson(gson.toJson(timer), TimerNode.class);
        VariableNode variableBack = gson.fromJson(gson.toJson(variable), VariableNode.class);

        assertTrue(gson.toJson(timer).contains("\"tm\""));
        assertEquals(1, timerBack.getTimer().getUnitIndex());
        assertEquals(30, timerBack.getTimer().getValue());
        assertEquals(4, variableBack.getVariable().getKind());
        assertEquals(9, variableBack.getVariable().getOperand());
    }

    @Test
    public void touchCodeIsWrittenAsOneNumber() {
        TouchLocation location = new TouchLocation();
        location.setLocation(2);
        location.getPointRegion().setPoint(new Point(10, 20));
        location.getPointRegion().getCode().setRaw(0x1234);
        location.getRectRegion().setRect(new Rect(1, 2, 3, 4));

        String json = gson.toJson(location);
        TouchLocation back = gson.fromJson(json, TouchLocation.class);

        assertTrue(json.contains("\"code\":4660"));
        assertTrue(back.getPointRegion().sameAs(location.getPointRegion()));
        assertTrue(back.getRectRegion().sameAs(location.getRectRegion()));
        assertEquals(2, back.getLocation());
    }

    @Test
    public void copiedLocationChangesAlone() {
        TouchLocation location = new TouchLocation();
        location.getPointRegion().setPoint(new Point(5, 6));
        location.getPointRegion().getCode().setRaw(3);

        TouchLocation copy = location.copy();
        assertTrue(copy.getPointRegion().sameAs(location.getPointRegion()));
        copy.getPointRegion().getCode().setRaw(4);
        copy.getPointRegion().setPoint(new Point(7, 8));

        assertEquals(3, location.getPointRegion().getCode().getRaw());
        assertEquals(new Point(5, 6), location.getPointRegion().getPoint());
        assertFalse(copy.getPointRegion().sameAs(location.getPointRegion()));
    }

    @Test
    public void sameAsNeedsPointAndCode() {
        TouchPoint a = TouchPoint.create();
        TouchPoint b = TouchPoint.create();
        a.setPoint(new Point(1, 1));
        b.setPoint(new Point(1, 1));
        a.getCode().setRaw(5);
        assertFalse(a.sameAs(b));
        b.getCode().setRaw(5);
        assertTrue(a.sameAs(b));
    }

    @Test
    public void toggleIsTrueOnlyForChoiceZero() {
        ToggleSetting toggle = gson.fromJson("{\"index\":1}", ToggleSetting.class);
        assertFalse(toggle.isTrue());
        assertTrue(new ToggleSetting().isTrue());
    }
}
