/*
 * Field-list screen for a GroupElement document taken from a result bundle. A result whose key 1
 * holds a GroupElement stores it and replaces the list with its actions. The document then serves
 * as the filter and supplies the item key. persistFields and loadFields do nothing.
 */
package app.detail;

import app.action.Action;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.listener.ActionSheet;
import app.capture.listener.ColorController;
import app.capture.listener.FormViewBinder;
import app.capture.listener.SelectionController;
import app.logging.Logger2;
import app.node.ContainerNode;
import app.data.DeviceInfo;
import app.nodes.NodeFactory;
import app.screen.ScreenContext;
import formelement.GroupElement;

import java.util.UUID;

public final class DocumentScreen
    extends FieldListScreen
{
  public GroupElement document;

  public DocumentScreen(ScreenContext context, UserSessionApi navigator, NodeFactory nodeFactory, Logger2 logger, FormViewBinder viewHost, DeviceInfo repository, SelectionController accessibility, ColorController colorScreen, ActionSheet sheetHost)
  {
    super(context, navigator, nodeFactory, logger, viewHost, repository, accessibility, colorScreen, sheetHost);
  }

  @Override
  public final void setSuccessHandler(AttributeBundle result)
  {
    GroupElement document;
    Action value;
    if(result != null)
    {
      // A result without a GroupElement under key 1 keeps the previous document and items. The
      // super handler runs afterwards in every case, including a null result.
      if((value = (Action)result.get(1)) instanceof GroupElement)
      {
        document = this.document = (GroupElement)value;
        replaceItems(document.getActions());
      }
    }
    super.setSuccessHandler(result);
  }

  @Override
  public final String getItemKey()
  {
    GroupElement document;
    if((document = this.document) == null)
    {
      // Until a document arrives, each call yields a new random UUID, so two calls never return
      // the same key.
      return UUID.randomUUID().toString();
    }
    return document.getContainerId();
  }

  @Override
  public final ContainerNode createFilter()
  {
    return document;
  }

  @Override
  public final void persistFields()
  {
  }

  @Override
  public final void loadFields()
  {
  }
}
