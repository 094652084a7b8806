/*
 * Holds final references to a decoder factory and its load options, as built by
 * ResultMapper.createBinding from a binding.
 */
package app.scan;

import app.loader.LoadOptions;

public final class DecoderPair {
    public final PlayServicesDecoderFactory service;
    public final LoadOptions options;

    public DecoderPair(PlayServicesDecoderFactory service, LoadOptions options) {
        this.service = service;
        this.options = options;
    }
}
