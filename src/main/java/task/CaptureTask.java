package task;

import app.binding.FieldSpec;

/**
 * A form field bound to a previewed list row (FieldBinder.bind): field id, property id, the key
 * the field shows and the payload that carries the row.
 */
public final class CaptureTask extends FieldSpec {
    public CaptureTask(int id, int propertyId, Object key, Object payload) {
        super(id, propertyId, key, payload);
    }

    public CaptureTask addFlags(int flags) {
        addFlag(flags);
        return this;
    }
}
