/*
 * Copies a point and its packed code into a TouchPoint when flushed; a null target, point or data
 * makes flush do nothing.
 */
package action.queue;

import app.capture.listener.Action;

import android.graphics.Point;

import app.data2.PackedCode;
import app.data2.TouchPoint;

public final class PointUpdateAction implements Action
{
    public final TouchPoint target;
    public final PackedCode data;
    public final Point point;

    public PointUpdateAction(TouchPoint target, Point point, PackedCode data)
    {
        this.target=target;
        this.point=point;
        this.data=data;
    }

    @Override
    public final void flush()
    {
        if(target==null)
            return;

        if(point==null)
            return;

        if(data==null)
            return;

        // The point is set first, then the raw code is copied into the target's existing code
        // object rather than replacing that object.
        target.setPoint(point);
        target.getCode().setRaw(data.getRaw());
    }
}
