/*
 * Item screen for an AssignVariableAction that registers itself as the ChoiceDialogController's
 * item listener. A choice at a position copies the id and name of the LabelItem at that index in
 * items into the action and posts change events. The title is built from the action and the socket
 * opened for its variable id. onDone removes the listener again.
 */
package app.detail;

import app.action.Action;
import app.action.AssignVariableAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.LabelItem;
import app.capture.ChoiceDialogController;
import app.capture.listener.ColorController;
import app.data.DeviceInfo;
import app.model3.ItemScreen;
import app.screen.ScreenContext;

import java.util.ArrayList;

public final class ValueEditor
    extends ItemScreen
    implements ColorController.ItemListener {
  public final UserSessionApi resources;
  public final DeviceInfo repository;
  public final ChoiceDialogController host;
  public AssignVariableAction item;
  public ArrayList items;

  public ValueEditor(
      ScreenContext context, UserSessionApi resources, DeviceInfo repository,
      ChoiceDialogController host) {
    super(context);
    this.resources = resources;
    this.repository = repository;
    this.host = host;
    // Set in the constructor and cleared in onDone, so choices reach this screen only between
    // those two points.
    host.itemListener = this;
  }

  @Override
  public final void setSuccessHandler(AttributeBundle result) {
    super.setSuccessHandler(result);
    // Each new result clears items, so a choice that arrives before items is filled again throws.
    items = null;
  }

  @Override
  public final void onDone() {
    host.itemListener = null;
  }

  @Override
  public final Action getItem() {
    return item;
  }

  @Override
  public final CharSequence getItemTitleText() {
    if (item == null) return null;
    return item.buildAssignmentText(resources.openSocket(item.getVariableId()));
  }

  @Override
  public final void onItemLoaded(Action item) {
    switch (item.getType()) {
      // Only type 10 is kept; other types return without touching item.
      case 10:
        this.item = (AssignVariableAction) item;
        break;
      default:
        return;
    }
  }

  public final void setChecked(boolean willAdvanced) {
    if (item == null) return;
    // Nothing is posted when the flag is unchanged. A change is stored first, and then events 7
    // and 319 are posted.
    if (!Boolean.valueOf(item.isAdvanced()).equals(willAdvanced)) {
      item.setAdvanced(willAdvanced);
      postEvent(7);
      postEvent(319);
    }
  }

  @Override
  public final void onItemSelected(int position, Object state) {
    // This check comes before the item check, so a null items list throws even when no action is
    // loaded.
    if (items == null) throw new RuntimeException("Can not be null");
    if (item == null) return;
    final LabelItem item;
    // position indexes items directly, so a position outside the list throws
    // IndexOutOfBoundsException. Events 135, 335 and 319 follow the copy.
    item = (LabelItem) items.get(position);
    this.item.setVariableId(item.id);
    this.item.setVariableName(item.name);
    postEvent(135);
    postEvent(335);
    postEvent(319);
  }
}
