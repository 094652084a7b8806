package app.ui2;

import action.queue.ActionQueue;
import action.queue.AddItemAction;
import action.queue.InsertItemAction;
import action.queue.ReplaceItemAction;
import action.queue.ReplaceTabAction;
import app.actions.StringSetter;
import app.api2.UserSessionApi;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.contract.MutableItemList;
import app.contract.RawItemList;
import app.core.ActionDispatcher;
import app.core.CallbackHandler;
import app.core.MultiCallback;
import app.data.DeviceInfo;
import app.input.step.CompletionStepHandler;
import app.input.step.DefaultStepHandler;
import app.input.step.SequenceStepHandler;
import app.model.DialogState;
import app.model4.MacroRecord;
import app.model5.Action;
import app.model5.Condition;
import app.model5.Entity;
import app.model5.ValueAction;
import app.nodes.ActionRunner;
import app.settings.model.ItemList;
import app.settings.model.UserIdSetting;
import app.tree.CompositeNode;
import app.util2.NodeUtils;
import app.util2.Utils2;
import cache.CacheClock;
import app.attributes.AttributeBundle;
import app.attributes.TypedBundle;
import java.util.Collections;
import inject.ValueProvider;
import app.capture2.ListPresenter;

/**
 * Builds queued list edits for actions, conditions and commands. Request type 200 is completed
 * locally; any other type is filled in and handed to the dispatcher together with a step handler.
 */
public final class RequestSender {
    public final DeviceInfo resources;
    public final UserSessionApi session;
    public final MessageFactory messageFactory;
    public final StateFiller transport;
    public final RequestRouter chain;
    public final ActionRunner dispatcher;
    public final IntegrityCheck router;
    public final CacheClock pool;
    public StringSetter listener;

    public interface Callback {
        void onResult(ValueAction compositeNode);
    }

    /**
     * Returns false only when the session has no current record, and nothing is enqueued then.
     * Otherwise the action is first wrapped in a new group from message code 100000.
     */
    public final boolean sendAction(String str, int i, Action compositeNode, RawItemList actionList, int position, Action replacedNode, ActionQueue actionQueue) {
        MacroRecord record = this.session.getSession();
        if (record == null) {
            return false;
        }
        ItemList group = (ItemList) this.messageFactory.createMessage(100000, record);
        group.add(compositeNode);
        AttributeBundle attributes = AttributeBundle.ofName(str);
        attributes.put(32, true);
        // An insert enqueues the whole group at the given position, while a replace swaps
        // replacedNode for the bare action, so the group itself is not placed in the list.
        if (replacedNode == null) {
            actionQueue.enqueue(new InsertItemAction<>(actionList, position, group));
        } else {
            actionQueue.enqueue(new ReplaceItemAction<>(actionList, replacedNode, compositeNode));
        }
        // Stored after enqueueing, so whoever reads key 20 gets the queue with the pending edit
        // already in it.
        attributes.put(20, actionQueue);
        // Type 200 never reaches the transport or the dispatcher. An insert is routed as code 207
        // with the group, list and queue; a replace runs the queue at once.
        if (200 == i) {
            if (replacedNode == null) {
                CompositeNode groupNode = group.toComposite();
                AttributeBundle groupAttributes = new AttributeBundle();
                groupAttributes.put(22, groupNode);
                groupAttributes.put(21, actionList);
                groupAttributes.put(20, actionQueue);
                groupAttributes.put(33, true);
                this.router.navigate(207, groupAttributes);
            } else {
                actionQueue.flushAll();
            }
            return true;
        }
        this.transport.fillState(compositeNode, i, attributes);
        boolean replacing = replacedNode != null;
        RequestRouter requestRouter = this.chain;
        CompletionStepHandler stepHandler = new CompletionStepHandler(actionList, group, compositeNode, actionQueue, replacing);
        requestRouter.addResponseEntries(stepHandler, compositeNode, null);
        // Read once, so the null check and the call see the same listener even if the field is
        // reassigned.
        StringSetter currentListener = this.listener;
        if (currentListener != null) {
            currentListener.accept(stepHandler);
        }
        this.dispatcher.dispatch(stepHandler, str, i, attributes);
        return true;
    }

    /**
     * Returns false without enqueueing when there is no current record. With wrap, the condition
     * goes into a new composite body, and that composite is what gets added or swapped in.
     */
    public final boolean sendRequest(String str, int i, Condition dataNode, boolean wrap, DialogState dialog, MutableItemList conditionList, int position, Condition replacedCondition, ActionQueue actionQueue, ActionQueue fallbackQueue) {
        if (this.session.getSession() == null) {
            return false;
        }
        Condition insertedNode;
        if (wrap) {
            CompositeNode wrapper = (CompositeNode) MessageFactory.createBody(100000);
            insertedNode = wrapper;
            wrapper.add(dataNode);
        } else {
            insertedNode = dataNode;
        }
        if (replacedCondition == null) {
            actionQueue.enqueue(new AddItemAction(conditionList, position, insertedNode));
        } else {
            actionQueue.enqueue(new ReplaceTabAction(conditionList, replacedCondition, insertedNode, 1));
        }
        // Type 200 runs the queue at once and skips the attributes, the dialog state and the
        // dispatch.
        if (200 == i) {
            actionQueue.flushAll();
            return true;
        }
        AttributeBundle attributes = AttributeBundle.ofName(str);
        attributes.put(20, actionQueue);
        attributes.put(32, true);
        // Dialog state is filled from the unwrapped condition even when a wrapper was enqueued.
        this.transport.fillDialogState(dataNode, i, attributes, dialog);
        RequestRouter requestRouter = this.chain;
        // Special-type conditions get a sequence handler carrying bundle 222, and conditions of
        // default type 401 get one carrying 223. All others get a plain handler, and every handler
        // shares the same attributes.
        DefaultStepHandler stepHandler = NodeUtils.isSpecialType(dataNode) ? new SequenceStepHandler(actionQueue, fallbackQueue, Collections.singletonList(new TypedBundle(222, attributes))) : dataNode.defaultConditionType() == 401 ? new SequenceStepHandler(actionQueue, fallbackQueue, Collections.singletonList(new TypedBundle(223, attributes))) : new DefaultStepHandler(actionQueue, fallbackQueue);
        requestRouter.addStatusEntries(stepHandler, dataNode);
        this.dispatcher.dispatch(stepHandler, str, i, attributes);
        return true;
    }

