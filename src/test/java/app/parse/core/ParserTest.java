package app.parse.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ParserTest {

    private static Node3 expression(String source) {
        ScriptHarness h = new ScriptHarness();
        ArrayList nodes = h.interpreter.compile(source);
        return ((Node.Grouping) nodes.get(0)).expr;
    }

    @Test
    public void lexerTurnsKeywordsLambdasAndCommentsIntoTokens() {
        Lexer lexer = new Lexer(new ScriptHarness().log);
        lexer.source = "fun f(x) => x // note\nwhile";
        List<Token> tokens = lexer.scanTokens();
        byte[] kinds = new byte[tokens.size()];
        for (int i = 0; i < kinds.length; i++) kinds[i] = tokens.get(i).type;
        assertEquals("[35, 25, 0, 25, 1, 24, 25, 46, 50]", java.util.Arrays.toString(kinds));
        assertEquals(2, tokens.get(7).line);
    }

    @Test
    public void literalArithmeticIsFolded() {
        Node3 folded = expression("1 + 2 * 3 - 4 / 2");
        assertTrue(folded instanceof Node3.Literal);
        assertEquals(5.0, ((Node3.Literal) folded).token.value);
        assertEquals(true, ((Node3.Literal) expression("2 < 3")).token.value);
        assertEquals(-3.0, ((Node3.Literal) expression("-3")).token.value);
    }

    @Test
    public void divisionByAZeroLiteralAndNamesAreNotFolded() {
        assertTrue(expression("6 / 0") instanceof Node3.Index);
        assertTrue(expression("x + 1 + 2") instanceof Node3.Index);
    }

    @Test
    public void andBindsTighterThanOr() {
        Node3.Conditional or = (Node3.Conditional) expression("a or b and c");
        assertEquals("or", or.token.text);
        assertEquals("and", ((Node3.Conditional) or.branch).token.text);
    }
}
