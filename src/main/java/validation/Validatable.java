package validation;

/** A field that checks its input, showing the message of the first rule that fails. */
public interface Validatable {
    boolean validate();

    String getValidatorName();
}
