/*
 * View model for one macro and its versions. selectPage records the macro being left on
 * pageHistory, then loadPage stores the page number and starts a LoadTask through
 * FlowUtils.runAsync. The returned observer is tracked in disposables, and failures go to
 * ErrorHandler. playlist holds the current MacroDetail2, and refreshCurrentPage compares it with
 * the ItemRepository record to set hasCachedPage and hasNewerVersion. Changes reach bindings
 * through dispatchUpdate ids. While the inherited paused flag is set, loadPage, selectPage and
 * onConfirm do nothing.
 */
package app.presenter2;

import app.api.AccountManager;
import app.api.LibraryApi;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.base2.BaseViewModel;
import app.billing.ui.BitFlags;
import app.badge.CountState;
import app.capture.listener.ColorController;
import app.capture.listener.TextParser;
import app.data.DeviceInfo;
import app.data.model.IdNamePair;
import app.data.model.MacroDetail2;
import data.repository.ItemRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.filter.FilterResults;
import app.model4.MacroRecord;
import app.prefs2.Settings2;
import app.rx.CallbackConsumerObserver;
import app.screen.CallbackHandler;
import app.util2.Utils2;

import session2.ChatMessage;
import session2.ChatPresenter;
import session2.LoadTask;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Stack;

public final class PlaybackPresenter extends BaseViewModel implements ChatMessage.InputListener, ColorController.Listener {
   public MacroDetail2 playlist;
   public int currentPage;
   public final DeviceInfo resources;
   public final LibraryApi pageView;
   public final ItemRepository pageSource;
   public final ChatPresenter pageLoader;
   public final AccountManager networkChecker;
   public final CountState countProvider;
   public final TextParser settings;
   public final FilterResults bookmarks;
   public final Settings2 cacheStore;
   public boolean hasNewerVersion;
   public boolean hasCachedPage;
   public final BitFlags rateLimiter = new BitFlags(3, false);
   /**
    * Macro ids of pages left; selectPage pushes onto it.
    */
   public final Stack<Integer> pageHistory = new Stack<>();
   public final CompositeDisposable disposables = new CompositeDisposable();
   public final MutableLiveData<CaptureEvent<MacroDetail2>> pageLiveData = new MutableLiveData();
   public final MutableLiveData<CaptureEvent<Boolean>> loadingState = new MutableLiveData();
   public final MutableLiveData<CaptureEvent<String>> titleLiveData = new MutableLiveData();
   public final MutableLiveData<String> errorLiveData = new MutableLiveData();
   public final MutableLiveData<String> toastLiveData = new MutableLiveData();
   public final ColorController eventBus;
   public final ChatMessage pageCallback;
   /**
    * Shared with ViewUpdateTask, which raises it on each kind-0 run and stops calling the api once
    * it passes 2; nothing here resets it.
    */
   public int retryCount;
   public boolean isBusy;

   public PlaybackPresenter(AppConfig config, DeviceInfo resources, LibraryApi pageView, ItemRepository pageSource, ChatPresenter pageLoader, AccountManager networkChecker, CountState countProvider, TextParser settings, FilterResults bookmarks, Settings2 cacheStore, ColorController eventBus) {
      super(config);
      this.resources = resources;
      this.pageView = pageView;
      this.pageSource = pageSource;
      this.pageLoader = pageLoader;
      this.networkChecker = networkChecker;
      this.countProvider = countProvider;
      this.settings = settings;
      this.bookmarks = bookmarks;
      this.cacheStore = cacheStore;
      // The loader is handed the same AccountManager instance that onConfirm checks.
      pageLoader.session = networkChecker;
      this.eventBus = eventBus;
      this.pageCallback = new ChatMessage();
      // Points back at this presenter; onConfirm passes it to searchAndAdd.
      this.pageCallback.presenter = this;
      // Registers this presenter so that onEvent receives item events from the controller.
      eventBus.setItemListener(this);
   }

   @Override
   public final void onCleared() {
      this.paused = false;
      // Disposing the tracked observers and cancelling the loader's pending work keeps late
      // results from reaching this cleared view model.
      this.disposables.clear();
      this.pageLoader.cancelPending();
   }

   @Override
   public final void dispatchUpdates() {
      // Pushes every bound id in one pass, so a change of playlist rebinds the whole screen.
      this.dispatchUpdate(285);
      this.dispatchUpdate(162);
      this.dispatchUpdate(165);
      this.dispatchUpdate(111);
      this.dispatchUpdate(166);
      this.dispatchUpdate(325);
      this.dispatchUpdate(327);
      this.dispatchUpdate(246);
      this.dispatchUpdate(152);
      this.dispatchUpdate(91);
      this.dispatchUpdate(58);
      this.dispatchUpdate(151);
      this.dispatchUpdate(171);
      this.dispatchUpdate(119);
      this.dispatchUpdate(87);
      this.dispatchUpdate(339);
      this.dispatchUpdate(340);
      this.dispatchUpdate(143);
      this.dispatchUpdate(41);
   }

