/*
 * Declares a named store that reports and matches content by key, loads content into a Slot, and
 * returns per-key or default user profiles; only loadContent declares checked I/O and security
 * exceptions.
 */
package app.api;

import app.data.Slot;
import app.data.model.UserProfile;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface ContentStore {

  String getName();

  boolean hasContent(String key);

  boolean matchContent(String key, String username, String password);

  Slot loadContent() throws IOException, GeneralSecurityException;

  UserProfile fetchContent(String key);

  UserProfile getDefaultContent();
}
