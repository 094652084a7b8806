package app.render.convert;

import app.model5.ActionList;
import app.query.builder.ConfigLoader;

/**
 * Type 900001: the list the run's steps stand in, declared as the main function under the root
 * name and closed with the run's end.
 */
public final class ListConverter extends ContainerConverter {
    @Override
    public String getTag(ConfigLoader state) {
        return state.iconState.functionName;
    }

    @Override
    public String lookupName(ConfigLoader state, ActionList list) {
        return state.iconState.rootName;
    }

    @Override
    public int getScope() {
        return 3;
    }

    @Override
    public String getEndTag(ConfigLoader state) {
        return state.footerState.endName;
    }
}