   @Override
   public final void markActive() {
      this.active = true;
      // The loader's active flag is kept in step with this presenter's.
      this.pageLoader.active = true;
   }

   @Override
   public final void markInactive() {
      this.active = false;
      this.pageLoader.active = false;
   }

   @Override
   public final void onDismiss() {
   }

   @Override
   public final void onEvent(int eventType, Object arg) {
      // buildEntries uses version ids as LabelItem ids, so picking an entry loads that version. A
      // non-numeric id, or any exception from selectPage, is swallowed; arguments of other types
      // are ignored.
      if (arg instanceof LabelItem) {
         try {
            this.selectPage(Integer.parseInt(((LabelItem)arg).id));
         } catch (Exception ignored) {
         }
      }
   }

   public final void refreshCurrentPage() {
      int page = this.currentPage;
      // A page of 0 or less leaves both flags unchanged.
      if (page > 0) {
         MacroRecord record = this.pageSource.getAt(page);
         this.hasCachedPage = record != null;
         // Example: cached versionCode 3 and loaded versionCode 5 set hasNewerVersion to true.
         // With no cached record, both flags are false.
         this.hasNewerVersion = record != null && this.playlist != null && record.getVersionCode() < this.playlist.getVersionCode();
      }
   }

   /** The uploader of the macro shown was blocked: the screen drops the macro and rebinds empty. */
   public final void onCurrentMacroRemoved() {
      this.playlist = null;
      this.hasCachedPage = false;
      this.hasNewerVersion = false;
      this.dispatchUpdates();
   }

   public final ArrayList buildEntries() {
      // One label per version, in list order; no playlist or no versions gives an empty list.
      ArrayList entries = new ArrayList();
      MacroDetail2 item = this.playlist;
      if (item != null && item.getVersions() != null) {
         for(IdNamePair version : this.playlist.getVersions()) {
            String name;
            if (Utils2.isBlank(version.getName())) {
               // A blank version name falls back to a string resource.
               name = this.resources.resources.getString(2131952221);
            } else {
               name = version.getName();
            }

            int versionId = version.getId();
            int count = this.countProvider.getCount(versionId, false);
            String label = name;
            if (count > 0) {
               // Example: name "Beta" with count 2 gives "Beta (2)"; a count of 0 leaves "Beta".
               label = name + " (" + count + ")";
            }

            entries.add(new LabelItem(String.valueOf(version.getId()), label));
         }
      }

      return entries;
   }


   public final String getVersionLabel() {
      MacroDetail2 item = this.playlist;
      if (item == null) {
         return null;
      } else {
         // Returns null without a playlist; a blank minimum version shows as "1.0".
         return Utils2.isBlank(item.getMinAppVersion()) ? "1.0" : this.playlist.getMinAppVersion();
      }
   }

   public final int getPageCount() {
      MacroDetail2 item = this.playlist;
      // 0 when there is no playlist or it has no version list.
      return item != null && item.getVersions() != null ? this.playlist.getVersions().size() : 0;
   }

   public final void loadPage(int pageNum) {
      if (pageNum > 0 && !this.paused) {
         // currentPage is set before the async load starts, so refreshCurrentPage run by later
         // tasks looks up the new page.
         this.currentPage = pageNum;
         this.resume();
         CallbackConsumerObserver observer = FlowUtils.runAsync(new LoadTask(this, pageNum, 1), new CallbackHandler(20, this), new ErrorHandler(this, 1));
         // Tracking the observer lets onCleared dispose a load still in flight.
         this.disposables.add(observer);
      }
   }

   public final void selectPage(int pageNum) {
      if (!this.paused) {
         ChatPresenter loader = this.pageLoader;
         // When the loader is idle and has an active id, its items are cleared, listeners are
         // notified and autoLoad is turned on before switching pages.
         if (!loader.loading && loader.activeId != 0) {
            loader.autoLoad = true;
            loader.items.clear();
            loader.notifyChanged();
         }

         MacroDetail2 item = this.playlist;
         // Nothing is pushed with no playlist or when reselecting the macro already shown.
         if (item != null && item.getMacroId() != pageNum) {
            // Remember the page being left unless it is already on top of the history
            if (this.pageHistory.isEmpty() || this.pageHistory.peek() != null && this.pageHistory.peek() != pageNum) {
               // Example: history [4], showing 7, selecting 9: 7 is pushed, giving [4, 7].
               this.pageHistory.add(this.playlist.getMacroId());
            }
         }

         this.loadPage(pageNum);
      }
   }

   @Override
   public final void onConfirm(String result) {
      if (!this.paused) {
         MacroDetail2 item = this.playlist;
         if (item != null) {
            if (!this.networkChecker.isSignedIn()) {
               // Without sign-in a status message is posted and no search starts.
               this.postStatus(2131952155);
            } else {
               int macroId = this.playlist.getMacroId();
               // Sends the current macro id and the entered text, with pageCallback receiving the
               // outcome.
               this.pageLoader.searchAndAdd(macroId, result, this.pageCallback);
            }
         }
      }
   }
}
