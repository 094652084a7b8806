package app.render.convert;

import app.model5.ActionList;
import app.query.builder.ConfigLoader;

/**
 * Type 100001: a function, a named list of steps that call steps run by its id; declared under
 * the name the registry gave it and registered with the function global.
 */
public final class NamedConverter extends ContainerConverter {
    @Override
    public String getTag(ConfigLoader state) {
        return state.footerState.functionName;
    }

    @Override
    public String lookupName(ConfigLoader state, ActionList list) {
        return (String) state.executor.styles.get(list.getId());
    }

    @Override
    public int getScope() {
        return 2;
    }

    @Override
    public String getEndTag(ConfigLoader state) {
        return state.footerState.returnName;
    }
}
