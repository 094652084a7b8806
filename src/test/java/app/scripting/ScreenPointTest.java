package app.scripting;

import static org.junit.Assert.assertEquals;

import app.parse.core.ScriptHarness;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points in a script, through the graph's script registry. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPointTest {

    private static Modules withPoints() {
        ScreenPoint.PointFactory point = new ScreenPoint.PointFactory("Point", index -> "k" + index);
        point.members = new HashMap<>();
        point.members.put("x", new ScreenPoint.GetXFunction("x", null));
        point.members.put("y", new ScreenPoint.GetYFunction("y", null));
        point.members.put("offset", new ScreenPoint.OffsetFunction("offset", null));
        return new Modules().put(ScreenPoint.PointFactory.class, point);
    }

    @Test
    public void aScriptMakesAndMovesPoints() {
        Modules m = withPoints();
        ScriptHarness h = m.harness;
        assertEquals(h.errors(), 1, m.run("var p = Point(10, 20)\nvar q = p.offset(5.7, -1.7)\nvar r = Point(q).offset(null, 2)\n"
                + "Con.out(\"\" + p.x() + \" \" + p.y() + \" \" + q.x() + \" \" + q.y() + \" \" + r.x() + \" \" + r.y() + \" \" + Point().x())"));
        assertEquals("10 20 15 18 15 20 0\n", h.out.toString());
    }

    @Test
    public void anOffsetWithoutArgumentsIsAScriptError() {
        Modules m = withPoints();
        assertEquals(0, m.run("Point(1, 2).offset()"));
    }
}
