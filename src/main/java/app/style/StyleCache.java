/*
 * Assigns shared names to text, shape and color styles. internText and internColor read the
 * event's action from attributes, while internShape takes coordinates directly; each rejects
 * location codes outside its allowed set and locations whose coordinates are missing, then wraps
 * the location and options in a StyleKey inside a type-specific key. intern looks that key up in
 * keyToName and, on a miss, draws a new name and queues a ViewportResolver in pending, so equal
 * keys share one name and one resolver. The constructor leaves attributes null, so it must be
 * assigned before internText or internColor runs.
 */
package app.style;

import app.query.builder.ConfigLoader;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ResourceAction;

import app.check.HashUtils;

import app.data.DeviceInfo;

import app.data2.StateSetting;
import app.data2.TouchEvent;
import app.data2.TouchLocation;

import app.match.RectPointPair;

import app.model5.Entity;

import app.render.convert.ViewportResolver;

import app.util2.NodeUtils;

import holder.Options;

import imagefilter2.NameGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

/**
 * Deduplicates style entries: equal keys share one generated name, and every
 * newly named key is recorded in the pending list.
 */
public final class StyleCache {

    public final NameGenerator idFactory;
    public AttributeMap attributes;
    /**
     * textFormats and shapeFormats are seeded from NodeUtils.getDefaultFlags() and colorFormats
     * from the codes 0 to 3; each is a mutable set of location codes that its intern method checks
     * with contains.
     */
    public final HashSet textFormats;

    public final HashSet shapeFormats;

    public final HashSet colorFormats;

    public final ArrayMap<CacheKey, String> keyToName = new ArrayMap<>();

    public final DeviceInfo canvasInfo;

    /**
     * Holds one ViewportResolver per newly named key, in the order the keys were first seen.
     */
    public final ArrayList pending = new ArrayList<>();

    public StyleCache(@NonNull DeviceInfo canvasInfo, @NonNull NameGenerator factory) {
        textFormats = new HashSet<>(NodeUtils.getDefaultFlags());
        shapeFormats = new HashSet<>(NodeUtils.getDefaultFlags());
        colorFormats = new HashSet<>(Arrays.asList(new Integer[]{0, 1, 2, 3}));

        this.canvasInfo = canvasInfo;
        this.idFactory = factory;
    }


    /**
     * Decides whether a location lacks the coordinates a key needs. Point and rect types are
     * skipped only when their own point or rect is null, the other type is never skipped, and any
     * remaining location needs lazy options with both points or cacheable options with a rect and
     * second point; anything else is skipped.
     */
    public static boolean shouldSkip(@NonNull TouchLocation location, @NonNull Options options) {

        if (location.isPointType()) {
            return location.getPointRegion().getPoint() == null;
        }


        if (location.isRectType()) {
            return location.getRectRegion().getRect() == null;
        }

        if (location.isOtherType()) {
            return false;
        }

        // lazy is tested before cacheable, so options with both flags set are judged only by the
        // two points.
        if (options.lazy) {
            final Point p = options.source.getPoint();
            final Point gridPos = options.source.getSecondPoint();
            return p == null || gridPos == null;
        }

        if (options.cacheable) {
            final Rect r = options.source.getRect();
            final Point p = options.source.getSecondPoint();
            return r == null || p == null;
        }

        return true;
    }


    @NonNull
    public final String intern(@NonNull CacheKey key, @NonNull ConfigLoader config, @NonNull Entity id) {
        // The name is stored before the resolver is queued and a hit returns at once, so calling
        // twice with equal keys yields one name and one pending entry.
        final ArrayMap<CacheKey, String> byKey = keyToName;
        String str = byKey.get(key);

        if (str == null) {
            str = idFactory.next();
            byKey.put(key, str);
            pending.add(new ViewportResolver(config, id, str));
        }
        return str;
    }

    @Nullable
    public final String internColor(@NonNull ConfigLoader config, @NonNull Entity entity, @NonNull TouchEvent event, int bgColor) {
        // Reads the action typed 2 for the event's id; a missing action, another resource type or
        // a null resource name returns null.
        final ResourceAction colorAction = attributes.getTyped(2, event.getEventId());
        if (colorAction != null && colorAction.getResourceName() != null) {
            final int color;
            try {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                // which becomes a null result rather than propagating.
                color = Color.parseColor(colorAction.getResourceName());
            } catch (@NonNull Exception ignored) {
                return null;
            }
            if (!this.colorFormats.contains(event.getLocation().getLocation())) {
                return null;
            }
            final Options options;
            // Rect and other locations take options from Options.createFrom; point and remaining
            // locations build Options directly from the coordinates with fixed flag values.
            if (event.getLocation().isRectType() || event.getLocation().isOtherType()) {
                options = Options.createFrom(colorAction.getCoordCounter());
            } else {
                final RectPointPair coordCounter = colorAction.getCoordCounter();
                options = new Options(false, true, coordCounter);
            }

            if (shouldSkip(event.getLocation(), options)) {
                return null;
            }
            // bgColor is part of the key, so the same color on two backgrounds gets two names.
            return intern(
                    new ColorKey(color, bgColor, new StyleKey(canvasInfo, event.getLocation(), options)),
                    config, entity);
        }
        return null;
    }


