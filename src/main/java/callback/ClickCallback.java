package callback;

/** Another name for {@link callback.ClickHandler}; its listener is named ClickHandler or Listener here. */
public class ClickCallback extends callback.ClickHandler {
    public ClickCallback(callback.ClickHandler.Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends callback.ClickHandler.Listener {
    }

    public interface Listener extends callback.ClickHandler.Listener {
    }
}
