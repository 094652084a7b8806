package app.factory2;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

/**
 * A lazy map of one instance a key: b(key) makes it with createDecoder on first use and gives the
 * same instance after. kind is the shrinker's kind of this merged base; its one subclass passes 1,
 * the lazy map.
 */
public abstract class BaseFactory extends LazyInstanceMap<Object, Object> {
    public final int kind;

    public BaseFactory(int kind) {
        this.kind = kind;
    }

    public abstract Object createDecoder(Object key);

    @Override
    protected final Object create(Object key) {
        return createDecoder(key);
    }

    public final Object b(Object key) {
        return get(key);
    }
}
