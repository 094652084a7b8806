/*
 * Adds priority, limit and data writing to the start and cancel lifecycle.
 */
package app.api;

import java.io.IOException;

public interface LoaderCallbacks extends Lifecycle  {

  void setPriority(int importance);

  void writeData(String data) throws IOException;

  void setLimit(int max);
}
