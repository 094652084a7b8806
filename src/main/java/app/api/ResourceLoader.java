/*
 * Declares loading a home response either by id or by a long offset and limit; both may throw I/O
 * or security exceptions.
 */
package app.api;

import app.data.model.HomeResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface ResourceLoader {

  HomeResponse loadResource(int id) throws IOException, GeneralSecurityException;

  HomeResponse loadResourceAt(long offset, int limit) throws IOException, GeneralSecurityException;
}
