package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.ScriptHarness;
import org.junit.Test;

public class StringLibraryTest {

    private static ScriptHarness run(String source, int expected) {
        ScriptHarness h = new ScriptHarness();
        assertEquals(h.errors(), expected, h.run(source));
        return h;
    }

    @Test
    public void stringMethodsRunOnStringValues() {
        ScriptHarness h = run("var s = \"  a,b,c  \".trim()\n"
                + "Con.out(s.toUpperCase() + \" \" + s.length() + \" \" + s.indexOf(\"b\") + \" \" + s.subString(2, 3))\n"
                + "Con.out(\"\" + s.split(\",\") + s.replaceAll(\"[ab]\", \"#\") + s.startsWith(\"a,\"))\n"
                + "Con.out(\"\".join(\"-\", s.split(\",\")) + \" \" + \"\".format(\"%s=%s\", \"x\", 2))", 1);
        assertEquals("A,B,C 5 2 b\n[\"a\", \"b\", \"c\"]#,#,ctrue\na-b-c x=2.0\n", h.out.toString());
    }

    @Test
    public void unknownMembersAndBadArgumentsAreScriptErrors() {
        assertTrue(run("var n = \"abc\".nope()", 0).errors().startsWith("> run 3 ['nope'"));
        assertTrue(run("var n = \"abc\".subString()", 0).errors().startsWith("> run 22 "));
        assertTrue(run("var n = \"\".format(\"%d\", \"a\")", 0).errors().startsWith("> run 21 "));
        assertTrue(run("var n = 5\nvar m = n.length()", 0).errors().startsWith("> run 2 "));
        assertTrue(run("var n = \"abc\".subString(5)", 0).errors().startsWith("> run 12 "));
    }
}
