package app.render.convert;

import app.model5.ActionList;
import app.query.builder.ConfigLoader;

/**
 * Type 100000: a group of steps, declared as a function under the name the registry gave the
 * group and registered with the group global.
 */
public final class ContainerItemConverter extends ContainerConverter {
    @Override
    public String getTag(ConfigLoader state) {
        return state.footerState.groupName;
    }

    @Override
    public String lookupName(ConfigLoader state, ActionList list) {
        return (String) state.executor.styles.get(list.getId());
    }

    @Override
    public int getScope() {
        return 0;
    }

    @Override
    public String getEndTag(ConfigLoader state) {
        return state.actionState.firstValue;
    }
}
