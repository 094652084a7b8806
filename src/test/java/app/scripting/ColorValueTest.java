package app.scripting;

import static org.junit.Assert.assertEquals;

import app.parse.core.ScriptHarness;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colours in a script, through the graph's script registry. */
@RunWith(RobolectricTestRunner.class)
public class ColorValueTest {

    private static Modules withColors() {
        ColorValue.ColorScope color = new ColorValue.ColorScope("Color", index -> "k" + index);
        color.members = new HashMap<>();
        color.members.put("red", new ColorValue.RedFunction("red", null));
        color.members.put("green", new ColorValue.GreenFunction("green", null));
        color.members.put("near", new ColorValue.ColorMatchFunction("near", null));
        color.members.put("same", new ColorValue.ColorEqualsFunction("same", null));
        return new Modules().put(ColorValue.ColorScope.class, color);
    }

    @Test
    public void aScriptReadsAndComparesColours() {
        Modules m = withColors();
        ScriptHarness h = m.harness;
        assertEquals(h.errors(), 1, m.run("var c = Color(\"#FF8040\")\n"
                + "Con.out(\"\" + c.red() + \" \" + c.green() + \" \" + Color().red())\n"
                + "Con.out(\"\" + c.near(\"#FF8A40\") + \" \" + c.near(\"#FF8B40\") + \" \" + c.same(\"#FF8040\") + \" \" + c.same(\"#FF8A40\"))"));
        assertEquals("255 128 0\ntrue false true false\n", h.out.toString());
    }

    @Test
    public void whatIsNoColourAndAnUnknownModeAreScriptErrors() {
        Modules m = withColors();
        assertEquals(0, m.run("Color(\"not a colour\")"));
        Modules other = withColors();
        assertEquals(0, other.run("Color(\"#FF8040\").near(\"#FF8040\", 1)"));
    }
}
