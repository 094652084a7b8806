package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.SystemAction;
import app.capture.ChoiceDialogController;
import app.capture.listener.ColorController;
import app.capture2.DefaultListLoader;
import app.core.ActionDispatcher;
import app.model3.ItemScreen;
import app.model7.OperandType;
import app.ui2.RingtoneResolver;

import java.util.List;
import java.util.Objects;

public final class SystemViewModel extends ItemScreen implements ColorController.ItemListener {
    public List<String> choices;
    public SystemAction value;
    public final ChoiceDialogController publisher;
    public final RingtoneResolver resourceSource;
    public final DefaultListLoader refresher;

    public SystemViewModel(ScreenContext application, ChoiceDialogController publisher,
                           RingtoneResolver resourceSource, DefaultListLoader refresher) {
        super(application);
        this.publisher = publisher;
        this.resourceSource = resourceSource;
        this.refresher = refresher;
        // Registers itself as the item listener and installs a dispatcher with id 26 as the
        // callback of the refresher's list.
        publisher.itemListener = this;
        ActionDispatcher dispatcher = new ActionDispatcher(26, this);
        refresher.list.callback = dispatcher;
    }

    @Override
    public void onDone() {
        this.refresher.release();
    }

    @Override
    public Action getItem() {
        return this.value;
    }

    @Override
    public CharSequence getItemTitleText() {
        if (this.value == null) return null;
        // Null until a system node has loaded.
        return "System";
    }

    @Override
    public void onItemLoaded(Action action) {
        // 22: system node
        if (action.getType() != 22) return;
        this.value = (SystemAction) action;
    }

    public void setValueText(String value) {
        // Identical text is skipped. Unlike onItemSelected, this leaves the argument type alone and
        // sends no notifications.
        if (this.value == null || Objects.equals(this.value.getFirstArgument(), value)) return;
        this.value.setFirstArgument(value);
    }

    @Override
    public void onItemSelected(int position, Object selection) {
        SystemAction action = this.value;
        if (action == null) return;
        // The type is set to STRING because the selection is always stored as text through
        // String.valueOf.
        action.setFirstArgumentType(OperandType.STRING);
        this.value.setFirstArgument(String.valueOf(selection));
        notifyChanged(334);
        notifyChanged(333);
    }
}
