package app.parse.core;

import android.util.ArrayMap;
import app.output.ScriptOutput;
import app.script.DefaultTypeRegistry;
import app.script.FrameData;
import app.script.StringLibrary;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Builds an interpreter the way the app wires one, with numbered messages, and runs sources. */
public final class ScriptHarness {
    public final ErrorLog log = new ErrorLog();
    public final Interpreter interpreter;
    public final StringBuilder out = new StringBuilder();
    public final List<Object> builtins = new ArrayList<>();
    public final DefaultTypeRegistry names = new DefaultTypeRegistry();

    /** How the interpreter is built: the app's own or a subclass such as the watchdog's. */
    public interface Maker {
        Interpreter make(Reporter errors, ScriptOutput registry, DefaultTypeRegistry names);
    }

    public ScriptHarness() {
        this(Interpreter::new);
    }

    public ScriptHarness(Maker maker) {
        log.entries = new ArrayList<>();
        log.syntaxMessages = messages("parse");
        log.warningMessages = messages("lex");
        log.errorMessages = messages("resolve");
        log.runtimeMessages = messages("run");
        FrameData con = new FrameData("Con", null, null);
        con.values = new HashMap<>();
        con.values.put("out", new FrameData.Out("out"));
        con.values.put("in", new FrameData.In("in"));
        builtins.add(con);
        builtins.add(new StringLibrary());
        ScriptOutput registry = () -> builtins;
        interpreter = maker.make(log, registry, names);
        interpreter.scheduler.addListener(text -> out.append(text).append('\n'));
    }

    private static ArrayMap messages(String kind) {
        ArrayMap map = new ArrayMap();
        for (int i = 0; i < 40; i++) map.put(i, kind + " " + i);
        return map;
    }

    /** Compiles and resolves; null when the lexer, parser or resolver reported an error. */
    public MainFunction compile(String source) {
        ArrayList nodes = interpreter.compile(source);
        return nodes == null ? null : interpreter.execute(nodes, interpreter.reset(), interpreter.symbolTable);
    }

    /** Runs the source: 1 ok, 0 script error, 2 aborted; -1 when it did not compile. */
    public int run(String source) {
        MainFunction main = compile(source);
        if (main == null) return -1;
        interpreter.reset2();
        return interpreter.runScript(main);
    }

    public String errors() {
        return log.formatAll();
    }
}
