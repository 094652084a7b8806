package app.session;

import androidx.lifecycle.MutableLiveData;

import app.api.AccountManager;
import app.api.Provider;
import app.attributes.FlowUtils;
import app.badge.CountState;
import app.base2.BaseViewModel;
import app.capture2.CallbackDispatcher;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.data.model.ThreadDetail;
import app.data.model.ThreadEdit;
import app.event.ResultEvent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.logging.Logger2;

import java.util.Objects;

import session2.ChatMessage;

public final class SessionPresenter extends BaseViewModel implements ChatMessage.InputListener {
  public final FlaggedController controller;
  public final ChatMessage sessionEvents;
  public final AccountManager accountManager;
  public final Provider api;
  public final CountState settings;
  public final Logger2 analytics;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final MutableLiveData<CaptureEvent<Boolean>> playerAvailability = new MutableLiveData<>();
  public String lastTitle;
  public ThreadDetail current;
  public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

  public SessionPresenter(AppConfig config, Provider api, FlaggedController controller, AccountManager accountManager, CountState settings, Logger2 analytics) {
    super(config);
    this.api = api;
    this.controller = controller;
    this.accountManager = accountManager;
    this.settings = settings;
    this.analytics = analytics;
    // The controller gets the same account manager this presenter uses for sign-in checks.
    controller.session = accountManager;
    ChatMessage sessionEvents = new ChatMessage();
    // Registers this presenter as the input listener, so confirmed input reaches onConfirm.
    sessionEvents.presenter = this;
    this.sessionEvents = sessionEvents;
  }

  @Override
  public final void onCleared() {
    this.paused = false;
    this.disposables.clear();
    this.controller.cancel();
  }

  @Override
  public final void dispatchUpdates() {
    dispatchUpdate(319);
    dispatchUpdate(325);
    dispatchUpdate(327);
    dispatchUpdate(152);
    dispatchUpdate(58);
    dispatchUpdate(151);
    dispatchUpdate(154);
    dispatchUpdate(299);
  }

  @Override
  public final void onDismiss() {
  }

  @Override
  public final void markActive() {
    // The controller's active flag is kept equal to this presenter's in both directions.
    this.active = true;
    this.controller.active = true;
  }

  @Override
  public final void markInactive() {
    this.active = false;
    this.controller.active = false;
  }

  public final boolean isCurrentPlaying() {
    ThreadDetail threadDetail = this.current;
    if (threadDetail == null) {
      return false;
    }
    // Compares against a refreshed profile. Objects.equals also counts two null names as equal.
    String username = this.accountManager.fetchProfile(true).getUsername();
    return Objects.equals(threadDetail.getUploaderName(), username);
  }

  public final void loadPageAt(int page) {
    // Non-positive pages are ignored, and so are calls while paused. Failures go to ErrorConsumer
    // mode 1, which clears paused before handling the error.
    if (page <= 0) {
      return;
    }
    if (this.paused) {
      return;
    }
    resume();
    FlowUtils.runAsync(new CallableTask(this, page, 0), new CallbackDispatcher(14, this), new app.session.ErrorConsumer(this, 1));
  }

  public final void onTrackChanged(String name) {
    ThreadDetail threadDetail = this.current;
    // A null name matches when there is no current detail, but the null check below then skips the
    // update.
    boolean equals = Objects.equals(name, threadDetail == null ? null : threadDetail.getUploaderName());
    if (equals) {
      ThreadDetail currentDetail = this.current;
      if (currentDetail != null) {
        currentDetail.redact();
        String title = this.current.getTitle();
        // The 319 update fires only when the title changed. The 327 update always fires.
        if (!Objects.equals(this.lastTitle, title)) {
          this.lastTitle = title;
          dispatchUpdate(319);
        }
        dispatchUpdate(327);
        String displayTitle = this.current.getDescription();
        this.titleLiveData.setValue(displayTitle);
        ThreadEdit create = ThreadEdit.create(0x80000000, "", "", 0);
        Logger2 logger2 = this.analytics;
        // Posts only when create returned a value.
        if (create != null) {
          ResultEvent resultEvent = new ResultEvent(null, create);
          logger2.eventBus.post(resultEvent);
        }
      }
    }
    // Runs whether or not the name matched the current uploader.
    this.controller.removeMatching(name);
  }

  @Override
  public final void onConfirm(String text) {
    // Ignored while paused or with no current detail. Signed-out users get a message instead of a
    // search.
    if (this.paused) {
      return;
    }
    boolean hasCurrent = this.current != null;
    if (hasCurrent) {
      boolean isSignedIn = this.accountManager.isSignedIn();
      if (isSignedIn) {
        int id = this.current.getId();
        this.controller.searchAndAdd(id, text, this.sessionEvents);
      } else {
        showMessage(2131952155);
      }
    }
  }
}
