package app.core;

import app.attributes.AttributeBundle;
import app.base.SelectableController;
import app.contract.MutableItemList;
import app.contract.RawItemList;
import app.logging.Logger2;
import app.model.DialogState;
import app.model5.Condition;
import app.model5.Entity;
import app.model5.ValueAction;
import app.model5.ValueCondition;
import app.screen.ErrorView;
import app.ui2.MessageFactory;
import app.ui2.RequestSender;
import app.util2.Utils2;

/**
 * The model of the condition picker (screen 207), which the request sender opens for a new step
 * group: the group's conditions come under key 22, the list the group goes into under key 21 and
 * the queue that adds it under key 20. A picked entry becomes its condition (the body codes of
 * MessageFactory.createBody, told apart by the icons MediaIconLoader gives them), which goes in
 * with the group once its first screen returns OK.
 */
public final class ProcessRequestOperation extends SelectableController {
    public final RequestSender requestHandler;
    public RawItemList sourceImage;
    public MutableItemList conditions;

    public ProcessRequestOperation(ErrorView errorView, Logger2 logger, RequestSender requestHandler) {
        super(errorView, logger);
        this.requestHandler = requestHandler;
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        super.applyArguments(arguments);
        if (arguments != null && arguments.hasKey(21)) {
            this.sourceImage = arguments.getObject(21, RawItemList.class, null);
        }
        if (arguments != null && arguments.hasKey(22)) {
            this.conditions = arguments.getObject(22, MutableItemList.class, null);
        }
    }

    /** item is the entry's number; wrap puts the condition into a sub-group of its own. */
    @Override
    public void selectItem(String item, boolean wrap) {
        int code;
        int requestType;
        switch (Utils2.parseIntOrDefault(Integer.MAX_VALUE, item)) {
            case 1:
                // No condition: the group goes in as it is.
                if (this.infoPanel != null) {
                    this.infoPanel.flushAll();
                }
                postResult(null);
                return;
            case 2:
                code = 100;
                requestType = 208;
                break;
            case 3:
                code = 101;
                requestType = 208;
                break;
            case 4:
                code = 104;
                requestType = 208;
                break;
            case 5:
                code = 102;
                requestType = 224;
                break;
            case 6:
                code = 103;
                requestType = 224;
                break;
            case 7:
                code = 400;
                requestType = 302;
                break;
            case 8:
                code = 401;
                requestType = 302;
                break;
            case 9:
                code = 420;
                requestType = 301;
                break;
            case 10:
                code = 421;
                requestType = 200;
                break;
            case 11:
                // A condition on one of the macro's values: the value is picked from the list's values.
                this.requestHandler.requestList(this.sourceImage == null ? null : ((Entity) this.sourceImage).getId(),
                        value -> send(valueCondition(value), value.defaultActionType() == 800 ? 200 : 223, wrap), null);
                return;
            case 12:
                code = 300;
                requestType = 223;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        send(MessageFactory.createBody(code), requestType, wrap);
    }

    /** The value conditions 200 to 202 compare the value of the same kind (800 to 802), named by its id. */
    public static Condition valueCondition(ValueAction value) {
        int type = value.defaultActionType();
        if (type < 800 || type > 802) {
            throw new UnsupportedOperationException();
        }
        ValueCondition condition = (ValueCondition) MessageFactory.createBody(type - 600);
        condition.setName(value.getId());
        return condition;
    }

    /** Once the condition's first screen is queued (or it needs none), the picker closes. */
    public void send(Condition condition, int requestType, boolean wrap) {
        if (this.requestHandler.sendRequest(this.dialogTag, requestType, condition, wrap, new DialogState(this.sourceImage),
                this.conditions, this.selectedIndex, null, this.infoPanel, null)
                && (requestType == 200 || !this.requestHandler.router.pendingQueue.isEmpty())) {
            postResult(null);
        }
    }
}
