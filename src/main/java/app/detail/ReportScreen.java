/*
 * List presenter keyed "3" whose filter is the navigator's listener node. On start it sets a
 * type-5 result handler. After the base subscriptions it dispatches a request through a
 * TaskDispatcher of kind 21 that is bound to this screen.
 */
package app.detail;

import app.api2.UserSessionApi;
import app.attributes.ResultBundle;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.logging.Logger2;
import app.node.ContainerNode;
import app.model3.ListPresenter;
import app.nodes.NodeFactory;
import app.screen.ErrorView;
import app.task.TaskDispatcher;

public final class ReportScreen
    extends ListPresenter
{


  public ReportScreen(ErrorView imageLoader, UserSessionApi pagerManager, NodeFactory navigator, Logger2 logger, PlaybackController sheetHost, ActionSheet accessibility)
  {
    super(imageLoader, pagerManager, navigator, logger, sheetHost, accessibility);
  }

  @Override
  public final void onStart()
  {
    navigator.setResultHandler(ResultBundle.ofType(5));
  }

  @Override
  public final void subscribeToEvents()
  {
    // The base subscriptions are set up before the extra request is dispatched.
    super.subscribeToEvents();
    navigator.dispatchRequest(new TaskDispatcher(21, this));
  }

  @Override
  public final ContainerNode createFilter()
  {
    return navigator.getListener();
  }

  @Override
  public final String getItemKey()
  {
    return "3";
  }
}
