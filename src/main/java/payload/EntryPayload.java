package payload;

import entries.PreviewEntry;

/** What a bound row's field carries besides its key: the row's entry, with the kind of binding. */
public final class EntryPayload {
    public final int kind;
    public final PreviewEntry entry;

    public EntryPayload(int kind, PreviewEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }
}
