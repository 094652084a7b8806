package app.capture.listener;

/** The tutorial flags under the name the tutorial manager implements. */
public interface ParserSession extends FeatureFlags {
}
