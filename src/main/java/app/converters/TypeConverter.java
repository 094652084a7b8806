/*
 * Base contract that reports the class a converter accepts, which selection compares against.
 */
package app.converters;

public interface TypeConverter {

    Class<?> getSupportedType();
    
}
