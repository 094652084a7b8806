/*
 * Applies an edited StateSetting to a ComplexCondition. Text, state index and flag go into the
 * condition's expression, and the text also becomes the target label. When a mask is given, its
 * rect and second point go to the check property, and if the touch rect region is active, that
 * region's rect is recomputed from the mask.
 */
package action.queue;

import app.capture.listener.Action;

import android.graphics.Rect;

import app.attributes.FlowUtils;
import app.data2.StateSetting;
import app.match.RectPointPair;
import app.model5.ComplexCondition;
import app.util2.Utils2;
import image.zoom.ViewMapper;

public final class RectUpdateAction implements Action
{
    public final ViewMapper helper;
    public final ComplexCondition value;
    public final StateSetting region;
    public final RectPointPair mask;

    public RectUpdateAction(ViewMapper helper, ComplexCondition value, StateSetting region, RectPointPair mask)
    {
        this.helper = helper;
        this.value = value;
        this.region = region;
        this.mask = mask;
    }

    @Override
    public final void flush()
    {
        StateSetting shape=this.region;
        // Blank text stops the update before anything is changed.
        if(Utils2.isBlank(shape.getText()))
            return;

        ComplexCondition expression=value;
        // The state must be accepted by the expression and must not be 0 or 1; for example, state
        // 2 proceeds only if acceptsState allows it.
        if(!expression.getExpressionString().acceptsState(shape.getStateIndex()))
            return;

        if(shape.getStateIndex()==0||shape.getStateIndex()==1)
            return;

        expression.getTargetInfo().setLabel(shape.getText());
        expression.getExpressionString().setStateIndex(shape.getStateIndex());

        expression.getExpressionString().setText(shape.getText());
        expression.getExpressionString().setFlagged(shape.isFlagged());

        RectPointPair inputPair=this.mask;
        if(inputPair != null)
        {
            // The mask is optional; without it, only the label and expression fields change.
            expression.getCheckProperty().setRect(inputPair.getRect(), inputPair.getSecondPoint());

            if(expression.getTargetInfo().getTouchLocation().getRectRegion().isActive())
            {
                // The drag rect is resolved from the mask, the region's code and the ViewMapper,
                // and is set only while the region is active.
                Rect r2=FlowUtils.resolveDragRect(inputPair, expression.getTargetInfo().getTouchLocation().getRectRegion().getCode(), helper);
                expression.getTargetInfo().getTouchLocation().getRectRegion().setRect(r2);
            }
        }
    }
}
