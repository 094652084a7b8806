/*
 * Holds the editor's state (selection, selected actions, parent id, mode, read-only flag) over
 * records kept on playerInfo, and keeps the Resolver's maps indexed as those records arrive
 * through the record setters. A record setter stores the record on playerInfo and, in most cases,
 * clears its matching index. When the record is non-null it then prunes nulls, indexes the
 * children before the record itself and emits on a superclass subject. Mutating methods such as
 * insertAction, signOut, addHeader, addCookie and addCookies change both the record tree and the
 * store, then publish a ResultEvent or ItemEvent. selection must have been set, normally by
 * applySettings, before connect, endSession, setRetryDelay, signOut, addHeader or a ready
 * insertAction, since those dereference it unchecked.
 */
package app.editor;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FunctionAction;
import app.action.GestureAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.ArgumentRecord;
import app.attributes.FlowUtils;
import app.badge.SettingsHolder;
import app.billing.ui.BitFlags;
import app.check.ScreenStack;
import app.config2.AppConfig;
import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.detail.ResultConsumer;
import app.model5.ActionList;
import app.model5.ValueAction;
import app.model8.AccountRecord;
import app.model8.BaseRecord;
import app.model8.GroupRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;
import app.overlay3.OverlayLayoutHandler;
import app.overlay3.OverlayResetHandler;
import app.player.PlayerController;
import app.query.builder.ModelPair;
import app.rx.CallbackMaybeObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.store.Group2;
import app.task.TaskDispatcher;
import app.settings.model.AliasSetting;
import app.tracking.MetricsFactory;
import app.ui2.ConsumerAdapter;
import app.ui2.LcgRandom;
import app.ui2.StateConsumer;
import app.util2.UiConstants;
import app.util2.Utils2;
import app.util4.ThrowingConsumer;

import app.event.ItemEvent;
import app.event.ResultEvent;

import dispatch.ActionRunnable;

import holder.Selection;

import model.CountedLabeledItems;
import model.LabeledItems;

import app.node.ActionFile;
import app.node.BinaryAction;
import app.node.ConditionalAction;
import app.node.ContainerNode;

import formelement.BaseElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

/**
 * View model for the editor. It keeps the resolver's indexes in step with the records handed to it
 * and republishes each change on its own PublishSubject stream, so a subscriber must pick the stream that
 * matches the setter it cares about.
 */
public final class EditorViewModel extends PlayerController implements UserSessionApi {
	/**
	 * Shared empty list: retry publishes this instance as selectedActions, and getPendingTasks
	 * returns it when there is no body record, so after retry selectedActions is this very list.
	 */
	public final ArrayList emptyActions;
	/**
	 * Backs every lookup here through its maps (resources, elements, declarations, settingsByKey,
	 * files, actionCache) and through findNode and lookup.
	 */
	public final Resolver store;
	/**
	 * startSync passes 1 and cancelAll passes 2 to tryAcquire with the triple-tap timeout; a false
	 * result makes them emit true on resetModeChanges or readyChanges.
	 */
	public final BitFlags flags;
	public final PublishSubject<String> parentIdChanges;
	public final PublishSubject<Integer> modeChanges;
	public final PublishSubject<List<Action>> selectedActionsChanges;
	public final PublishSubject<ItemEvent> addChanges;
	public final PublishSubject<List<Action>> actionChanges;
	public final PublishSubject<ItemEvent> saveChanges;
	public final PublishSubject<List<ResourceAction>> removeChanges;
	public final PublishSubject<ResultEvent<LabeledItems>> deleteChanges;
	public final PublishSubject<ResultEvent<LabeledItems>> insertChanges;
	public final PublishSubject<ResultEvent<CountedLabeledItems>> selectionChanges;
	public final PublishSubject<ResultEvent<Action>> batchAddChanges;
	public final PublishSubject<ResultEvent<Action>> batchInsertChanges;
	public final PublishSubject<Boolean> themeChanges;
	public final PublishSubject<Boolean> readOnlyChanges;
	public final PublishSubject<Integer> countChanges;
	public final PublishSubject<ArgumentRecord> renameChanges;
	public final PublishSubject<Integer> rootModeChanges;
	public final PublishSubject<ModelPair> sessionChanges;
	public final PublishSubject<Integer> resetChanges;
	public final PublishSubject<ResultEvent<Action>> clearChanges;
	public final PublishSubject<Integer> footerChanges;
	public final PublishSubject<Boolean> resetModeChanges;
	public final PublishSubject<Boolean> readyChanges;
	/**
	 * Moves 0 → 1 on flush and 1 → 2 → 0 on pause. Only 1 and 2 are ever emitted on
	 * modeChanges.
	 */
	public int mode;
	/**
	 * Null until appendItems runs; restart and signOut act on it only when it is non-null and
	 * non-empty.
	 */
	public ArrayList selectedActions;
	/**
	 * Null until applySettings or setSelection assigns it; connect, endSession, setRetryDelay and
	 * addHeader dereference it without a check.
	 */
	public CountedLabeledItems selection;
	/**
	 * Written silently by setDebug and with a themeChanges emission by setVerbose; read back
	 * through isConnected.
	 */
	public boolean readOnly;
	/**
	 * Returned by getVersion; set through setUserId.
	 */
	public String name;
	/**
	 * Container id that restart and signOut treat as the root, and that getSyncState uses when not
	 * ready; start resets it to null.
	 */
	public String parentId;
	/**
	 * Compared with job group ids in getDefaultProvider; a null value makes that method return
	 * null.
	 */
	public String filterName;

