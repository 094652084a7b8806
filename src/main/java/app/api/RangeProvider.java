/*
 * Declares looking up a start-range changelog entry and an end-range response by index.
 */
package app.api;

import app.data.model.ChangelogEntry;
import app.data.model.ChangelogResponse;

public interface RangeProvider {

  ChangelogEntry getStartRange(int index);

  ChangelogResponse getEndRange(int index);
}
