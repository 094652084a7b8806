/*
 * Item screen for choosing which record a type-17 click action refers to. The choice dialog
 * controller reports picks through onItemSelected, which stores the chosen LabelItem's value as
 * the action's record id and sends two change notifications. The title is the advanced text, the
 * referenced resource's name, or "None". items is reset to null on every setSuccessHandler and
 * must be filled again before a pick arrives.
 */
package app.detail;

import java.util.ArrayList;

import app.screen.ScreenContext;
import app.action.ClickAction2;
import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.ChoiceDialogController;
import app.capture.listener.ColorController;
import app.model3.ItemScreen;
import app.attributes.AttributeBundle;
import app.attributes.LabelItem;

public final class RecordChoicePresenter extends ItemScreen implements ColorController.ItemListener {
    public final UserSessionApi app;
    public final ChoiceDialogController view;
    public ArrayList items;
    public ClickAction2 selectedItem;

    public RecordChoicePresenter(ScreenContext context, UserSessionApi app, ChoiceDialogController view) {
        super(context);
        this.app = app;
        this.view = view;
        view.itemListener = this;
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {
        super.setSuccessHandler(data);

        this.items = null;
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final CharSequence getItemTitleText() {
        return currentLabel();
    }

    @Override
    public final Action getItem() {
        return selectedItem;
    }

    @Override
    public final void onItemLoaded(Action buttonViewParam) {
        if (buttonViewParam.getType() != 17)
            return;

        selectedItem = (ClickAction2) buttonViewParam;
    }

    public final String currentLabel() {
        // Returns "None" both when no action is loaded and when the record id matches no resource.
        if (selectedItem == null)
            return "None";

        if (selectedItem.isAdvanced()) {
            return selectedItem.getAdvancedText();
        }

        String id = selectedItem.getRecordId();
        ResourceAction res = app.getCookieJar(id);

        if (res == null)
            return "None";

        return res.getResourceName();
    }

    @Override
    public final void onItemSelected(int i, Object item) {
        // This check comes before the selectedItem check, so a pick with no items throws even when
        // no action is loaded.
        if (items == null)
            throw new RuntimeException("Can not be null");

        if (selectedItem == null)
            return;

        // i indexes items directly, and the element there must be a LabelItem or the cast fails.
        selectedItem.setRecordId(((LabelItem) items.get(i)).value);

        notifyChanged(235);
        notifyChanged(319);
    }
}
