/*
 * Condition editor that checks the outcome of a detection named by value. Instead of compare
 * operators it offers two result options, SUCCESS and FAIL, kept in result. The constructor wires
 * the search loader: the screen receives its messages, a ValueSupplier bound to this editor
 * provides its query, a ResultSupplier provides its data, and item events from the loader's host
 * pass through a CallbackDispatcher. onValueAttached and onValueLoaded copy the detection id and
 * result between this editor and a DETECTION node.
 */
package app.detail;

import app.screen.ScreenContext;
import format.RichFormatter;
import app.action.FindImageAction;
import app.api2.UserSessionApi;
import app.attributes.ClassDescriptor;
import app.attributes.LabelItem;
import app.capture2.SearchResultsLoader;
import app.data.DeviceInfo;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.model7.NodeType;
import app.model7.ResultStatus;
import app.nodes.NodeFactory;
import app.node.ActionFile;
import app.core.CallbackDispatcher;
import app.core.ValueSupplier;

import java.util.ArrayList;

public final class DetectionCondition extends ConditionBase {

    public final SearchResultsLoader detector;
    /**
     * Filled by ResultSupplier.load on its first call and reused afterwards.
     */
    public ClassDescriptor cache;
    public ResultStatus result = ResultStatus.SUCCESS;

    public DetectionCondition(ScreenContext screenContext, UserSessionApi host, DeviceInfo context,
                              NodeFactory resolverDelegate, RichFormatter linkedBinding,
                              SearchResultsLoader detector) {
        // No choice dialog is passed, so the base registers no item listener; loadOptions is
        // overridden to show the loader's host instead.
        super(screenContext, host, context, null, resolverDelegate, linkedBinding);
        this.detector = detector;
        detector.messageSink = screenContext;
        detector.queryProvider = new ValueSupplier(2, this);
        detector.dataSource = new ResultSupplier(this, context, host);
        var dispatcher = new CallbackDispatcher(23, this);
        detector.host.itemListener = dispatcher::onItemEvent;
    }

    /**
     * Unlike the base, this raises no notifications for ids 203 and 333.
     */
    @Override
    public final void refreshAll() {
        refreshLabel();
        notifyChanged(271);
        notifyChanged(135);
        notifyChanged(184);
    }

    @Override
    public final void onCleared() {
        detector.release();
    }

    @Override
    public final void onValueLoaded(ExpressionNode g) {
        DetectionExpression r = (DetectionExpression) g;
        // The cast relies on the router creating the node from getValueSource, which returns
        // DETECTION.
        r.getDetection().setId(this.value);
        r.setOp(this.result);
    }

    @Override
    public final NodeType getValueSource() {
        return NodeType.DETECTION;
    }

    @Override
    public final void onValueAttached(ExpressionNode g) {
        if (g == null || g.getType() != NodeType.DETECTION) {
            return;
        }
        DetectionExpression r = (DetectionExpression) g;
        this.value = r.getDetection().getId();
        this.result = r.getOp();
    }

    @Override
    public final int getSelectedIndex() {
        return 2131952162;
    }

    @Override
    public final ArrayList<LabelItem> buildOptions() {
        ArrayList<LabelItem> x = new ArrayList<>();

        final DeviceInfo ctx = this.context;
        LabelItem success = new LabelItem(null, ctx.resources.getString(2131953185));
        success.tag = ResultStatus.SUCCESS;
        x.add(success);
        LabelItem fail = new LabelItem(null, ctx.resources.getString(2131953028));
        fail.tag = ResultStatus.FAIL;
        x.add(fail);
        return x;
    }

    @Override
    public final boolean canSelectDefault() {
        final UserSessionApi h = this.host;
        // True when there is no host or the cached entry for value is not a FindImageAction.
        // isValueReady then shows the error dialog and returns true.
        ActionFile s = (h != null) ? h.getCacheEntry(this.value) : null;
        FindImageAction i = (s instanceof FindImageAction) ? (FindImageAction) s : null;
        return i == null;
    }

    @Override
    public final int findOperatorIndex() {
        throw null;
    }

    @Override
    public final void setOperator(Object v) {
        if (!(v instanceof LabelItem)) {
            return;
        }
        Object c = ((LabelItem) v).tag;
        // A tag that is not a ResultStatus leaves result unchanged but still refreshes. Unlike the
        // base, there is no same-value check.
        if (c instanceof ResultStatus) {
            result = (ResultStatus) c;
        }
        refreshAll();
    }

    @Override
    public final void loadOptions() {
        detector.host.show();
    }
}
