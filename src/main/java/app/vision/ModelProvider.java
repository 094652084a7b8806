package app.vision;

/** Builds the description of the model a recognizer runs, when it is asked for. */
public interface ModelProvider {
    ModelResult buildSource();
}
