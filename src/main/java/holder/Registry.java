/*
 * Holder for four ArrayMaps supplied by the caller. The maps are raw-typed, so keys and values are
 * unchecked, and the class adds no behavior.
 */
package holder;

import android.util.ArrayMap;

public final class Registry {
    public final ArrayMap primaryMap;
    public final ArrayMap secondaryMap;
    public final ArrayMap tertiaryMap;
    public final ArrayMap quaternaryMap;


    public Registry(ArrayMap primaryMap, ArrayMap secondaryMap, ArrayMap tertiaryMap, ArrayMap quaternaryMap) {
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.tertiaryMap = tertiaryMap;
        this.quaternaryMap = quaternaryMap;
    }

}
