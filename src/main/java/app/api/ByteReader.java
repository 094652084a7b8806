/*
 * Declares reading one piece of content either as text or as raw bytes.
 */
package app.api;

public interface ByteReader {

  String getText();

  byte[] getBytes();
}
