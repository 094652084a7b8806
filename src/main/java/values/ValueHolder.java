package values;

import holder.Holder;

/** A holder whose value another holder can hand on. */
public interface ValueHolder extends Holder {
}
