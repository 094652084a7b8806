package app.style;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ResourceAction;

import stackops.KeyValueBuilder;

/**
 * Maps attribute keys to resource actions.
 */

public final class AttributeMap implements KeyValueBuilder {
    public final ArrayMap map;

    /**
     * Every kind, including 1, gets the same empty map.
     */
    public AttributeMap(int kind) {
        switch (kind) {
            case 1:
                map = new ArrayMap<>();
                return;
            default:
                map = new ArrayMap<>();
                return;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return the {@link ArrayMap} instance
     */
    @Override
    public Object build() {
        // Returns the live map, not a copy.
        return this.map;
    }


    /**
     * {@inheritDoc}
     *
     * @param key   the attribute key
     * @param value the value
     */
    @Override
    public void put(@NonNull String key, @NonNull String value) {
        this.map.put(key, value);
    }


    /**
     * @param resourceType the type to match
     * @param key          the attribute key
     * @return the action if its resource type matches, or {@code null}
     */
    @Nullable
    public ResourceAction getTyped(final int resourceType, @NonNull final String key) {
        // Null for a missing key, a value that is not an action, or a resource type other than the one requested.
        Object value = map.get(key);
        ResourceAction action = value instanceof ResourceAction ? (ResourceAction) value : null;

        if (action != null && action.getResourceType().getVal() == resourceType) {
            return action;
        }

        return null;
    }
}