	public EditorViewModel(Resolver store) {
		this.emptyActions = new ArrayList();
		this.flags = new BitFlags(3, false);
		this.parentIdChanges = PublishSubject.create();
		this.selectedActionsChanges = PublishSubject.create();
		// created and discarded
		PublishSubject.create();
		this.modeChanges = PublishSubject.create();
		this.addChanges = PublishSubject.create();
		this.actionChanges = PublishSubject.create();
		this.saveChanges = PublishSubject.create();
		this.removeChanges = PublishSubject.create();
		this.deleteChanges = PublishSubject.create();
		this.insertChanges = PublishSubject.create();
		this.selectionChanges = PublishSubject.create();
		this.batchAddChanges = PublishSubject.create();
		this.batchInsertChanges = PublishSubject.create();
		this.themeChanges = PublishSubject.create();
		this.readOnlyChanges = PublishSubject.create();
		this.countChanges = PublishSubject.create();
		this.renameChanges = PublishSubject.create();
		this.rootModeChanges = PublishSubject.create();
		this.sessionChanges = PublishSubject.create();
		this.resetChanges = PublishSubject.create();
		this.clearChanges = PublishSubject.create();
		this.footerChanges = PublishSubject.create();
		this.resetModeChanges = PublishSubject.create();
		this.readyChanges = PublishSubject.create();
		// 0 means idle; whenReady hands this value to a new callback at once.
		this.mode = 0;
		this.store = store;
	}

	@Override
	public void setUserAgent(String value) {
		this.parentId = value;
		// The field is assigned first, so a subscriber calling getLanguage during onNext already
		// sees the new id.
		this.parentIdChanges.onNext(value);
	}

	@Override
	public void setState(VersionRecord state) {
		// Stored even when null, and resources is cleared first, so passing null leaves
		// getCookieJar with nothing to find.
		this.playerInfo.shapeSpec = state;
		this.store.resources.clear();
		if (state != null) {
			state.pruneNulls();
			for (Action action : state.getChildren()) {
				// Only type 14 children are indexed here; lookupCookies and addCookie treat that
				// type as ResourceAction.
				if (action.getType() != 14) {
					continue;
				}

				this.store.indexAction(action);
			}

			// The record is indexed after its children, in the same order the other record setters
			// use.
			this.store.indexRecord(state);
			this.scriptRecordSubject.onNext(state);
		}

	}

	@Override
	public void applySettings(AccountRecord settings) {
		// Unlike the other record setters, this one clears no index before adding, so entries from
		// an earlier account record stay in the store.
		this.playerInfo.headerSpec = settings;
		if (settings != null) {
			settings.pruneNulls();
			this.indexActions(settings.getChildren());
			this.store.indexRecord(settings);
			// getClass serves as a null check: it throws NullPointerException on null, which
			// cannot happen here because headerSpec was just set to a non-null settings.
			this.playerInfo.headerSpec.getClass();
			List<Action> children = this.playerInfo.headerSpec.getChildren();
			// Every call replaces the current selection with the root selection labelled "4" over
			// the header's children, dropping any nested selection.
			this.selection = new CountedLabeledItems("4", children);
			int code = settings.getLevel();
			this.accountSubject.onNext(settings);
			// level is assigned after accountSubject emits but before levelSubject does, so
			// accountSubject subscribers still read the old level.
			this.level = code;
			this.levelSubject.onNext(code);
		}

	}

	@Override
	public void addObserver(SettingsRecord state) {
		this.playerInfo.strokeSpec = state;
		// findSource reads elements, so it returns nothing for old ids once this record is
		// replaced.
		this.store.elements.clear();
		if (state != null) {
			state.pruneNulls();
			this.indexActions(state.getChildren());
			this.store.indexRecord(state);
			this.settingsRecordSubject.onNext(state);
		}

	}

