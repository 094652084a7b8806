/*
 * Declares status callbacks that take the same arguments, one returning an Integer and one
 * returning nothing, plus a comment lookup by series and chapter and a status code lookup.
 */
package app.api;

import app.data.model.CommentResponse;

public interface StatusListener {
  Integer onStatusChanged(int status, int statusMessage, Integer arg2, String from);

  void onStatusUpdated(int status, int statusMessage, Integer arg2, String from);

  CommentResponse getStatus(int seriesId, int chapterId);

  Integer getStatusCode(int status, String statusString);
}
