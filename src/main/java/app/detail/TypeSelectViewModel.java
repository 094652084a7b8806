package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.CallAction;
import app.adapter.ItemListAdapter;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.LabelItem;
import app.capture.ChoiceDialogController;
import app.capture.listener.ColorController;
import app.capture2.BooleanSettingHolder;
import app.data.DeviceInfo;
import app.match.FunctionArgument;
import app.model3.ItemScreen;
import app.util2.Utils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Edits a function call node: which function it calls, or a typed function name in advanced mode.
 */
public final class TypeSelectViewModel extends ItemScreen implements ColorController.ItemListener {
    public ArrayList entries;
    public CallAction value;
    public final UserSessionApi project;
    public final ChoiceDialogController localization;
    public final ItemListAdapter store;
    public final DeviceInfo context;
    public final BooleanSettingHolder notifier;

    public TypeSelectViewModel(ScreenContext app, UserSessionApi project, ChoiceDialogController localization,
                               ItemListAdapter store, DeviceInfo context, BooleanSettingHolder notifier) {
        super(app);
        this.project = project;
        this.localization = localization;
        this.store = store;
        this.context = context;
        this.notifier = notifier;
        // Registers itself as the item listener of the localization controller.
        localization.itemListener = this;
    }

    @Override
    public void applyArguments(AttributeBundle args) {
        super.applyArguments(args);
        // Each new argument set clears entries; onItemSelected throws until entries are filled again.
        this.entries = null;
    }

    @Override
    public void onDone() {
        this.store.reset();
    }

    @Override
    public Action getItem() {
        return this.value;
    }

    @Override
    public CharSequence getItemTitleText() {
        // Gives "None" when no call node is loaded, or when advanced mode has a blank function
        // name.
        String label = "None";
        CallAction action = this.value;
        if (action != null) {
            if (action.isAdvanced()) {
                if (!Utils2.isBlank(this.value.getFunctionName())) {
                    label = this.value.getFunctionName();
                }
            } else {
                label = describeValue();
            }
        }
        return label;
    }

    @Override
    public void onItemLoaded(Action action) {
        // 8: function call node
        if (action.getType() != 8) return;
        this.value = (CallAction) action;
        List<FunctionArgument> args = this.value.getArguments();
        this.store.setItems(args);
        // Nodes of any other type are ignored and leave the previous call node in place.
        this.notifier.setting = this.value;
    }

    public String describeValue() {
        if (this.value == null) return "None";
        String calleeId = this.value.getCalleeId();
        // A localized fallback string is passed to resolveName together with the callee id.
        String fallback = this.context.resources.getString(2131952169);
        return this.project.resolveName(calleeId, fallback);
    }

    public void setEnabledFlag(boolean enabled) {
        // A null value or an unchanged flag does nothing and sends no notifications.
        if (this.value != null && !Boolean.valueOf(this.value.isAdvanced()).equals(enabled)) {
            this.value.setAdvanced(enabled);
            notifyChanged(7);
            notifyChanged(319);
        }
    }

    @Override
    public void onItemSelected(int position, Object selection) {
        if (this.entries == null) throw new RuntimeException("Can not be null");
        CallAction action = this.value;
        if (action == null) return;
        // Position indexes entries, so entries must match the list the user saw.
        LabelItem entry = (LabelItem) this.entries.get(position);
        String description = action.getDescription();
        if (!Utils2.isBlank(entry.text)) {
            // Example: "Open {...}" becomes the description "Open"; blank entry text keeps the
            // current description.
            description = entry.text.replace(" {...}", "");
        }
        this.value.setCalleeId(entry.key);
        this.value.setDescription(description);
        notifyChanged(25);
        notifyChanged(26);
        notifyChanged(319);
    }

    public void setValueText(String text) {
        CallAction action = this.value;
        if (action == null || Objects.equals(action.getFunctionName(), text)) return;
        this.value.setFunctionName(text);
        // The typed name also becomes the description.
        this.value.setDescription(text);
        notifyChanged(319);
    }
}
