/*
 * List presenter for the account settings node. On construction it reloads and, when the navigator
 * has settings, seeds the list with their children, clears cache and store, and posts event 60.
 * The same settings node serves as the filter, and the title is the session's macro name. The
 * header is a ScanSession read from the lazy presenter and released when the screen finishes.
 */
package app.detail;

import app.api2.UserSessionApi;
import app.attributes.ResultBundle;
import app.capture.listener.ActionSheet;
import app.capture.listener.PagingController;
import app.capture.listener.SelectionController;
import app.capture2.ScanSession;
import app.logging.Logger2;
import app.node.ContainerNode;
import app.core.CallbackDispatcher;
import app.model3.ListPresenter;
import app.model8.AccountRecord;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.screen.ScreenContext;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DetailScreen
    extends ListPresenter
{
  public final LazyValue presenter;
  public final PagingController store;

  public DetailScreen(ScreenContext context, UserSessionApi editPager, NodeFactory navigator, Logger2 logger, SelectionController selectionController, ActionSheet accessibility, LazyValue presenter, PagingController store)
  {
    super(context, editPager, navigator, logger, selectionController, accessibility);
    this.presenter = presenter;
    this.store = store;
    // reload runs before the settings check, so it happens even when getSettings returns null.
    reload();
    AccountRecord settings;
    if((settings = this.navigator.getSettings()) != null)
    {
      replaceItems(settings.getChildren());
      // cache and store are cleared only when settings were found; otherwise both keep their
      // contents.
      cache.clear();
      store.clear();
      postEvent(60);
    }
  }

  @Override
  public final void onStart()
  {
    navigator.setResultHandler(ResultBundle.ofType(4));
  }

  @Override
  public final void subscribeToEvents()
  {
    super.subscribeToEvents();
    navigator.fetchSearch(new CallbackDispatcher(20, this));
  }

  @Override
  public final void onDone()
  {
    super.onDone();
    // navigator is nulled here, so getItemTitleText and createFilter throw NullPointerException if
    // they are called after onDone.
    navigator = null;
    ScanSession header = getHeader();
    // Throws NullPointerException when the lazy value holds no header, before release is
    // attempted.
    Objects.requireNonNull(header);
    header.release();
  }

  @Override
  public final CharSequence getItemTitleText()
  {
    // Returns null when there is no session. getSession is called twice, once for the check and
    // once for the name.
    return navigator.getSession() == null? null : navigator.getSession().getMacroName();
  }

  @Override
  public final ContainerNode createFilter()
  {
    return navigator.getSettings();
  }

  @Override
  public final String getItemKey()
  {
    return "4";
  }

  @Override
  public final List<Integer> getSelectedIds()
  {
    return Arrays.asList(2, 1, 8, 10, 22, 19, 21, 11, 3, 18, 5, 17, 7, 12, 16);
  }

  @Override
  public final ScanSession getHeader()
  {
    // The cast assumes the lazy value holds a ScanSession; any other type throws
    // ClassCastException.
    return (ScanSession)presenter.getCached();
  }
}
