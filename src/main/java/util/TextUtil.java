package util;

/** Another name for {@link Texts}. */
public class TextUtil extends Texts {
}
