package gesture;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class MultiStrokeCommand extends GestureCommand {
    protected MultiStrokeCommand(String name) {
        super(name);
    }
}
