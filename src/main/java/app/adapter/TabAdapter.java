/*
 * Adapter for a list of tabs, each a TextVisibility shown through a model binding built from the
 * factory, the session API and controllers obtained from the provider. The tabs list and the
 * holders grow and shrink together at the end. When tabs is null, both appendItem and
 * removeLastItem do nothing.
 */
package app.adapter;

import app.api2.UserSessionApi;
import app.capture.ChangelogItemFactory;
import app.capture.ChoiceDialogController;
import app.capture.listener.ControllerProvider;
import app.match.TextVisibility;
import app.model3.RowItem;
import app.nodes.NodeFactory;

import java.util.List;

public final class TabAdapter extends BaseItemAdapter {
    public final NodeFactory factory;
    public final ControllerProvider tabProvider;
    public final UserSessionApi tabConfig;
    public List<TextVisibility> tabs;

    public TabAdapter(NodeFactory nodeFactory, UserSessionApi userSessionApi, ControllerProvider controllerProvider) {
        this.factory = nodeFactory;
        this.tabConfig = userSessionApi;
        this.tabProvider = controllerProvider;
    }

    @Override
    public final void appendItem() {

        if (this.tabs == null) {
            return;
        }

        // Names follow the row count before adding, so an empty adapter gets "Tab 0" first, then
        // "Tab 1".
        final TextVisibility tab = TextVisibility.create("Tab " + getHolders().size(), null, null);

        final RowItem wrappedActionList = this.createHolder(tab);
        this.getHolders().add(wrappedActionList);
        // The same tab object goes into both the row and the tabs list, keeping them paired by
        // index.
        this.tabs.add(tab);

        this.notifyChanged();
    }

    @Override
    public final boolean isEmpty() {
        return this.getHolders().size() == 0;
    }

    @Override
    public final RowItem createHolder(Object value) {
        TextVisibility condition = (TextVisibility) value;

        ControllerProvider provider = this.tabProvider;

        ChangelogItemFactory builder = provider.itemFactory();
        // The provider is asked twice, giving the binding two controllers; whether they are
        // distinct objects depends on the provider.
        ChoiceDialogController botController = provider.dialogController();
        ChoiceDialogController secondController = provider.dialogController();

        return factory.createModelBinding(condition, tabConfig, builder, botController, secondController);
    }

    @Override
    public final void removeLastItem() {
        if (this.isEmpty()) {
            return;
        }
        // Checked so that rows are removed only when the tabs list can be trimmed along with them.
        if (this.tabs == null) {
            return;
        }
        this.getHolders().remove(this.getHolders().size() - 1);
        this.tabs.remove(this.tabs.size() - 1);

        this.notifyChanged();
    }
}
