/*
 * Converts a Group2 container for ContainerConverter. Tags come from the footer and action state,
 * and the style name comes from the registry's styles map keyed by list id. prepare empties the
 * shared sprites map, restarts the font name generator and registers the items. finish clears
 * namesByKey, may emit a style property, and converts every item in order through its behaviour.
 * The sprites filled in prepare stay in place while finish converts the items and are cleared only
 * after that.
 */
package app.render.convert;

import android.util.ArrayMap;

import imagefilter2.NameGenerator;
import imagefilter2.ResultSink;
import app.model5.Action;
import app.model5.ActionList;
import app.model5.ValueAction;
import app.query.builder.ConfigLoader;
import app.store.Group2;
import app.style.PropertyBuilder;
import app.style.ExpressionBuilder;
import app.style.ResourceRegistry;

import java.util.List;

public final class ListHandler extends ContainerConverter {
    @Override // app.render.convert.ContainerConverter
    public final String getTag(ConfigLoader state) {
        return state.footerState.footerName;
    }

    @Override // app.render.convert.ContainerConverter
    public final String lookupName(ConfigLoader state, ActionList list) {
        // The list id is the key into executor.styles. The entry is cast to String.
        String str = list.getId();
        ResourceRegistry executor = state.executor;
        return (String) executor.styles.get(str);
    }

    @Override // app.render.convert.ContainerConverter
    public final int getScope() {
        return 1;
    }

    @Override // app.render.convert.ContainerConverter
    public final String getEndTag(ConfigLoader state) {
        return state.actionState.secondValue;
    }

    @Override // app.render.convert.ContainerConverter
    public final void prepare(ConfigLoader state, ResultSink sink, ActionList list) {
        super.prepare(state, sink, list);
        // The cast requires the list to be a Group2.
        List<ValueAction> itemList = ((Group2) list).getItemList();
        ResourceRegistry executor = state.executor;
        ArrayMap arrayMap = executor.sprites;
        // The map is emptied before it is filled again, so entries from an earlier container don't
        // carry over.
        arrayMap.clear();
        NameGenerator nameGenerator = executor.fontFactory;
        // The names start again at the first one.
        nameGenerator.count = 0;
        ResourceRegistry.clearEntries(arrayMap, 1, itemList, nameGenerator);
    }

    @Override // app.render.convert.ContainerConverter
    public final void finish(ConfigLoader state, ResultSink sink, ActionList list) {
        ResourceRegistry executor = state.executor;
        executor.namesByKey.clear();
        Group2 group = (Group2) list;
        // A style value of 0 emits no property. A value such as 3 emits propName.footerKey = 3.0
        // to the sink before any item.
        if (group.getStyle().getValue() != 0) {
            ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(state.iconState.propName);
            PropertyBuilder propertyBuilder = exprBuilder.openProperty(state.footerState.footerKey);
            propertyBuilder.value = ExpressionFactory.buildNumber(group.getStyle().getValue());
            sink.add(propertyBuilder.asRef());
        }
        for (Action action : group.getItemList()) {
            // Each item goes through the behaviour for its default action type, in list order,
            // into the same sink.
            state.getBehavior(action.defaultActionType()).convert(state, sink, action);
        }
        executor.sprites.clear();
    }
}
