package app.vision;

/** A model description as a provider builds it, with the kind of event it describes (0 the model in use). */
public final class ModelResult {
    public final ModelSpec spec;
    public final int kind;

    public ModelResult(ModelSpec spec, int kind) {
        this.spec = spec;
        this.kind = kind;
    }
}
