/*
 * Declares a lookup that returns an account record for a given macro record.
 */
package app.api;

import app.model4.MacroRecord;
import app.model8.AccountRecord;

public interface ThumbnailSource {
  AccountRecord getThumbnail(MacroRecord pages);
}