	@Override
	public void setInterceptor(GroupRecord config) {
		this.store.indexRecord(config);
	}

	@Override
	public void registerListener(TextRecord config) {
		this.playerInfo.bodySpec = config;
		if (config != null) {
			config.pruneNulls();
			this.indexActions(config.getChildren());
			this.store.indexRecord(config);
			this.textRecordSubject.onNext(config);
			// Republishes the current selection so listeners refresh after the body changes;
			// before applySettings has run this publishes a null selection.
			this.setSelection(this.selection);
		}

	}

	@Override
	public void setRenderer(AppConfig config) {
		this.playerInfo.styleSpec = config;
		this.store.settingsByKey.clear();
		if (config != null) {
			this.store.settingsByKey.clear();
			// Jobs, updates and all items are merged into the one key map in that order;
			// getDefaultProvider does not use this map and scans the jobs list instead.
			FlowUtils.putAllByKey(this.store.settingsByKey, config.getJobs());
			FlowUtils.putAllByKey(this.store.settingsByKey, config.getUpdates());
			FlowUtils.putAllByKey(this.store.settingsByKey, config.getAllItems());
		}

	}

	@Override
	public boolean isOnline() {
		AppConfig config = this.playerInfo.styleSpec;
		if (config == null) {
			// With no renderer config the result is false, not true.
			return false;
		}

		// true when there is no first sheet or it is empty
		if (config.getSheets().size() == 0) {
			return true;
		}

		ActionList first = config.getSheets().get(0);
		// For example, sheets [[]] or [null] give true, and sheets [[a]] gives false.
		return first == null || first.size() == 0;
	}

	@Override
	public void setHeaders(ScriptRecord state) {
		this.playerInfo.iconSpec = state;
		// openSocket reads declarations, so clearing here drops the previous header record's
		// variables.
		this.store.declarations.clear();
		if (state != null) {
			state.pruneNulls();
			this.indexActions(state.getChildren());
			this.store.indexRecord(state);
			this.versionRecordSubject.onNext(state);
		}

	}

	@Override
	public void flush() {
		// Emits after assigning, so a subscriber calling getStatusCode sees 1.
		this.mode = 1;
		this.modeChanges.onNext(1);
	}

	/**
	 * mode drops back to 0 after 2 is emitted, with no further emission, so subscribers last saw 2
	 * while getStatusCode returns 0. Setting the state to 3 before posting stops another
	 * pause() from posting again until the state is 0 or 5 once more.
	 */
	@Override
	public void pause() {
		this.mode = 2;
		this.modeChanges.onNext(2);
		this.mode = 0;
		// Unlike most methods here, playerInfo is null-checked before use.
		SettingsHolder holder = this.playerInfo;
		if (holder != null) {
			int state = holder.state;
			// with a 30% chance, post a follow-up task when in state 0 or 5
			if ((state == 0 || state == 5) && LcgRandom.nextDouble() < 0.3) {
				this.playerInfo.state = 3;
				// The runnable is posted to the handler, so it runs later and not within this
				// pause call.
				this.handler.post(new ActionRunnable(2, this));
			}
		}

	}

	@Override
	public void toggleState() {
		// Item 0 visible defers to the superclass; otherwise item 1 visible pops a screen; with
		// neither visible nothing happens.
		if (this.isItemVisible(0)) {
			super.toggleState();
		} else if (this.isItemVisible(1)) {
			ScreenStack callback = this.callback;
			if (callback != null) {
				try {
					// Any exception from popScreen is swallowed, so toggleState does not throw
					// when the pop fails.
					callback.popScreen(null);
				} catch (Exception ignored) {
				}

			}
		}

	}

	@Override
	public void sendBatch(Action... actions) {
		int index = 0;

		// One ResultEvent per action, in array order; an empty array emits nothing.
		for(int count = actions.length; index < count; ++index) {
			Action action = actions[index];
			ResultEvent<Action> event = new ResultEvent(this, action);
			this.batchAddChanges.onNext(event);
		}

	}

	@Override
	public CountedLabeledItems getRequestBuilder() {
		return this.selection;
	}

