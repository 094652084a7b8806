package app.strings;

/**
 * Holds a table decoder together with a resolver.
 */
public final class DecoderPair {
    /**
     * Both fields are final and set once; null is not checked.
     */
    public final TableDecoder decoder;
    public final StringTableFactory resolver;

    public DecoderPair(TableDecoder decoder, StringTableFactory resolver) {
        this.decoder = decoder;
        this.resolver = resolver;
    }
}
