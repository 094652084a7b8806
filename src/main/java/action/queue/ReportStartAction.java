/*
 * Creates a new ActionGroup for the current session and gives it a unique name. It adds the group
 * to the config's update list, makes it current, and optionally seeds it with one entry. It then
 * records the group's id on the listener and navigates with the group in a bundle. These steps run
 * in that order, and all of them are skipped when there is no config.
 */
package action.queue;

import app.capture.listener.Action;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.check.IntegrityCheck;
import app.config.AppConfig;
import app.model4.MacroRecord;
import app.settings.model.ActionEntryList;
import app.settings.model.ActionGroup;
import app.settings.model.UserIdSetting;
import app.ui2.MessageFactory;
import app.util2.Utils2;

public final class ReportStartAction implements Action
{
    public final UserSessionApi host;
    public final MessageFactory sourceFactory;
    public final UserIdSetting listener;
    public final IntegrityCheck eventSink;
    public final app.model5.Action extra;
    public String sessionName;

    public ReportStartAction(UserSessionApi host, MessageFactory sourceFactory, IntegrityCheck eventSink, UserIdSetting listener, app.model5.Action extra, String sessionName)
    {
        this.host = host;
        this.sourceFactory = sourceFactory;
        this.eventSink = eventSink;
        this.listener = listener;
        this.extra=extra;
        this.sessionName=sessionName;
    }

    @Override
    public final void flush()
    {
        UserSessionApi host=this.host;
        AppConfig world=host.getConfig();
        // Without a config, no group is created.
        if(world==null)
            return;

        MacroRecord session=host.getSession();
        ActionGroup c=(ActionGroup)sourceFactory.createMessage(100001, session);

        // A blank name falls back to the group's own name, which is then made unique against the
        // config's updates. The result is stored back into the sessionName field, so a later flush
        // starts from the uniquified name.
        sessionName = Utils2.isBlank(sessionName) ? c.getName() : sessionName;
        c.setName(sessionName=FlowUtils.uniqueName(world.getUpdates(), c, sessionName));

        world.getUpdateList().add(c);

        host.getSessionState().setCurrent(c);
        // The optional extra action is wrapped in a one-item ActionEntryList before being added.
        if(extra!=null)
            c.add(ActionEntryList.createWithItem(extra));

        listener.setUserId(c.getId());
        AttributeBundle data=new AttributeBundle();

        // The group goes into the bundle under key 21, and the bundle is passed to navigate with
        // 213.
        data.put(21, c);
        eventSink.navigate(213, data);
    }
}
