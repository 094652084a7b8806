package app.render.convert;

import app.model5.Action;
import app.model5.OffsetAction;
import app.query.builder.ConfigLoader;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Kind 0: the step of type 103, a click on a colour that is found. Kind 1: type 1 and every
 * unknown type, steps that hold nothing to convert.
 */
public final class TextConverter extends ElementConverter {
    public final int kind;

    public TextConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        switch (kind) {
            case 0:
                return emitOffsetClick(config, sink, (OffsetAction) action);
            default:
                return ConvertResult.none();
        }
    }
}
