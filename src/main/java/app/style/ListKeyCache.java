/*
 * Holds a map from lists of touch points to generated names together with the generator that
 * supplies new names; ListKey gives a list value equality so equal lists can share one name.
 */
package app.style;

import android.util.ArrayMap;

import app.data2.TouchPoint;

import imagefilter2.NameGenerator;

import java.util.List;

public final class ListKeyCache {
    public final ArrayMap<ListKey, String> keyToName = new ArrayMap<>();
    public final NameGenerator factory;


    public ListKeyCache(NameGenerator factory) {
        this.factory = factory;
    }


    public static final class ListKey {
        public final List<TouchPoint> entries;
        public final int hash;

        /**
         * The hash is taken as given, so the caller must derive it so that lists equal under
         * sameAs get the same value; otherwise the map files them under different hashes and
         * misses.
         */
        public ListKey(int hashCode, List frames) {
            this.entries = frames;
            this.hash = hashCode;
        }

        @Override

        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ListKey k = (ListKey) obj;
            final List<TouchPoint> mine = entries, theirs = k.entries;
            final int n = mine.size();
            if (n != theirs.size()) return false;
            for (int i = 0; i < n; i++) {
                if (!mine.get(i).sameAs(theirs.get(i))) return false;
            }
            return true;
        }


        @Override
        public final int hashCode() {
            return hash;
        }

        public ListKey() {
            throw null;
        }
    }
}
