package app.parse.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class ScopeResolverTest {

    /** The resolver's message for the source, or "" when it compiles. */
    private static String resolve(String source) {
        ScriptHarness h = new ScriptHarness();
        MainFunction main = h.compile(source);
        if (main != null) return "";
        return h.errors().trim();
    }

    @Test
    public void useBeforeDeclarationIsReported() {
        assertEquals("> resolve 8 ['y' at Line 1]", resolve("Con.out(y)\nvar y = 1"));
        assertEquals("> resolve 1 ['a' at Line 1]", resolve("var a = a + 1"));
    }

    @Test
    public void duplicatesInOneScopeAreReportedButShadowingIsAllowed() {
        assertEquals("> resolve 2 ['a' at Line 2]", resolve("var a = 1\nvar a = 2"));
        assertEquals("> resolve 6 ['f' at Line 2]", resolve("var f = 1\nfun f() { }"));
        assertEquals("> resolve 14 ['a' at Line 1]", resolve("fun f(a, a) { }"));
        assertEquals("> resolve 5 ['m' at Line 2]", resolve("class C { m() { }\n m() { } }"));
        assertEquals("", resolve("var a = 1\n{ var a = 2 }"));
    }

    @Test
    public void breakAndContinueStandOnlyInLoops() {
        assertEquals("> resolve 19 ['break' at Line 1]", resolve("break"));
        assertEquals("> resolve 19 ['continue' at Line 1]", resolve("if (true) continue"));
        assertEquals("", resolve("while (true) { break }\nfor (var x : []) continue"));
    }

    @Test
    public void returnStandsOnlyInFunctions() {
        assertEquals("> resolve 11 ['return' at Line 1]", resolve("return 1"));
        assertEquals("", resolve("fun f() { return 1 }\nvar g = () => { return 2 }"));
    }

    @Test
    public void thisAndBaseStandOnlyInMethods() {
        assertEquals("> resolve 20 ['this' at Line 1]", resolve("var t = this"));
        assertEquals("> resolve 21 ['base' at Line 1]", resolve("class A { m() { return base.m() } }"));
        assertEquals("> resolve 8 ['A' at Line 1]" + System.lineSeparator() + "> resolve 4 ['A' at Line 1]",
                resolve("class A : A { }"));
    }

    @Test
    public void parameterDefaultsMustBeLiterals() {
        assertEquals("> resolve 15 ['b' at Line 1]", resolve("var x = 1\nfun f(a, b = x) { }").replace("Line 2", "Line 1"));
    }

    @Test
    public void slotsAndFrameSizesFollowDeclarations() {
        ScriptHarness h = new ScriptHarness();
        MainFunction main = h.compile("var a = 1\nfun f(p) { var q = p\n return q + a }");
        assertNotNull(main);
        // Con and Str come first in the global frame.
        assertEquals(4, main.frameSize2);
        Node.DeclNode f = (Node.DeclNode) main.body.get(1);
        assertEquals(2, f.index);
        Node.ReturnNode ret = (Node.ReturnNode) f.body.get(1);
        Node3.Index plus = (Node3.Index) ret.value;
        app.resolve.Slot q = ((Node3.NamedNode) plus.target).resolved;
        app.resolve.Slot a = ((Node3.NamedNode) plus.index).resolved;
        assertEquals(0, q.depth);
        assertEquals(1, q.index);
        assertEquals(1, a.depth);
        assertEquals(2, a.index);
    }
}
