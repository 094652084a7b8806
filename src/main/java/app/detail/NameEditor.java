/*
 * Dialog screen that edits the name of a GestureStep. A result carrying key 6 supplies the dialog
 * tag, the step under key 3 and an optional FingerAction under key 1. The step and the action are
 * passed on to the map presenter as a new bundle. The subscription opened in the constructor is
 * given to resources.bindView in onDone, alongside finishing the presenter.
 */
package app.detail;

import app.action.FingerAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture2.MapPresenter;
import app.logging.Logger2;
import app.factory.ActionDispatcher;
import app.match.GestureStep;
import app.model3.DialogScreen;
import app.reactive.Subscription;
import app.screen.ScreenContext;

import java.util.Objects;

public final class NameEditor
    extends DialogScreen {
  public final MapPresenter repository;
  public final UserSessionApi resources;
  public final Subscription subscription;
  public GestureStep value;
  public FingerAction extraValue;

  public NameEditor(
      ScreenContext context, Logger2 logger, MapPresenter repository, UserSessionApi resources) {
    super(context, logger);
    this.repository = repository;
    this.resources = resources;
    // The subscription exists from construction on and is used again only in onDone.
    this.subscription = resources.fetchAll(new ActionDispatcher(2, this));
  }

  @Override
  public final void setSuccessHandler(AttributeBundle result) {
    // Bundles without key 6 are ignored entirely, so the previous step and tag stay.
    if (result == null || !result.hasKey(6)) {
      return;
    }
    GestureStep value;
    FingerAction extraValue;
    Object extra;
    value = (GestureStep) result.get(3);
    extra = result.get(1);
    dialogTag = String.valueOf(Objects.requireNonNull(result.get(6)));
    // A missing step under key 3 throws NullPointerException, but only after dialogTag has already
    // been changed.
    this.value = Objects.requireNonNull(value);
    //noinspection ConstantConditions
    this.extraValue = extraValue = extra instanceof FingerAction ? (FingerAction) extra : null;
    result = AttributeBundle.ofTypeNode(value, extraValue);
    repository.setSuccessHandler(result);
    notifyChange();
  }

  @Override
  public final void onDone() {
    callback = null;
    value = null;
    repository.onDone();
    resources.bindView(this.subscription);
  }

  @Override
  public final Object createDialogPayload() {
    return value;
  }

  public final void setName(String name) {
    // With no step loaded, for example after onDone, setName does nothing.
    if (value == null) return;
    // An equal name posts nothing. A different name is stored first, and then events 272 and 294
    // are posted.
    if (!Objects.equals(value.getSwipeSpeed(), name)) {
      value.setSwipeSpeed(name);
      postEvent(272);
      postEvent(294);
    }
  }
}
