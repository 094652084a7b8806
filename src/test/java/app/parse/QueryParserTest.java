package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.parse.core.Node;
import app.parse.core.ScriptHarness;
import java.util.ArrayList;
import org.junit.Test;

public class QueryParserTest {

    @Test
    public void parsesOneInputAfterAnotherWithTheSameLexer() {
        QueryParser parser = new QueryParser(new ScriptHarness().log);
        assertNull(parser.parse("var s = \"open"));
        ArrayList nodes = parser.parse("var a = 1\nvar b = a + 2");
        assertEquals(2, nodes.size());
        assertTrue(nodes.get(1) instanceof Node.VarNode);
        assertEquals(2, ((Node.VarNode) nodes.get(1)).token.line);
    }
}
