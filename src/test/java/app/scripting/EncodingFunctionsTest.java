package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;
import app.parse.core.ScriptHarness;
import app.parse.core.Symbol;
import org.junit.Test;

public class EncodingFunctionsTest {

    /** The module the component graph builds, under names a test picks (the app's are hidden). */
    private static ScriptHarness withModule() {
        ScriptHarness h = new ScriptHarness();
        EncodingFunctions enc = new EncodingFunctions("Enc", index -> "f" + index);
        enc.functions = new ArrayMap<>();
        enc.functions.put("encode", new EncodingFunctions.Base64EncodeFunction("encode", enc));
        enc.functions.put("decode", new EncodingFunctions.Base64DecodeFunction("decode", enc));
        enc.functions.put("text", new EncodingFunctions.BytesToStringFunction("text", enc));
        enc.functions.put("bytes", new EncodingFunctions.BytesToArrayFunction("bytes", enc));
        enc.functions.put("int", new EncodingFunctions.IntBytesDecoder("int", enc));
        enc.functions.put("uuid", new EncodingFunctions.UuidFromLongsFunction("uuid", enc));
        h.names.getTypeNames().add(new Symbol.ParamSymbol("Enc"));
        h.builtins.add(enc);
        h.builtins.add(new ErrorFunction("Fail", null));
        h.names.getTypeNames().add(new Symbol.ParamSymbol("Fail"));
        return h;
    }

    @Test
    public void scriptsEncodeAndDecodeBase64() {
        ScriptHarness h = withModule();
        assertEquals(h.errors(), 1, h.run("var e = Enc.encode(\"hi!\")\nCon.out(Enc.text(e))\n"
                + "Con.out(Enc.text(Enc.decode(\"aGkh\")) + \" \" + Enc.bytes(Enc.decode(\"/wE=\")))\n"
                + "Con.out(\"\" + Enc.int(Enc.decode(\"AAABAA==\")) + \" \" + Enc.uuid(\"1\", \"2\"))"));
        assertEquals("aGkh\nhi! [-1, 1]\n256 00000000-0000-0001-0000-000000000002\n", h.out.toString());
    }

    @Test
    public void unknownMembersAndErrorFunctionsEndTheRun() {
        ScriptHarness h = withModule();
        assertEquals(0, h.run("Enc.nothing(1)"));
        assertTrue(h.errors(), h.errors().startsWith("> run 3 ['nothing'"));
        h = withModule();
        assertEquals(0, h.run("Fail()"));
        assertTrue(h.errors(), h.errors().startsWith("> run 5 "));
    }
}
