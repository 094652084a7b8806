/*
 * Declares building an ArrayMap from a tag, a message and a linked map; the build may throw
 * EOFException.
 */
package app.api;

import android.util.ArrayMap;

import java.io.EOFException;
import java.util.LinkedHashMap;

public interface MapFactory {

  ArrayMap createMap(String tag, String message, LinkedHashMap data) throws EOFException;
}
