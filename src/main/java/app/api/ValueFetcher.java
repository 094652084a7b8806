/*
 * Declares fetching an Integer wrapped in a Slot from three arguments.
 */
package app.api;

import app.data.Slot;

public interface ValueFetcher {

  Slot<Integer> fetchValue(int first, String second, Object third);
}
