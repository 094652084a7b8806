package session2;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountManager;
import app.api.StatusListener;
import app.attributes.FlowUtils;
import app.base2.BaseViewModel;
import app.capture.listener.ApiService;
import app.capture2.CallbackDispatcher;
import app.config.AppConfig;
import app.data.model.Comment;
import app.data.model.CommentResponse;
import app.event.CaptureEvent;
import app.event.EventHandler;
import app.nodes.NodeContext;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * The comment list under a macro or a forum thread: it loads the comments of threadId page by
 * page as the list reaches its bottom, posts the user's reply, and drops the comments of a blocked
 * writer. pageLiveData carries a comment id to report, errorLiveData a writer's name to block.
 */
public class ChatPresenter extends BaseViewModel {
    public final NodeContext models;
    public final StatusListener api;
    public final EventHandler handler;
    public final ApiService loader;
    /** The account that posts; the owning screen's account manager. */
    public AccountManager session;
    /** The macro or thread whose comments are listed. */
    public int threadId;
    /** The id whose comments the list holds; 0 before the first load. */
    public int activeId;
    /** Set when the next load starts over from the first page. */
    public boolean autoLoad = true;
    /** The next page to load, from 1. */
    public int page = 1;
    /** Cleared once a page comes back empty. */
    public boolean hasMore = true;
    /** True while a page or a reply is in flight (property 218). */
    public boolean loading;
    /** The comment rows (property 145). */
    public final ArrayList<ChatItem> items = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CaptureEvent<Integer>> pageLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<String>> errorLiveData = new MutableLiveData<>();

    public ChatPresenter(AppConfig config, NodeContext models, StatusListener api, EventHandler handler, ApiService loader) {
        super(config);
        this.models = models;
        this.api = api;
        this.handler = handler;
        this.loader = loader;
    }

    /** The row of one comment; subclasses set its flags. */
    public ChatItem wrapItem(Comment item) {
        return new ChatItem(item);
    }

    /** Every property changed. */
    public final void notifyChanged() {
        dispatchUpdate(0);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        dispatchUpdate(218);
    }

    /**
     * Loads the next page of threadId's comments. A reset (autoLoad, or another id than the one
     * listed) starts again from page 1 with an empty list. Nothing happens while a load runs, for
     * no id, or after the last page.
     */
    public final void loadNextPage() {
        if (this.loading || this.threadId <= 0) {
            return;
        }
        if (this.autoLoad || this.activeId != this.threadId) {
            this.autoLoad = false;
            this.activeId = this.threadId;
            this.page = 1;
            this.hasMore = true;
            this.items.clear();
            dispatchUpdate(145);
        }
        if (!this.hasMore) {
            return;
        }
        setLoading(true);
        this.disposables.add(FlowUtils.runAsync(new LoadTask(this, this.page, 0), this::onPageLoaded, new CallbackDispatcher(20, this)));
    }

    /** Appends a loaded page; an empty page ends the list. */
    public final void onPageLoaded(Object result) {
        CommentResponse response = (CommentResponse) result;
        setLoading(false);
        if (response.getComments().isEmpty()) {
            this.hasMore = false;
            return;
        }
        for (Comment comment : response.getComments()) {
            this.items.add(wrapItem(comment));
        }
        this.page++;
        dispatchUpdate(145);
    }

    /**
     * Posts text as a comment under id for the signed-in account. On success the comment heads
     * the list and the reply box is emptied; a failure goes to the error handler.
     */
    public final void searchAndAdd(int id, String text, ChatMessage message) {
        if (this.loading || text == null || text.trim().isEmpty()) {
            return;
        }
        setLoading(true);
        String content = text.trim();
        this.disposables.add(FlowUtils.runAsync(() -> {
            Integer commentId = this.api.onStatusChanged(id, 0, null, content);
            if (commentId == null) {
                throw new Exception();
            }
            return commentId;
        }, result -> {
            setLoading(false);
            String name = this.session != null ? this.session.getAccountName() : null;
            this.items.add(0, wrapItem(new Comment((Integer) result, name, content)));
            dispatchUpdate(145);
            message.text = null;
            message.notifyChange();
        }, new CallbackDispatcher(20, this)));
    }

    /** Drops every comment written by name (a blocked writer). */
    public final void removeMatching(String name) {
        boolean removed = false;
        for (Iterator<ChatItem> it = this.items.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().comment.getUsername(), name)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            dispatchUpdate(145);
        }
    }

    /** Stops the loads in flight; the list stays. */
    public final void cancelPending() {
        this.disposables.clear();
        this.loading = false;
    }

    public final void cancel() {
        cancelPending();
    }

    @Override
    public void handleError(Throwable e) {
        setLoading(false);
        super.handleError(e);
    }
}
