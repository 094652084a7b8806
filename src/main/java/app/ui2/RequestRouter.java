package app.ui2;

import action.queue.ActionQueue;
import app.actions.ConditionalActionFactory;
import app.actions.ItemActionFactory;
import app.actions.ListActionFactory;
import app.actions.LookupActionFactory;
import app.actions.MultiActionFactory;
import app.actions.MultiSizeActionFactory;
import app.actions.SizeActionFactory;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.settings.model.ClickPolicyHolder;
import app.settings.model.PointPairHolder;
import image.zoom.ViewMapper;
import app.actions.ScaleValueFactory;
import app.actions.SelectionActionFactory;
import app.actions.SetActionFactory;
import app.actions.TargetActionFactory;
import app.actions.TextActionFactory;
import app.actions.ZoomValueFactory;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.contract.LabelHolder;
import app.data.Callback;
import app.data2.ActionSetting;
import app.data2.FactorValue;
import app.data2.StateSetting;
import app.data2.TouchArea;
import app.data2.TouchLocation;
import app.input.step.BaseStepHandler;
import app.input.step.FinishStepHandler;
import app.model5.ClockedAction;
import app.model5.DelayedAction;
import app.model5.OffsetAction;
import app.model5.SimilarityCondition;
import app.model5.StringValueAction;
import app.model5.SwapAction;
import app.model5.TemplateCondition;
import app.settings.model.AppInfoHolder;
import app.settings.model.BoolSetting;
import app.settings.model.WrapperHolder;
import app.tree.ConditionNode;

import java.util.Arrays;

/**
 * Gives a request's step handler the steps that apply the returned screens' results to the node
 * being edited: one step per request code, chosen by the kinds of value the node holds (each
 * ActionFactory names the code and the target type it handles).
 */
public final class RequestRouter {
    public final SessionApi context;
    /** What the point pickers' results (216, 217) are mapped and checked with. */
    public final ViewMapper mapper;
    public final WindowHost windowHost;
    public final DeviceInfo deviceInfo;

    public RequestRouter(SessionApi context, ViewMapper mapper, WindowHost windowHost, DeviceInfo deviceInfo) {
        this.context = context;
        this.mapper = mapper;
        this.windowHost = windowHost;
        this.deviceInfo = deviceInfo;
    }

    /** The steps of node, then of owner (the list or group it goes into), when there is one. */
    public void addResponseEntries(BaseStepHandler handler, Object node, Object owner) {
        addStatusEntries(handler, node);
        if (owner != null) {
            addStatusEntries(handler, owner);
        }
    }

    public void addStatusEntries(BaseStepHandler handler, Object node) {
        if (node instanceof Callback) {
            handler.addStep(300, new ListActionFactory(context, node, 2));
        }
        // A named node (a script, a job) takes the name its naming screen (300) returns.
        if (node instanceof LabelHolder) {
            handler.addStep(300, new TextActionFactory((UserSessionApi) context, (LabelHolder) node));
        }
        // A tap's point picker (216) and a swipe's point list picker (217) hand back the picked points.
        if (node instanceof ClickPolicyHolder) {
            handler.addStep(216, new SizeActionFactory(context, mapper, ((ClickPolicyHolder) node).getClickPolicy(), windowHost, deviceInfo, true));
        }
        if (node instanceof PointPairHolder) {
            handler.addStep(217, new MultiSizeActionFactory((UserSessionApi) context, mapper, ((PointPairHolder) node).getItems(), windowHost, deviceInfo));
        }
        if (node instanceof OffsetAction) {
            handler.addStep(220, new ListActionFactory(context, node, 0));
        }
        if (node instanceof TouchLocation) {
            handler.addStep(222, new ListActionFactory(context, node, 1));
        }
        // A condition's search area screen (222) edits a copy of its source's area, which this takes back.
        if (node instanceof TemplateCondition) {
            handler.addStep(222, new ListActionFactory(context, ((TemplateCondition) node).getSource().getLocation(), 1));
        }
        if (node instanceof TouchArea) {
            handler.addStep(221, new ItemActionFactory(context, node));
        }
        if (node instanceof DelayedAction) {
            handler.addStep(219, new MultiActionFactory(context, node, 0));
        }
        // The timing screen (218) of a timed step or a swipe's length: the chosen timing, and the
        // amount for the choices whose value field it shows.
        if (node instanceof ClockedAction) {
            handler.addStep(218, new SetActionFactory((UserSessionApi) context, ((ClockedAction) node).getClock(),
                    Arrays.asList(0, 1, 2, 3, 4, 5), Arrays.asList(1, 3, 5)));
        }
        if (node instanceof SwapAction) {
            handler.addStep(218, new SetActionFactory((UserSessionApi) context, ((SwapAction) node).getSwapSource(),
                    Arrays.asList(0, 1, 2, 3, 4), Arrays.asList(3, 4)));
        }
        if (node instanceof ConditionNode) {
            handler.addStep(223, new MultiActionFactory(context, node, 1));
        }
        if (node instanceof StateSetting) {
            handler.addStep(223, new TargetActionFactory(context, node, 1));
        }
        // A wait's duration screen (223) hands back the unit and number, which this writes into it.
        if (node instanceof WrapperHolder) {
            handler.addStep(223, new ConditionalActionFactory((UserSessionApi) context, ((WrapperHolder) node).getDuration(), true));
        }
        if (node instanceof ActionSetting) {
            handler.addStep(225, new TargetActionFactory(context, node, 0));
        }
        // An app start step's app screen (225) edits a copy of its app setting, which this takes back.
        if (node instanceof AppInfoHolder) {
            handler.addStep(225, new TargetActionFactory(context, ((AppInfoHolder) node).getAppInfo(), 0));
        }
        if (node instanceof StringValueAction) {
            SelectionActionFactory selection = new SelectionActionFactory(context, node);
            handler.addStep(223, selection);
            handler.addStep(300, selection);
        }
        if (node instanceof SimilarityCondition) {
            handler.addStep(301, new ZoomValueFactory(context, node));
        }
        if (node instanceof FactorValue) {
            handler.addStep(301, new ScaleValueFactory(context, node));
        }
        if (node instanceof BoolSetting) {
            handler.addStep(302, new LookupActionFactory(context, node));
        }
    }

    /** The handler of a paged list's request for node, its edits in queue. */
    public FinishStepHandler createRequestWrapper(Object node, ActionQueue queue, ActionQueue fallbackQueue) {
        FinishStepHandler handler = new FinishStepHandler(node, queue, fallbackQueue);
        addStatusEntries(handler, node);
        return handler;
    }
}
