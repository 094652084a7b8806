package params;

/** One counter of a ValueStore. */
public final class ValueEntry {
    public double amount;
}
