package app.macro.ui;

import app.helper.StateController;
import app.state.StateEntry;
import codegen.ScriptWriter;
import script.ScriptContext;
import script.ScriptStep;
import scripthost.ScriptHolder;
import stackops.ProgramBuilder;

/**
 * The script step and the state callback that were merged into ScreenCaptureHandler: the
 * constructor used decides what owner and code hold. emit casts them to a ScriptHolder and a
 * String.
 */
public final class CaptureScriptStep implements ScriptStep, x1.b_2.a_2 {
    public final Object owner;
    public final Object code;
    public final int kind;

    public CaptureScriptStep(StateController controller, StateEntry entry, int kind, int flags) {
        owner = controller;
        this.code = entry;
        this.kind = kind;
    }

    @Override
    public void emit(ProgramBuilder builder) {
        ScriptContext context = ((ScriptHolder) owner).context;
        ScriptWriter writer = context.writer;
        writer.writePrefix(builder);
        builder.op(26);
        builder.arity(2);
        writer.writeTarget(builder);
        writer.writeArguments(builder);
        builder.push(kind);
        builder.push((String) code);
        builder.push(1);
        builder.invoke(3);
        ScriptWriter bodyWriter = context.writer;
        bodyWriter.writeBody(builder);
        bodyWriter.writeSuffix(builder);
        builder.pop(2);
        builder.push(35);
        builder.push(1);
        builder.end();
        builder.finish();
    }

    @Override
    public Object h() {
        // Passes kind + 1, for example kind 0 sends 1.
        int next = kind + 1;
        ((v1.j_2) owner).d.a((p1.j_2) code, next);
        return null;
    }

    public CaptureScriptStep(ScriptHolder holder, int kind, String code) {
        owner = holder;
        this.kind = kind;
        this.code = code;
    }
}
