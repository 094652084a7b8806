package util;

/** Another name for {@link Texts}. */
public class StringConcat extends Texts {
}
