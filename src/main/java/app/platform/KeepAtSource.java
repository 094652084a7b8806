/*
 * Marker annotation for type declarations, kept only in source and dropped at compilation, so
 * reflection never sees it.
 */
package app.platform;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface KeepAtSource{}
