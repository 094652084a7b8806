package app.vision;

/** The model a recognizer uses: its type and the local source it is read from. */
public final class ModelSpec {
    public ModelType type;
    public LocalSource localSource;
}
