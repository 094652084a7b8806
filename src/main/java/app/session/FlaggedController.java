/*
 * A chat presenter that adjusts each comment it wraps: every wrapped item has its visible field
 * cleared and takes its pending state from this controller's flagged field.
 */
package app.session;

import app.api.StatusListener;
import app.capture.listener.ApiService;
import app.event.EventHandler;
import app.config.AppConfig;
import app.data.model.Comment;
import app.nodes.NodeContext;
import session2.ChatItem;
import session2.ChatPresenter;

public final class FlaggedController extends ChatPresenter {
  public boolean flagged;

  public FlaggedController(AppConfig config, NodeContext models, StatusListener listener, EventHandler handler, ApiService loader) {
    super(config, models, listener, handler, loader);
  }

  @Override
  public final ChatItem wrapItem(Comment item) {
    ChatItem container = super.wrapItem(item);
    container.visible = false;
    boolean pending = flagged;
    // Property 233 is notified only when pending actually changes, so bindings are not refreshed
    // when nothing changed; setting flagged later does not affect items that are already wrapped.
    if (container.pending != pending) {
      container.pending = pending;
      container.notifyPropertyChanged(233);
    }
    return container;
  }
}
