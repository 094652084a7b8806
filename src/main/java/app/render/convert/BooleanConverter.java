package app.render.convert;

import app.model5.Action;
import app.query.builder.ConfigLoader;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Types 301 and 302: the loop's break (true) and continue (false) steps, a call of the loop
 * global with the flag.
 */
public final class BooleanConverter extends ElementConverter {
    public final boolean value;

    public BooleanConverter(boolean value) {
        this.value = value;
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        ExpressionBuilder builder = ExpressionBuilder.fromText(config.footerState.loopName);
        builder.appendText(config.footerState.breakName);
        ListBuilder call = builder.openList(1);
        call.addBoolean(value);
        return emit(sink, call.build());
    }
}