    @Nullable
    public final String internText(@NonNull ConfigLoader config, @NonNull Entity entity, @NonNull TouchEvent event, float size) {
        // Uses the action typed 0; the non-null resource name check matters because TextKey hashes
        // the text at construction.
        final ResourceAction textAction = attributes.getTyped(0, event.getEventId());
        if (textAction != null && textAction.getResourceName() != null) {
            if (!this.textFormats.contains(event.getLocation().getLocation())) {
                return null;
            }
            final TouchLocation location = event.getLocation();
            Options options = Options.createFrom(textAction.getCoordCounter());

            if (shouldSkip(location, options)) {
                return null;
            }

            return intern(new TextKey(textAction.getResourceName(), size,
                            new StyleKey(canvasInfo, location, options)),
                    config, entity);
        }
        return null;
    }


    public final String internShape(@NonNull ConfigLoader config, @NonNull Entity entity, @NonNull TouchEvent filter, @Nullable RectPointPair coordinateCounter, float strokeWidth, @NonNull StateSetting stateSetting) {
        // The event id becomes the shape string inside ShapeKey, whose constructor hashes it, so a
        // null id returns null first.
        if (filter.getEventId() == null)
            return null;

        if (!this.shapeFormats.contains(filter.getLocation().getLocation())) {
            return null;
        }
        final TouchLocation location = filter.getLocation();
        Options options = Options.createFrom(coordinateCounter);

        if (shouldSkip(location, options)) {
            return null;
        }


        // isFlagged feeds the filled flag and isActive the stroked flag of the key.
        return intern(
                new ShapeKey(filter.getEventId(), stateSetting.isFlagged(), stateSetting.isActive(), strokeWidth,
                        new StyleKey(canvasInfo, location, options)),
                config, entity);
    }

    /**
     * Captures the parts of a location and its options that make two style requests
     * interchangeable. The hash depends on the location type: the point and its reference, the
     * rect edges and its reference, the device's normalized size for the other type, or the option
     * coordinates for the rest; missing coordinates give 0.
     */
    public static final class StyleKey {
        public final TouchLocation state;

        public final Options options;
        public final int hash;

        public StyleKey(@NonNull DeviceInfo canvasInfo, @NonNull TouchLocation state, @NonNull Options options) {
            this.state = state;
            this.options = options;

            Integer code = null;

            if (state.isPointType()) {
                Point point = state.getPointRegion().getPoint();

                if (point != null) {
                    int hashCode = HashUtils.hashPoint(point) + 17 * 31;

                    hashCode = 31 * hashCode + HashUtils.hashValue(state.getPointRegion().getReference());
                    code = hashCode;
                }
            } else if (state.isRectType()) {
                Rect rect = state.getRectRegion().getRect();

                if (rect != null) {
                    // For Rect(1, 2, 3, 4): (527 + 1) * 31 + 2 = 16370, then (16370 * 31 + 3) * 31
                    // + 4 = 15731667, before the outer mixing; overflow wraps as int arithmetic
                    // does.
                    int hashCode = (17 * 31 + rect.left) * 31 + rect.top;
                    hashCode = (hashCode * 31 + rect.right) * 31 + rect.bottom;
                    hashCode = 31 * (17 * 31 + hashCode);
                    hashCode = 31 * hashCode + HashUtils.hashValue(state.getRectRegion().getReference());
                    code = hashCode;
                }
            } else if (state.isOtherType()) {
                // Every other-type location on the same device hashes alike, so these keys are
                // told apart only by equals, through the location code and option coordinates.
                int hashCode = HashUtils.hashPoint(canvasInfo.getNormalizedSize()) + 17 * 31;
                code = hashCode;
            } else {
                if (options.lazy) {
                    Point point = options.source.getPoint();
                    Point hashCode = options.source.getSecondPoint();

                    if (point != null && hashCode != null) {
                        int hnew = HashUtils.hashPoint(point) + 17 * 31;
                        hnew = 31 * hnew + HashUtils.hashPoint(hashCode);
                        code = hnew;
                    }
                } else if (options.cacheable) {
                    Rect rect = options.source.getRect();
                    Point hashCode = options.source.getSecondPoint();

                    if (rect != null && hashCode != null) {
                        int hnew = (17 * 31 + rect.left) * 31 + rect.top;
                        hnew = (hnew * 31 + rect.right) * 31 + rect.bottom;
                        hnew = 31 * (17 * 31 + hnew);
                        hnew = 31 * hnew + HashUtils.hashPoint(hashCode);
                        code = hnew;
                    }
                }
            }

            // With no usable coordinates the hash is 0; such keys still compare by equals.
            hash = code != null ? code : 0;
        }

