/*
 * Declares two byte getters, a plain one and a fixed one.
 */
package app.api;

public interface ByteSource {
  byte[] getBytes();

  byte[] getFixedBytes();
}
