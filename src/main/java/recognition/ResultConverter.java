package recognition;

/** Turns one recognition result into the form its reader takes (AppHelpers.convertToResult). */
public interface ResultConverter {
    Object convertToResult(Object result);
}
