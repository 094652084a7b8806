package util;

/** Another name for {@link Texts}. */
public class StringUtil extends Texts {
}
