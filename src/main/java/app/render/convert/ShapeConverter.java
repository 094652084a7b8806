package app.render.convert;

import app.data2.TouchPoint;
import app.model5.Action;
import app.model5.OffsetAction;
import app.parse.core.Node3;
import app.query.builder.ConfigLoader;
import app.settings.model.NameSetting;
import app.settings.model.PointPairHolder;
import app.settings.model.WrapperHolder;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import imagefilter2.ResultSink;
import result.ConvertResult;

/**
 * Kind 0: type 102, a click on a text that is read. Kind 1: type 600, a named mark. Kind 2: type
 * 702, a wait. Kind 3: type 200, a swipe along its points.
 */
public final class ShapeConverter extends ElementConverter {
    public final int kind;

    public ShapeConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public ConvertResult convert(ConfigLoader config, ResultSink sink, Action action) {
        switch (kind) {
            case 0:
                return emitOffsetClick(config, sink, (OffsetAction) action);
            case 1: {
                String name = ((NameSetting) action).getName();
                if (name == null) {
                    return ConvertResult.none();
                }
                ListBuilder call = ExpressionBuilder.fromText(config.iconState.textName).openList(1);
                call.addString(name);
                return emit(sink, call.build());
            }
            case 2: {
                ListBuilder call = ExpressionBuilder.fromText(config.iconState.waitName).openList(1);
                call.addNumber(((WrapperHolder) action).getDuration().getSelectedIndex());
                return emit(sink, call.build());
            }
            case 3: {
                PointPairHolder swipe = (PointPairHolder) action;
                ListBuilder call = ExpressionBuilder.fromText(config.iconState.swipeName)
                        .openList(swipe.getItems().size() + 1);
                for (TouchPoint point : swipe.getItems()) {
                    Node3 position = ExpressionFactory.buildPosition(config, point);
                    // Every point must be placed for the swipe to be drawn.
                    if (position == null) {
                        return ConvertResult.none();
                    }
                    call.items.add(position);
                }
                call.addNumber(swipe.getSwapLength());
                return emit(sink, call.build());
            }
            default:
                return ConvertResult.none();
        }
    }
}
