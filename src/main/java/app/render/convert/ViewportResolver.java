/*
 * Turns a TouchLocation, or the Options source pair when the location matches none of its three
 * types, into a call node that names a gesture target. The config, an entity and a tag are fixed
 * at construction, and buildGesture reads only requestContext from them. The checks run in order:
 * point type, rect type, other type, then the lazy and cacheable options. The method returns null
 * when the needed geometry is missing or when no option applies.
 */
package app.render.convert;

import android.graphics.Point;
import android.graphics.Rect;

import app.data2.TouchLocation;
import holder.Options;
import app.match.RectPointPair;
import app.model5.Entity;
import app.parse.core.Node3;
import app.query.builder.ConfigLoader;
import app.query.builder.QueryState;
import app.strings.StringLookup;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;

public final class ViewportResolver {
    public final ConfigLoader requestContext;
    public final Entity source;
    public final String tag;

    public ViewportResolver(ConfigLoader requestContext, Entity source, String tag) {
        this.requestContext = requestContext;
        this.source = source;
        this.tag = tag;
    }

    /**
     * Branch order decides the result: a location that reports several types takes the first
     * matching branch.
     */
    public final Node3.Call buildGesture(TouchLocation location, Options options) {
        StringLookup lookup;
        // Point type gives pointName.<lookup 91>(point, code) in a size-3 list, or null when there
        // is no point.
        if (location.isPointType()) {
            Point point = location.getPointRegion().getPoint();
            if (point == null) {
                return null;
            }
            QueryState state = requestContext.iconState;
            lookup = requestContext.store;
            ExpressionBuilder exprBuilder = ExpressionBuilder.fromText(state.pointName);
            exprBuilder.appendText(lookup.lookup(91));
            ListBuilder listBuilder = exprBuilder.openList(3);
            listBuilder.addPoint(point);
            listBuilder.addNumber(location.getPointRegion().getCode().getCode());
            return (Node3.Call) listBuilder.build();
        } else if (location.isRectType()) {
            Rect region3 = location.getRectRegion().getRect();
            if (region3 == null) {
                return null;
            }
            QueryState state2 = requestContext.iconState;
            lookup = requestContext.store;
            ExpressionBuilder exprBuilder2 = ExpressionBuilder.fromText(state2.rectName);
            exprBuilder2.appendText(lookup.lookup(91));
            ListBuilder listBuilder2 = exprBuilder2.openList(5);
            listBuilder2.addRect(region3);
            listBuilder2.addNumber(location.getRectRegion().getCode().getCode());
            return (Node3.Call) listBuilder2.build();
        } else if (location.isOtherType()) {
            QueryState state3 = requestContext.iconState;
            lookup = requestContext.store;
            ExpressionBuilder exprBuilder3 = ExpressionBuilder.fromText(state3.rectName);
            exprBuilder3.appendText(lookup.lookup(286));
            return (Node3.Call) exprBuilder3.openList(0).build();
        } else {
            StringLookup lookup2 = requestContext.store;
            boolean z = options.lazy;
            RectPointPair pair = options.source;
            // Lazy is tested before cacheable, so when both are set the lazy form wins.
            if (z) {
                Point point2 = pair.getPoint();
                Point point3 = pair.getSecondPoint();
                // Both points are required. Missing either one yields null.
                if (point2 == null || point3 == null) {
                    return null;
                }
                ExpressionBuilder lazyBuilder = ExpressionBuilder.fromText(lookup2.lookup(440));
                lazyBuilder.appendText(lookup2.lookup(441));
                ListBuilder lazyList = lazyBuilder.openList(4);
                lazyList.addPoint(point2);
                lazyList.addPoint(point3);
                return (Node3.Call) lazyList.build();
            } else if (options.cacheable) {
                Rect region4 = pair.getRect();
                Point point4 = pair.getSecondPoint();
                if (region4 == null || point4 == null) {
                    return null;
                }
                ExpressionBuilder cacheBuilder = ExpressionBuilder.fromText(lookup2.lookup(440));
                cacheBuilder.appendText(lookup2.lookup(442));
                ListBuilder cacheList = cacheBuilder.openList(6);
                cacheList.addRect(region4);
                cacheList.addPoint(point4);
                return (Node3.Call) cacheList.build();
            } else {
                // With neither option set there is no gesture node.
                return null;
            }
        }
    }
}