	@Override
	public void restart() {
		// A non-empty selected set becomes the selection with a null label; otherwise the
		// selection is rebuilt from the parentId container's items.
		if (this.selectedActions != null && this.selectedActions.size() > 0) {
			CountedLabeledItems selected = new CountedLabeledItems((String)null, this.selectedActions);
			this.setSelection(selected);
		} else {
			// Throws NullPointerException when no account record has been applied, before parentId
			// is even looked up.
			this.playerInfo.headerSpec.getClass();
			ContainerNode node = this.store.findNode(this.parentId);
			List<Action> children = null;
			if (node != null) {
				children = node.getItems();
			}

			// When parentId names no container, the selection is left unchanged and nothing is
			// emitted.
			if (children != null) {
				CountedLabeledItems selectionInfo = new CountedLabeledItems(this.parentId, children);
				this.setSelection(selectionInfo);
			}
		}

	}

	@Override
	public int getStatusCode() {
		return this.mode;
	}

	@Override
	public List<Action> getActiveTasks() {
		return this.selectedActions;
	}

	@Override
	public ActionFile getCacheEntry(String resourceId) {
		// A blank id returns null without touching the store; the same guard is used by openSocket
		// and findSource.
		return Utils2.isBlank(resourceId) ? null : (ActionFile)this.store.files.get(resourceId);
	}

	@Override
	public DeclareVariableAction openSocket(String resourceId) {
		return Utils2.isBlank(resourceId) ? null : (DeclareVariableAction)this.store.declarations.get(resourceId);
	}

	@Override
	public BaseElement findSource(String resourceId) {
		return Utils2.isBlank(resourceId) ? null : (BaseElement)this.store.elements.get(resourceId);
	}

	@Override
	public ValueAction findMetadata(String resourceId) {
		// No blank check here; the id goes straight to the store's typed lookup, as in
		// findService.
		return (ValueAction)this.store.lookup(ValueAction.class, resourceId);
	}

	@Override
	public AliasSetting findService(String resourceId) {
		return (AliasSetting)this.store.lookup(AliasSetting.class, resourceId);
	}

	@Override
	public void startSync() {
		if (!this.flags.tryAcquire(UiConstants.TRIPLE_TAP_TIMEOUT, 1)) {
			this.resetModeChanges.onNext(true);
		}

	}

	@Override
	public boolean isConnected() {
		return this.readOnly;
	}

	@Override
	public void cancelAll() {
		if (!this.flags.tryAcquire(UiConstants.TRIPLE_TAP_TIMEOUT, 2)) {
			this.readyChanges.onNext(true);
		}

	}

	@Override
	public void signOut() {
		if (this.selectedActions != null && this.selectedActions.size() > 0) {
			// Fails fast when no account record is present, because a possible fallback to the
			// root selection below reads it.
			Objects.requireNonNull(this.playerInfo.headerSpec);
			String rootId = this.parentId;
			ContainerNode cacheNode = this.store.findNode(rootId);
			List<Action> rootList = null;
			if (cacheNode != null) {
				rootList = cacheNode.getItems();
			}

			String check = this.parentId;
			boolean selectionRemoved = false;
			if (this.selectedActions != null && this.selectedActions.size() > 0) {
				if (rootList != null) {
					// Removes the selected actions from the root container's own item list, if
					// that container exists.
					rootList.removeAll(this.selectedActions);
				}

				Iterator iterator = this.selectedActions.iterator();

				while(iterator.hasNext()) {
					Action selected = (Action)iterator.next();
					// Each removed action is also dropped from the store's indexes so later
					// lookups miss it.
					this.store.removeAction(selected);
				}

				// Takes the selection's label or, when it is blank, the container id of the first
				// entry's parent; for example, label "" with entries under a group whose id is
				// "g1" gives "g1".
				String selectionId = this.selection.label;
				if (Utils2.isBlank(selectionId)) {
					selectionId = null;
					List<Action> selectionList = this.selection.entries;
					if (selectionList != null && selectionList.size() > 0 && selectionList.get(0).getParent() != null) {
						ContainerNode parent = ((Action)selectionList.get(0)).getParent();
						Objects.requireNonNull(parent);
						selectionId = parent.getContainerId();
					}
				}

				boolean notRemovedFromSelection;
				// True when the selection has no entries or removeAll changed nothing, meaning the
				// selection may instead be a container nested inside a deleted action.
				if (this.selection.entries == null || this.selectedActions.size() <= 0) {
					notRemovedFromSelection = true;
				} else {
					notRemovedFromSelection = !this.selection.entries.removeAll(this.selectedActions);
				}

				// check whether the selected container is nested in one of the removed actions
				if (notRemovedFromSelection && check != null && selectionId != null && !check.equals(selectionId)) {
					// Depth-first walk over the deleted actions: containers push their items,
					// binary actions push left and right, conditionals also push their condition,
					// and nulls are skipped.
					Stack<Action> stack = new Stack<>();
					stack.addAll(this.selectedActions);

					while(stack.size() > 0) {
						Action current = stack.pop();
						if (current == null) {
							continue;
						}

						if (Objects.equals(current.getId(), selectionId)) {
							selectionRemoved = true;
							break;
						}

						if (current.isContainer()) {
							stack.addAll(((ContainerNode)current).getItems());
							continue;
						}

						if (current instanceof BinaryAction) {
							if (current instanceof ConditionalAction) {
								stack.add(((ConditionalAction)current).getCondition());
							}

							stack.add(((BinaryAction)current).getLeft());
							stack.add(((BinaryAction)current).getRight());
						}
					}
				}
			}

			// The event holds the list that was just deleted; retry then replaces the field, but
			// not the list this event refers to.
			LabeledItems response = new LabeledItems(this.parentId, this.selectedActions);
			ResultEvent<LabeledItems> event = new ResultEvent(this, response);
			this.deleteChanges.onNext(event);
			// Clears selectedActions by publishing the shared empty list on
			// selectedActionsChanges.
			this.retry();
			// If the selected container lay inside a deleted action, the selection falls back to
			// the root "4" over the header's children.
			if (selectionRemoved) {
				this.playerInfo.headerSpec.getClass();
				List<Action> children = this.playerInfo.headerSpec.getChildren();
				this.selection = new CountedLabeledItems("4", children);
			}

			// Republished even when unchanged, so selection listeners see the entries removed
			// above.
			this.setSelection(this.selection);
		}

	}

