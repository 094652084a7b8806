package app.vision;

import app.billing.ui.BitFlags;

import com.google.mlkit.common.model.LocalModel;

/** Where a model is read from on the device: the local model its builder holds (null for the default one). */
public final class LocalSource {
    public final LocalModel model;

    public LocalSource(BitFlags builder) {
        this.model = (LocalModel) builder.value;
    }
}
