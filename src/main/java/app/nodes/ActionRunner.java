/*
 * Starts a fresh request session on each dispatch call and sends a typed attribute bundle through
 * it. The session gets the runner's three shared collaborators plus the handler. If it is not yet
 * started, it takes the caller's request id, or a random UUID when that id is null. It is then
 * registered with its dispatcher under that id and marked started, all before send runs.
 */
package app.nodes;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.input.step.BaseStepHandler;
import app.logging.Logger2;
import app.model.RequestSession;

import java.util.UUID;

public final class ActionRunner {

    public final IntegrityCheck client;
    public final Logger2 repository;
    public final UserSessionApi config;

    public ActionRunner(IntegrityCheck client, Logger2 repository, UserSessionApi config) {
        this.client = client;
        this.repository = repository;
        this.config = config;
    }

    public void dispatch(BaseStepHandler handler, String requestId, int type, AttributeBundle attributes) {
        RequestSession session = new RequestSession(client, repository, config, handler);
        if (!session.started) {
            String id = requestId;
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            session.requestId = id;
            session.dispatcher.register(id, session);
            session.started = true;
        }
        session.send(type, attributes);
    }
}
