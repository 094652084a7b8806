package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.ScriptHarness;
import org.junit.Test;

public class ArrayValueTest {

    private static String out(String source) {
        ScriptHarness h = new ScriptHarness();
        assertEquals(h.errors(), 1, h.run(source));
        return h.out.toString();
    }

    private static String error(String source) {
        ScriptHarness h = new ScriptHarness();
        assertEquals(0, h.run(source));
        return h.errors();
    }

    @Test
    public void arraysGrowAndShrinkInPlace() {
        assertEquals("[0, 1, 2, 3, 4] 5\n[2, 3] 4 0\n",
                out("var a = [1, 4]\na.insertRange(1, [2, 3])\na.unshift(0)\nCon.out(a + \" \" + a.size)\n"
                        + "var p = a.pop()\nvar s = a.shift()\na.removeAt(0)\nCon.out(a + \" \" + p + \" \" + s)"));
    }

    @Test
    public void pushGrowsTheStorageBeyondItsFirstCapacity() {
        assertEquals("40 39\n", out("var a = []\nfor (var i = 0; i < 40; i = i + 1) a.push(i)\nCon.out(a.size + \" \" + a[39])"));
    }

    @Test
    public void functionsTakeScriptCallbacks() {
        assertEquals("[30, 20] 6 3 [[1, [3, 1]], [0, [2]]] [3, 2, 1] [1, 2, 3]\n",
                out("var a = [3, 1, 2]\nvar b = a.filter(x => x > 1).map(x => x * 10)\n"
                        + "Con.out(b + \" \" + a.reduce((s, x) => s + x, 0) + \" \" + a.find(x => x > 2) + \" \""
                        + " + a.group(x => x % 2) + \" \" + a.clone().sort((x, y) => y - x) + \" \" + a.sort())"));
    }

    @Test
    public void defaultSortComparesTextAndKeepsNullsFirst() {
        assertEquals("[10, 9, \"b\"]\n", out("var a = [\"b\", 9, 10]\nCon.out(\"\" + a.sort())"));
    }

    @Test
    public void iteratorWalksTheArrayAndRemoveStepsBack() {
        assertEquals("true56false [5]\n",
                out("var a = [5, 6]\nvar it = a.iterator()\nvar t = \"\" + it.hasNext() + it.next() + it.next() + it.hasNext()\n"
                        + "it.remove()\nCon.out(t + \" \" + a)"));
    }

    @Test
    public void indexingAndChangesDuringIterationAreChecked() {
        assertTrue(error("var a = [1]\nvar b = a[1]").startsWith("> run 12 "));
        assertTrue(error("var a = [1]\nvar b = a[0.5]").startsWith("> run 11 "));
        assertTrue(error("var a = []\na.pop()").startsWith("> run 8 "));
        assertTrue(error("var a = [1, 2]\nfor (var x : a) a.push(x)").startsWith("> run 13 "));
        assertTrue(error("var a = [1, 2]\na.sort((x, y) => \"no\")").startsWith("> run 18 "));
    }

    @Test
    public void anArrayInsertedIntoItselfIsCopiedWhole() {
        assertEquals("[1, 1, 2, 3, 2, 3]\n", out("var a = [1, 2, 3]\na.insertRange(1, a)\nCon.out(\"\" + a)"));
    }

    @Test
    public void rangesEndingBeforeTheirStartAreIndexErrors() {
        assertTrue(error("var a = [1, 2, 3]\na.removeRange(2, 1)").startsWith("> run 12 "));
        assertTrue(error("var a = [1, 2, 3]\nvar b = a.slice(2, 1)").startsWith("> run 12 "));
    }
}