    /**
     * The command string is parsed as an integer code. Text that does not parse becomes
     * Integer.MAX_VALUE, which throws UnsupportedOperationException below unless asUserId is set.
     */
    public final boolean sendCommand(String str, String command, boolean asUserId, DialogState dialog, int i, Action compositeNode, ActionQueue actionQueue) {
        MacroRecord record = this.session.getSession();
        int commandType = Utils2.parseIntOrDefault(Integer.MAX_VALUE, command);
        // Returns false when the command, the dialog target or the current record is missing.
        if (command == null || ((RawItemList) dialog.target) == null || record == null) {
            return false;
        }
        if (actionQueue == null) {
            actionQueue = new ActionQueue();
        }
        int signalType = 302;
        // Code 10 is checked before asUserId, so it always requests the target's list and returns
        // that call's result instead of sending an action.
        if (10 == commandType) {
            RawItemList targetList = (RawItemList) dialog.target;
            return requestList(((Entity) targetList).getId(), new ResponseEventListener(this, str, targetList, i, compositeNode, actionQueue), null);
        }
        // Maps the command type to the request type and the message type.
        int requestType = 200;
        // With asUserId any command text is accepted, because the switch is skipped; this gives
        // request type 200 and message type 10000.
        if (asUserId) {
            signalType = 10000;
        } else {
            switch (commandType) {
                case 1:
                    requestType = 200;
                    signalType = 1;
                    break;
                case 2:
                    requestType = 216;
                    signalType = 100;
                    break;
                case 3:
                    requestType = 208;
                    signalType = 101;
                    break;
                case 4:
                    requestType = 224;
                    signalType = 102;
                    break;
                case 5:
                    requestType = 208;
                    signalType = 103;
                    break;
                case 6:
                    requestType = 217;
                    signalType = 200;
                    break;
                case 7:
                    requestType = 302;
                    signalType = 300;
                    break;
                case 8:
                    requestType = 200;
                    signalType = 301;
                    break;
                // Keeps the defaults: request type 200 and message type 302.
                case 9:
                    break;
                case 11:
                    requestType = 200;
                    signalType = 400;
                    break;
                case 12:
                    requestType = 200;
                    signalType = 401;
                    break;
                case 13:
                    requestType = 200;
                    signalType = 402;
                    break;
                case 14:
                    requestType = 200;
                    signalType = 403;
                    break;
                case 15:
                    requestType = 200;
                    signalType = 404;
                    break;
                case 16:
                    requestType = 200;
                    signalType = 405;
                    break;
                case 17:
                    requestType = 200;
                    signalType = 406;
                    break;
                case 18:
                    requestType = 225;
                    signalType = 601;
                    break;
                case 19:
                    requestType = 300;
                    signalType = 600;
                    break;
                case 20:
                    requestType = 200;
                    signalType = 700;
                    break;
                case 21:
                    requestType = 200;
                    signalType = 701;
                    break;
                case 22:
                    requestType = 223;
                    signalType = 702;
                    break;
                case 23:
                    requestType = 300;
                    signalType = 10000;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        Action message = messageFactory.createMessage(signalType, record);
        // Only a message of type 10000 takes the raw command text as its user id.
        if (asUserId && message.defaultActionType() == 10000) {
            ((UserIdSetting) message).setUserId(command);
        }
        // The caller's i becomes the insert position and compositeNode the node to replace, so a
        // null compositeNode means insert.
        return sendAction(str, requestType, message, (RawItemList) dialog.target, i, compositeNode, actionQueue);
    }

    /**
     * Returns false when there is no app config. The presenter is taken from the pool's provider,
     * and its source, callback and listener are all set before refresh is called.
     */
    public final boolean requestList(String str, Callback callback, ActionDispatcher actionDispatcher) {
        AppConfig config = this.session.getConfig();
        if (config == null) {
            return false;
        }
        ListPresenter presenter = (ListPresenter) ((ValueProvider) this.pool.provider).get();
        presenter.listSource = new ItemListJob(this, str, config);
        presenter.callback = new CallbackHandler(this, 4, callback);
        presenter.listener = new MultiCallback(actionDispatcher, 1, presenter);
        presenter.refresh();
        return true;
    }

    public RequestSender(UserSessionApi resourceProcessor, DeviceInfo messagingProcessor, MessageFactory actionFactory, StateFiller messageHandler, RequestRouter responseDispatcher, ActionRunner asyncResultHandler, IntegrityCheck errorNotifier, CacheClock observable) {
        this.session = resourceProcessor;
        this.resources = messagingProcessor;
        this.messageFactory = actionFactory;
        this.transport = messageHandler;
        this.chain = responseDispatcher;
        this.dispatcher = asyncResultHandler;
        this.router = errorNotifier;
        this.pool = observable;
    }
}
