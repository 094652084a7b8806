/*
 * An action whose behavior depends on kind. Kind 0 appends a TouchPoint to a list, and kind 1
 * makes value the session's current action. Kind 2 copies a TouchLocation's point or rect region
 * and its location into another TouchLocation. Any other kind parses two strings as x and y into
 * an OffsetPoint.
 */
package action.queue;

import app.capture.listener.Action;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import app.api2.UserSessionApi;
import app.data2.OffsetPoint;
import app.data2.TouchLocation;
import app.data2.TouchPoint;

public final class SwitchAction implements Action
{
    public final int kind;
    public final Object target;
    public final Object value;

    public SwitchAction(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void flush() {
        switch (kind) {
            case 0:
                ((List<TouchPoint>) target).add((TouchPoint) value);
                return;
            case 1:
                ((UserSessionApi) target).getSessionState().setCurrent((app.model5.Action) value);
                return;
            case 2: {
                TouchLocation src = (TouchLocation) value;

                int mode = src.getLocation();
                // Location modes 0 to 3 are copied; any other mode leaves holder untouched.
                switch (mode) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        TouchLocation holder = (TouchLocation) target;
                        // A point type copies the point and its raw code, and a rect type copies
                        // the rect and its raw code. A null point or rect returns before
                        // setLocation, so holder keeps its old location. When neither type
                        // applies, only the location is copied.
                        if (src.isPointType()) {
                            Point src2 = src.getPointRegion().getPoint();
                            if (src2 == null) {
                                return;
                            }

                            holder.getPointRegion().setPoint(src2);
                            holder.getPointRegion().getCode().setRaw(src.getPointRegion().getCode().getRaw());
                        } else if (src.isRectType()) {
                            Rect src2 = src.getRectRegion().getRect();
                            if (src2 == null) {
                                return;
                            }

                            holder.getRectRegion().setRect(src2);
                            holder.getRectRegion().getCode().setRaw(src.getRectRegion().getCode().getRaw());
                        }
                        holder.setLocation(src.getLocation());
                    }

                    break;
                }
            }
            break;

            default: {
                OffsetPoint tp = (OffsetPoint) target;
                if (tp == null) return;

                String[] parts = (String[]) value;
                // At least two parts are required, and any parts after the second are ignored.
                if (parts == null || parts.length < 2) return;

                // Both values are parsed before either setter runs, so {"12","x"} changes nothing,
                // while {"012","5"} stores "12" and "5".
                try {
                    int x = Integer.parseInt(parts[0]);
                    int y = Integer.parseInt(parts[1]);

                    tp.setXText(String.valueOf(x));
                    tp.setYText(String.valueOf(y));
                } catch (Exception ignored) {}
                break;
            }
        }
    }
}
