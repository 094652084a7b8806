package app.api;

import app.data.model.PagedList;
import app.data.model.MacroRef;
import app.data.model.ThreadDetail;
import app.data.model.ThreadEdit;
import app.data.model.ThreadSummaryList;
import app.data.model.UserSummary;

/**
 * Extends StatusListener, so implementations also supply the status callbacks; ApiService (reports)
 * and ApiClient (confirmed choices), ThreadRepository (likes) are this service under the names other
 * callers use.
 */
public interface Provider extends StatusListener, ApiService, ApiClient, app.repo.ThreadRepository {

  /**
   * CallableTask treats a null result here as a failure.
   */
  ThreadDetail fetchItem(int id);

  void setToken(String token);

  void setHeader(String key, String value);

  void setMode(int mode);

  void removeItem(int id);

  Integer insertRecord(ThreadEdit model);

  void setLimit(int limit);

  void updateEntry(int id, int offset, int limit, String query);

  ThreadSummaryList findItemStatus(int id);

  PagedList<UserSummary> loadChapters(int id);

  PagedList<MacroRef> loadTags(int id);

  void selectIndex(int index);

  void saveRecord(ThreadEdit model);
}
