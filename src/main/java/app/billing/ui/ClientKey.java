/*
 * Identifies a client by an Api, its options and a tag so it can serve as a map or set key: equals
 * compares all three fields pairwise through EqualityHelper, and hashCode returns the hash stored
 * at construction.
 */
package app.billing.ui;

import java.util.Arrays;

import api.Api;
import common.EqualityHelper;

public final class ClientKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions options;
    public final int hash; //fingerprint
    public final String tag;

    public ClientKey(Api api, Api.ApiOptions options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        Object[] parts = new Object[]{api, options, tag};
        // Arrays.hashCode over the same three fields that equals compares gives equal keys equal
        // hashes, and computing it once here leaves hashCode no work per call.
        this.hash = Arrays.hashCode(parts);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (other == this) return true;

        if (!(other instanceof ClientKey key)) return false;

        if (!EqualityHelper.isEqual(this.api, key.api)) return false;

        if (!EqualityHelper.isEqual(this.options, key.options)) return false;

        return EqualityHelper.isEqual(this.tag, key.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
