package callbacks;

import app.bridge.ScriptValues;
import app.data.Mapper;

/**
 * The mappers the script generator hands to Utils2.joinMapped, chosen by kind, with the generator
 * state they were made for. Kind 16 writes a value as a quoted string literal of the script, its
 * quotes, backslashes, tabs and line breaks escaped.
 */
public final class StateMapper implements Mapper<String, Object> {
    public final int kind;
    public final Object state;

    public StateMapper(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final String map(Object value) {
        if (kind != 16) {
            throw new IllegalArgumentException("mapper kind " + kind);
        }
        return "\"" + ScriptValues.escapeString((String) value) + "\"";
    }
}
