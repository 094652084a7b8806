package app.render.convert;

import app.model5.Action;
import app.query.builder.ConfigLoader;
import app.settings.model.BoolSetting;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Type 300: turns the group with the id it holds on or off, a call of the group global's enable
 * or disable member with the group's name.
 */
public final class StringConverter extends ElementConverter {
    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        BoolSetting step = (BoolSetting) action;
        String group = step.getTargetId() == null ? null : (String) config.executor.styles.get(step.getTargetId());
        if (group == null) {
            return ConvertResult.none();
        }
        ExpressionBuilder builder = ExpressionBuilder.fromText(config.footerState.groupName);
        builder.appendText(step.isEnabled() ? config.footerState.enableName : config.footerState.disableName);
        ListBuilder call = builder.openList(1);
        call.addName(group);
        return emit(sink, call.build());
    }
}
