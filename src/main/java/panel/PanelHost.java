package panel;

import app.capture.listener.OverlayPanelContract;
import app.message.MessageController;
import app.ui.MessageListPresenter;

/**
 * The message controller of a play session: its config names the overlay panel the messages show
 * on, and it reads the list's state and reports back to the list.
 */
public class PanelHost implements MessageController {
    /** Where the messages show. */
    public static final class Config {
        public OverlayPanelContract overlayPanel;
    }

    private final Config config = new Config();
    public MessageListPresenter state;
    public MessageListPresenter callback;

    public Config getConfig() {
        return config;
    }

    @Override
    public void setState(MessageListPresenter state) {
        this.state = state;
    }

    @Override
    public void setCallback(MessageListPresenter callback) {
        this.callback = callback;
    }
}
