package app.window;

import holder.Source;

/**
 * An event that a session hands to the observers of its event stream (SessionApi.setFilter): a
 * kind, as an intent's action ("EMI", "SS", "CON" ...), and the extras that kind carries: a text
 * code, a ready flag and a count (an id for "EMI").
 */
public class IntentExtras implements Source {
    public final String kind;
    public final String text;
    public final boolean ready;
    public final int count;

    public IntentExtras(String kind, String text, boolean ready, int count) {
        this.kind = kind;
        this.text = text;
        this.ready = ready;
        this.count = count;
    }

    @Override
    public boolean matches(String str) {
        return kind != null && kind.equals(str);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String describe() {
        return text;
    }

    @Override
    public int getCount() {
        return count;
    }
}
