/*
 * Holds a map from single touch points to generated names and the generator that supplies them;
 * PointKey fixes its hash at construction and compares entries through sameAs.
 */
package app.style;

import android.graphics.Point;
import android.util.ArrayMap;

import app.check.HashUtils;

import app.data2.TouchPoint;

import imagefilter2.NameGenerator;

public final class PointKeyCache {
    public final ArrayMap<PointKey, String> keyToName = new ArrayMap<>();
    public final NameGenerator factory;

    public PointKeyCache(NameGenerator factory) {
        this.factory = factory;
    }


    public static final class PointKey {
        public final TouchPoint entry;
        public final int hash;

        public PointKey(TouchPoint entry) {
            this.entry = entry;
            Point p = entry.getPoint();

            // A missing point gives hash 0; otherwise the point hash plus 527 (17 * 31) is
            // multiplied by 31 and the reference hash added, so a point hash of 1 and reference
            // hash of 0 give 16368.
            int pointPart = p == null ? 0 : 31 * (HashUtils.hashPoint(p) + 17 * 31) + HashUtils.hashValue(entry.getReference());
            final int hashCode = pointPart;
            hash = hashCode;
        }

        @Override

        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PointKey k = (PointKey) o;
            return entry.sameAs(k.entry);
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }
}
