package app.render.convert;

import app.model5.Action;
import app.query.builder.ConfigLoader;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Types 400 to 406: the system steps (back, home, recent apps ...). Each calls the code global
 * with the code its converter was made with.
 */
public final class CodeConverter extends ElementConverter {
    public final int code;

    public CodeConverter(int code) {
        this.code = code;
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        ListBuilder call = ExpressionBuilder.fromText(config.iconState.codeName).openList(1);
        call.addNumber(code);
        return emit(sink, call.build());
    }
}