        @Override

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StyleKey key = (StyleKey) o;
            // Location codes must match first; region sameAs is checked only for point and rect
            // types, and for every type the option flags and source coordinates must also match.
            if (state.getLocation() != key.state.getLocation()) return false;
            if (state.isPointType() && !state.getPointRegion().sameAs(key.state.getPointRegion()))
                return false;
            if (state.isRectType() && !state.getRectRegion().sameAs(key.state.getRectRegion()))
                return false;

            final Options opts = this.options;
            final Options o2 = key.options;


            if (opts.cacheable != o2.cacheable) return false;
            if (opts.lazy != o2.lazy) return false;
            if (!Objects.equals(opts.source.getCoordinates(), o2.source.getCoordinates())) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    /**
     * Base marker for all cache key variants.
     */
    public abstract static class CacheKey {
    }


    public static final class TextKey extends CacheKey {
        public final String text;
        public final float size;
        public final StyleKey props;
        public final int hash;

        public TextKey(String text, float size, StyleKey props) {
            this.text = text;
            this.size = size;
            this.props = props;

            // Text, style hash and size bits are mixed in that order; floatToIntBits pairs with
            // Float.compare in equals, both treating 0.0f and -0.0f as different and NaN as equal
            // to itself.
            int hnew = (16337 + text.hashCode()) * 31 + props.hashCode();
            hnew = 31 * hnew + Float.floatToIntBits(size);
            hash = hnew;
        }

        @Override

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TextKey k = (TextKey) o;

            if (Float.compare(k.size, size) != 0) return false;
            if (!this.text.equals(k.text)) return false;
            return this.props.equals(k.props);
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    public static final class ShapeKey extends CacheKey {
        public final String shape;
        public final boolean filled;
        public final boolean stroked;
        public final float strokeWidth;
        public final StyleKey props;
        public final int hash;

        public ShapeKey(String shape, boolean filled, boolean stroked, float strokeWidth, StyleKey props) {
            this.shape = shape;
            this.filled = filled;
            this.stroked = stroked;
            this.strokeWidth = strokeWidth;
            this.props = props;

            int hnew = (16368 + shape.hashCode()) * 31 + props.hashCode();
            hnew = 31 * hnew + (filled ? 1 : 0);

            // Stroke width enters the hash only for stroked shapes, yet equals compares it in
            // every case, so unstroked shapes differing only in width hash alike and still stay
            // distinct.
            if (stroked) {
                hnew = 31 * hnew + Float.floatToIntBits(strokeWidth);
            }

            hash = hnew;
        }

        @Override

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final ShapeKey k = (ShapeKey) o;
            if (this.filled != k.filled || this.stroked != k.stroked ||
                    Float.compare(k.strokeWidth, strokeWidth) != 0 || this.hash != k.hash) return false;
            if (!shape.equals(k.shape)) return false;
            return props.equals(k.props);
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    public static final class ColorKey extends CacheKey {
        public final int color;
        public final int bgColor;
        public final StyleKey props;
        public final int hash;

        public ColorKey(int color, int bgColor, StyleKey props) {
            this.color = color;
            this.bgColor = bgColor;
            this.props = props;

            // Color, style hash and background color are mixed in that order; for color 0, a style
            // hash of 0 and background 0 this gives 16399 * 31 = 508369, then 31 * 508369 =
            // 15759439.
            int hnew = (16399 + color) * 31 + props.hashCode();
            hnew = 31 * hnew + bgColor;
            hash = hnew;
        }

        @Override

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ColorKey k = (ColorKey) o;
            // The stored hash is compared along with the fields, so two keys with equal colors
            // still differ if their style keys hashed differently.
            return this.color == k.color && this.bgColor == k.bgColor


                    && this.hash == k.hash


                    && this.props.equals(k.props);
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }
}
