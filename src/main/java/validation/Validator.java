package validation;

/** One rule a validated field checks against its current text. */
public interface Validator {
    boolean isValid();
}
