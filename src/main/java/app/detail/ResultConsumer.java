/*
 * Routes a result into an ImageFormScreen by kind. Kind 0 treats it as a RunParamSet for a
 * permissions check. Any other kind treats it as a ResultEvent whose LabeledItems entries are
 * removed from the list and whose resource files are deleted under the session's relative path.
 */
package app.detail;

import app.action.Action;
import app.action.ResourceAction;
import app.event.ResultEvent;
import app.model8.RunParamSet;
import app.util4.ThrowingConsumer;
import model.LabeledItems;

public final class ResultConsumer
    implements ThrowingConsumer
{
  public final int kind;
  public final ImageFormScreen owner;

  public ResultConsumer(ImageFormScreen owner, int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object result)
  {
    RunParamSet params;
    switch (kind) {
      case 0:
        params = (RunParamSet) result;
        owner.checkPermissions(params);
        return;
      default:
        ResultEvent result2;
        ImageFormScreen screen;
        String sessionId;
        result2 = (ResultEvent) result;
        screen = owner;
        // Without a session, nothing is removed or deleted.
        if (screen.navigator.getSession() == null) {
          return;
        }
        // Items leave the list before their files are deleted.
        screen.removeItems(((LabeledItems) result2.payload).entries);
        for (Action item2 : ((LabeledItems) result2.payload).entries) {
          // The path is read again for each entry. Every entry is cast to ResourceAction, so any
          // other Action type throws ClassCastException partway through the loop.
          sessionId = screen.navigator.getSession().getRelativePath();
          screen.fileStore.deleteResourceFile(sessionId, (ResourceAction) item2);
        }

        // State is refreshed only once, after every entry's file has been deleted.
        screen.resetState(true, false);
        screen.notifyItemsChanged();
        screen.showLoadError();
    }
  }
}