	@Override
	public void updateFavorites(ArrayList cookies) {
		// An empty list emits nothing; shapeSpec is assumed non-null here.
		if (cookies.size() != 0) {
			Iterator iterator = cookies.iterator();

			while(iterator.hasNext()) {
				ResourceAction cookie = (ResourceAction)iterator.next();
				this.playerInfo.shapeSpec.add(cookie);
				this.store.indexAction(cookie);
			}

			// Emitted once, after every item has been added and indexed.
			this.removeChanges.onNext(cookies);
		}
	}

	@Override
	public void flushQueue() {
		this.rootModeChanges.onNext(1);
	}

	/**
	 * Each subscription method from here wraps one stream with observe, keeps the observer in
	 * disposables and returns that same observer to the caller.
	 */
	@Override
	public CallbackMaybeObserver fetchStream(ThrowingConsumer refreshManager) {
		CallbackMaybeObserver observer = observe(this.actionChanges, refreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchWithSettings(OverlayResetHandler refreshManager) {
		CallbackMaybeObserver observer = observe(this.batchAddChanges, refreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver sendOnce(TaskDispatcher jsMessageTask) {
		CallbackMaybeObserver observer = observe(this.footerChanges, jsMessageTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver submitBatch(TaskDispatcher jsMessageTask) {
		CallbackMaybeObserver observer = observe(this.saveChanges, jsMessageTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver loadIcon(ActionDispatcher variableTask) {
		CallbackMaybeObserver observer = observe(this.clearChanges, variableTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchBanner(CallbackDispatcher dispatcher) {
		CallbackMaybeObserver observer = observe(this.removeChanges, dispatcher);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver trackEvent(OverlayLayoutHandler sourceUpdater) {
		CallbackMaybeObserver observer = observe(this.batchInsertChanges, sourceUpdater);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver sendEvent(OverlayResetHandler viewChanger) {
		CallbackMaybeObserver observer = observe(this.themeChanges, viewChanger);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public void connect() {
		// Adds one to the count and republishes, for example 2 becomes 3.
		this.selection.count++;
		this.setSelection(this.selection);
	}

	@Override
	public void disconnect() {
		// The event's payload is null, so clearChanges subscribers must accept a null value.
		this.clearChanges.onNext(new ResultEvent(this, (Object)null));
	}

	@Override
	public CallbackMaybeObserver fetchNotifications(ThrowingConsumer refreshManager) {
		CallbackMaybeObserver observer = observe(this.selectionChanges, refreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchQueue(ThrowingConsumer refreshManager) {
		CallbackMaybeObserver observer = observe(this.addChanges, refreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchFeedItem(ChatCallback tileTask) {
		CallbackMaybeObserver observer = observe(this.resetModeChanges, tileTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchByFilter(StateConsumer rxRefreshManager) {
		CallbackMaybeObserver observer = observe(this.countChanges, rxRefreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchByKey(StateConsumer consumer) {
		CallbackMaybeObserver observer = observe(this.renameChanges, consumer);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchRecord(ConsumerAdapter variableTaskAdapter) {
		CallbackMaybeObserver observer = observe(this.rootModeChanges, variableTaskAdapter);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchAll(ThrowingConsumer roleManager) {
		CallbackMaybeObserver observer = observe(this.modeChanges, roleManager);
		this.disposables.add(observer);
		return observer;
	}

	/**
	 * Observes the same saveChanges stream as submitBatch, so both observers fire on each
	 * addCookie.
	 */
	@Override
	public CallbackMaybeObserver fetchRelated(ThrowingConsumer roleManager) {
		CallbackMaybeObserver observer = observe(this.saveChanges, roleManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver executeRequest(TaskDispatcher sessionTask) {
		CallbackMaybeObserver observer = observe(this.sessionChanges, sessionTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver loadAsset(ActionDispatcher viewTask) {
		CallbackMaybeObserver observer = observe(this.resetChanges, viewTask);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchPage(ThrowingConsumer refreshManager) {
		CallbackMaybeObserver observer = observe(this.deleteChanges, refreshManager);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver loadFromUrl(ResultConsumer combinedProvider) {
		CallbackMaybeObserver observer = observe(this.insertChanges, combinedProvider);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public CallbackMaybeObserver fetchPlaylist(RecordCallback pageStore) {
		CallbackMaybeObserver observer = observe(this.selectedActionsChanges, pageStore);
		this.disposables.add(observer);
		return observer;
	}

	/**
	 * The listener hears the session end: the presenters end it with setSelectedIndex(3) (a
	 * leave, a failed load), as the play session's state 3 ends its service.
	 */
	@Override
	public void addListener(ThrowingConsumer listener) {
		this.disposables.add(observe(this.selectedIndexSubject, listener));
	}

	/**
	 * The callback gets the mode at once, so a caller learns whether the editor is idle (0) now,
	 * then follows modeChanges.
	 */
	@Override
	public void whenReady(ThrowingConsumer callback) {
		try {
			callback.accept(this.mode);
		} catch (Exception e) {
			// A failure in the immediate call is rethrown unchecked, and the callback is then
			// never subscribed to modeChanges.
			throw new IllegalStateException(e);
		}
		this.disposables.add(observe(this.modeChanges, callback));
	}

	@Override
	public CallbackMaybeObserver fetchTile(StateCallback instanceProvider) {
		CallbackMaybeObserver observer = observe(this.readyChanges, instanceProvider);
		this.disposables.add(observer);
		return observer;
	}

	@Override
	public void appendItems(ArrayList actions) {
		// Keeps the caller's list by reference, so later changes to that list show through
		// getActiveTasks.
		this.selectedActions = actions;
		this.selectedActionsChanges.onNext(actions);
	}

	@Override
	public void retry() {
		this.appendItems(this.emptyActions);
	}

	@Override
	public void setApiKey(String value) {
		this.filterName = value;
	}

	@Override
	public void setUserId(String value) {
		this.name = value;
	}

	@Override
	public void setDebug(boolean value) {
		// Unlike setVerbose, no event is emitted, so subscribers to themeChanges miss this change.
		this.readOnly = value;
	}

	@Override
	public void setVerbose(boolean value) {
		this.readOnly = value;
		this.themeChanges.onNext(value);
	}

	@Override
	public void setRetryLimit(int token) {
		this.footerChanges.onNext(token);
	}

	@Override
	public void flushLog() {
		this.resetChanges.onNext(1);
	}

	@Override
	public void setRetryDelay(int value) {
		// Overwrites the count rather than adding to it, then republishes.
		this.selection.count = value;
		this.setSelection(this.selection);
	}

	@Override
	public void setRunning(boolean inReadOnCList) {
		this.readOnlyChanges.onNext(inReadOnCList);
	}

	@Override
	public void setInterceptorChain(ModelPair type) {
		this.sessionChanges.onNext(type);
	}

	@Override
	public void setFormatter(Selection selection) {
		// The superclass runs first; clearing files afterwards leaves getCacheEntry returning null
		// until files is filled again.
		super.setFormatter(selection);
		this.store.actionCache.clear();
		this.store.files.clear();
	}

	@Override
	public void endSession() {
		CountedLabeledItems selection = this.selection;
		// No lower bound applies, so a count of 0 becomes -1.
		--selection.count;
		this.setSelection(this.selection);
	}

	@Override
	public void clearSession() {
		// Emits 0 without touching selection.count.
		this.countChanges.onNext(0);
	}

	@Override
	public void registerFactory(ArgumentRecord request) {
		this.renameChanges.onNext(request);
	}

	@Override
	public void start() {
		// Only parentId is reset; restart and getSyncState then look up a null id.
		this.parentId = null;
	}

	@Override
	public void replaceFilters(ArrayList listedActions) {
		// An empty list emits nothing; otherwise the whole list is emitted, including actions that
		// insertAction declined to place.
		if (listedActions.size() != 0) {
			Iterator iterator = listedActions.iterator();

			while(iterator.hasNext()) {
				Action listedAction = (Action)iterator.next();
				this.insertAction(listedAction);
			}

			this.actionChanges.onNext(listedActions);
		}
	}

	@Override
	public void addCookie(ResourceAction cookie) {
		// Anything other than a non-null type 14 action with a loaded shape record is ignored,
		// with no event.
		if (cookie != null && this.playerInfo.shapeSpec != null && cookie.getType() == 14) {
			this.playerInfo.shapeSpec.add(cookie);
			this.store.indexAction(cookie);
			ItemEvent event = new ItemEvent(cookie);
			this.saveChanges.onNext(event);
		}
	}

	@Override
	public void addCookies(ResourceAction... cookies) {
		if (cookies != null) {
			ArrayList<Action> actions = new ArrayList();

			for(ResourceAction cookie : cookies) {
				// Only actions that the shape record actually removed are unindexed and reported;
				// shapeSpec is not null-checked.
				if (this.playerInfo.shapeSpec.removeItem(cookie)) {
					this.store.removeAction(cookie);
					actions.add(cookie);
				}
			}

			if (actions.size() > 0) {
				// Published with the label "1" when at least one action was removed.
				ResultEvent<LabeledItems> event = new ResultEvent(this, new LabeledItems("1", actions));
				this.insertChanges.onNext(event);
			}
		}
	}

	@Override
	public void removeHeaders(Action... cookies) {
		int index = 0;

		// One event per action in array order, the same as sendBatch but on batchInsertChanges.
		for(int count = cookies.length; index < count; ++index) {
			Action cookie = cookies[index];
			ResultEvent<Action> event = new ResultEvent(this, cookie);
			this.batchInsertChanges.onNext(event);
		}

	}

	@Override
	public void addHeader(Action cookie) {
		if (cookie != null) {
			ContainerNode parent = cookie.getParent();
			// A parentless action throws NullPointerException with this message, before anything
			// is removed.
			Objects.requireNonNull(parent, "Every drawed action must have a parent");
			// When the parent did not hold the action, nothing is unindexed and no event is sent.
			if (parent.remove(cookie)) {
				this.store.removeAction(cookie);
				List<Action> entries = this.selection.entries;
				if (entries != null) {
					// Also removed from the current selection's entries, without a
					// selectionChanges emission.
					entries.remove(cookie);
				}

				// The delete event is labelled with the parent's container id and holds just this
				// action.
				LabeledItems response = new LabeledItems(parent.getContainerId(), Collections.singletonList(cookie));
				ResultEvent<LabeledItems> event = new ResultEvent(this, response);
				this.deleteChanges.onNext(event);
			}
		}
	}

	@Override
	public void addHeaders(Action cookie) {
		// addChanges is emitted even when insertAction could not place the action.
		this.insertAction(cookie);
		ItemEvent event = new ItemEvent(cookie);
		this.addChanges.onNext(event);
	}

	@Override
	public void setInterceptors(Map<String, GroupRecord> pageByGroup) {
		if (pageByGroup != null) {
			Iterator iterator = pageByGroup.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry<String, GroupRecord> field = (Map.Entry)iterator.next();
				((GroupRecord)field.getValue()).pruneNulls();
				BaseRecord viewInfo = (BaseRecord)field.getValue();
				this.store.indexRecord(viewInfo);
			}

		}
	}

	@Override
	public GroupRecord getInterceptor(String pageRef) {
		ContainerNode vPageGroup = this.store.findNode(pageRef);
		// Any node that is not a GroupRecord yields null.
		return vPageGroup instanceof GroupRecord ? (GroupRecord)vPageGroup : null;
	}

	@Override
	public boolean isSupported(String pageRef) {
		GroupRecord pageGroup = this.getInterceptor(pageRef);
		// True only when the group and the canvas spec are both present with equal width and
		// height, for example both 1080 by 1920.
		return pageGroup != null && this.playerInfo.canvasSpec != null && pageGroup.getWidth() == this.playerInfo.canvasSpec.getWidth() && pageGroup.getHeight() == this.playerInfo.canvasSpec.getHeight();
	}

	@Override
	public Resolver getSessionState() {
		return this.store;
	}

	@Override
	public String getLanguage() {
		return this.parentId;
	}

	@Override
	public Group2 getDefaultProvider() {
		if (this.filterName == null) {
			return null;
		} else {
			AppConfig config = this.playerInfo.styleSpec;
			if (config == null) {
				return null;
			} else {
				// The first job whose id equals filterName wins; null groups are skipped.
				for (Group2 group : config.getJobs()) {
					if (group != null && Objects.equals(group.getId(), this.filterName)) {
						return group;
					}
				}

				return null;
			}
		}
	}

	@Override
	public Group2 getProvider(String providerName) {
		return (Group2)this.store.lookup(Group2.class, providerName);
	}

	@Override
	public String getVersion() {
		return this.name;
	}

	@Override
	public ContainerNode getSyncState() {
		// When ready (selectedIndex -1) the selection's label picks the node, otherwise parentId
		// does; the ready branch dereferences selection.
		return this.isReady() ? this.store.findNode(this.selection.label) : this.store.findNode(this.parentId);
	}

	@Override
	public ContainerNode getCacheFor(String resourceId) {
		return this.store.findNode(resourceId);
	}

	@Override
	public FunctionAction findCookie(String resourceId) {
		ContainerNode node = this.store.findNode(resourceId);
		return node instanceof FunctionAction ? (FunctionAction)node : null;
	}

	@Override
	public ResourceAction lookupCookies(String token, EnumSet resourceTypes) {
		if (!Utils2.isBlank(token) && resourceTypes != null) {
			VersionRecord shapeSpec = this.playerInfo.shapeSpec;
			if (shapeSpec != null && shapeSpec.getChildren() != null) {
				// Both the token and each resource name are lowercased with Locale.ROOT, so "Logo"
				// matches "LOGO".
				token = token.toLowerCase(Locale.ROOT);

				for (Action action : this.playerInfo.shapeSpec.getChildren()) {
					if (action != null && action.getType() == 14) {
						ResourceAction cookie = (ResourceAction)action;
						String ownerId = cookie.getResourceName() != null ? cookie.getResourceName().toLowerCase(Locale.ROOT) : null;
						// The first type 14 child whose name matches and whose resource type is in
						// the set is returned; an empty set matches nothing.
						if (Objects.equals(ownerId, token) && resourceTypes.contains(cookie.getResourceType())) {
							return cookie;
						}
					}
				}
			}
		}

		return null;
	}

	@Override
	public ResourceAction getCookieJar(String resourceName) {
		// An exact key lookup with no blank check, over the map that setState clears and rebuilds.
		return (ResourceAction)this.store.resources.get(resourceName);
	}

	@Override
	public List<Action> getPendingTasks() {
		TextRecord record = this.playerInfo.bodySpec;
		return (List)(record == null ? this.emptyActions : record.getChildren());
	}

	@Override
	public String buildUrl(String actionRef, String fallback) {
		if (Utils2.isBlank(actionRef)) {
			// A blank reference returns the literal "None", while a non-function node returns the
			// caller's fallback.
			return "None";
		} else {
			ContainerNode action = this.store.findNode(actionRef);
			if (action instanceof FunctionAction) {
				return ((FunctionAction)action).getName();
			} else {
				return fallback;
			}
		}
	}

	@Override
	public boolean isReady() {
		// -1 means no item is selected; insertAction and getSyncState branch on it.
		return this.selectedIndex == -1;
	}

	public void insertAction(Action action) {
		// Type 12 actions go to their own parent when it is a GestureAction; other actions go to
		// the selection when ready, otherwise to the container from getSyncState if it accepts the
		// type.
		if (action.getType() == 12) {
			ContainerNode parentNode = action.getParent();
			if (parentNode instanceof GestureAction) {
				((GestureAction)parentNode).add(action);
			} else {
				return;
			}
		} else if (this.isReady()) {
			if (this.selection.label != null) {
				// The entries list is changed directly, with no selectionChanges emission.
				this.selection.entries.add(action);
			} else {
				return;
			}
		} else {
			ContainerNode parentNode = this.getSyncState();
			if (parentNode != null && parentNode.acceptsType(action.getType())) {
				parentNode.add(action);
			} else {
				return;
			}
		}

		// Reached only when the action was placed; each early return above skips indexing.
		this.store.indexAction(action);
	}

	public void indexActions(List<Action> actionList) {
		// A null or empty list is ignored.
		if (actionList != null && actionList.size() > 0) {
			Iterator iterator = actionList.iterator();

			while(iterator.hasNext()) {
				Action action = (Action)iterator.next();
				this.store.indexAction(action);
			}

		}
	}

	public void setSelection(CountedLabeledItems selection) {
		// Assigned before emitting, so a subscriber calling getRequestBuilder sees the new
		// selection.
		this.selection = selection;
		ResultEvent<CountedLabeledItems> event = new ResultEvent(this, this.selection);
		this.selectionChanges.onNext(event);
	}
}
