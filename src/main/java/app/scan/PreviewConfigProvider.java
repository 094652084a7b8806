/*
 * Builds a ModelResult whose ModelSpec is thick when enabled and thin otherwise, with the stored
 * model set as its local source.
 */
package app.scan;

import app.billing.ui.BitFlags;

import com.google.mlkit.common.model.LocalModel;
import app.vision.LocalSource;
import app.vision.ModelProvider;
import app.vision.ModelResult;
import app.vision.ModelSpec;
import app.vision.ModelType;

public final class PreviewConfigProvider implements ModelProvider {

    public boolean enabled;
    public Object source;

    public PreviewConfigProvider(boolean enabled, LocalModel model) {
        this.enabled = enabled;
        this.source = model;
    }

    @Override
    public ModelResult buildSource() {
        BitFlags localSource = new BitFlags();
        ModelSpec options = new ModelSpec();
        options.type =  enabled ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        // The no-argument constructor leaves source null and enabled false, giving a thin spec
        // with a null model value.
        localSource.value = (LocalModel) source;
        options.localSource = new LocalSource(localSource);
        return new ModelResult(options, 0);
    }

    public PreviewConfigProvider() {}
}
