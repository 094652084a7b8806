package app.capture.listener;

/**
 * One recognized screen page that a text match walks: TextMatcher takes it and reads the page's
 * layout through the page type it casts it to.
 */
public interface OcrContext {
}
