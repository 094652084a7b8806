/*
 * Injection provider that builds a ReportScreen for kind 0, or a TemplateFormScreen for any other
 * kind, from the same six dependencies, fetched in slot order on each call. After construction it
 * preloads the screen. If the screen's data source already holds a record, that record's text or
 * script becomes the screen's content and notifyChange(60) is called. With no record, the screen
 * is returned as built.
 */
package app.factory;

import config.ConfigStore;
import app.detail.ReportScreen;
import app.detail.TemplateFormScreen;
import inject.ValueProvider;
import app.logging.Logger2;
import app.nodes.NodeFactory;
import app.capture.listener.ActionSheet;
import overlay.WindowInfo;
import app.model8.ScriptRecord;
import app.model8.TextRecord;
import app.api2.UserSessionApi;

public final class ProviderSwitchC implements ValueProvider {

    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;
    /**
     * Typed as ActionSheetProvider, unlike the other slots, and both branches call it for the
     * ActionSheet.
     */
    public final ActionSheetProvider sixth;

    public ProviderSwitchC(ValueProvider first,
                           ValueProvider second,
                           ValueProvider third,
                           ValueProvider fourth,
                           ValueProvider fifth,
                           ActionSheetProvider sixth, int kind) {
        // Any kind other than 0 selects the template form screen.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final ConfigStore config = (ConfigStore) first.get();
                UserSessionApi userSessionApi = (UserSessionApi) second.get();
                NodeFactory nodeFactory = (NodeFactory) third.get();
                Logger2 logger = (Logger2) fourth.get();
                WindowInfo windowInfo = (WindowInfo) fifth.get();
                ActionSheet actionSheet = (ActionSheet) sixth.get();
                ReportScreen screen = new ReportScreen(config, userSessionApi, nodeFactory, logger, windowInfo, actionSheet);
                // A null record leaves the screen without preset content and sends no change
                // notification.
                TextRecord textRecord = screen.dataSource.getTextRecord();
                if (textRecord != null) {
                    screen.setContent(textRecord.getText());
                    screen.notifyChange(60);
                }
                return screen;
            }
            default: {
                final ConfigStore config = (ConfigStore) first.get();
                UserSessionApi userSessionApi = (UserSessionApi) second.get();
                NodeFactory nodeFactory = (NodeFactory) third.get();
                Logger2 logger = (Logger2) fourth.get();
                WindowInfo windowInfo = (WindowInfo) fifth.get();
                ActionSheet actionSheet = (ActionSheet) sixth.get();
                // Same dependencies and order as kind 0; only the screen class and the record type
                // read from its data source differ.
                TemplateFormScreen screen = new TemplateFormScreen(config, userSessionApi, nodeFactory, logger, windowInfo, actionSheet);
                ScriptRecord scriptRecord = screen.dataSource.getScriptRecord();
                if (scriptRecord != null) {
                    screen.setContent(scriptRecord.getScript());
                    screen.notifyChange(60);
                }
                return screen;
            }
        }
    }

}
