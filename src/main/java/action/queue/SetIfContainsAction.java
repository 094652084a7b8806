/*
 * Sets a TimedValue's int to id only when idSet contains that id. If rawIdSet also contains it,
 * the string value is set from raw as well. A null target, or an id outside idSet, leaves
 * everything unchanged.
 */
package action.queue;

import app.capture.listener.Action;

import app.data2.TimedValue;
import app.util2.Utils2;

import java.util.HashSet;

public final class SetIfContainsAction implements Action
{
    public final TimedValue target;
    public final int id;
    public final String raw;
    public final HashSet<Integer> idSet;
    public final HashSet<Integer> rawIdSet;

    public SetIfContainsAction(TimedValue target, int val, String raw, HashSet<Integer> set, HashSet<Integer> idSet)
    {
        this.target = target;
        this.id = val;
        this.raw = raw;
        this.idSet = set;
        this.rawIdSet = idSet;
    }

    @Override
    public final void flush()
    {
        TimedValue target = this.target;
        if (target == null) {
            return;
        }
        if (idSet.contains(id)) {
            target.setRawInt(id);
            if (rawIdSet.contains(id)) {
                // The value is parsed with 0 as the default argument. A result of 0 or below
                // clears the string to null, while raw giving 15 stores "15".
                int value = Utils2.parseIntOrDefault(0, raw);
                if (value <= 0) {
                    target.setStringValue(null);
                } else {
                    target.setStringValue(String.valueOf(value));
                }
            }
        }
    }
}
