package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that app.serial.AnnotatedFieldFactory reads and writes. The JSON key is built from
 * the three numbers (app.serial.FieldBinding.buildName), so they must differ between the fields of
 * a class and its superclass.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerialField {
    int offset();

    int length();

    int suffixLength() default 0;
}
