/*
 * Declares the remote library calls, each of which may throw IOException. Search and find return
 * an integer in a Slot, and listing returns lite macros. Two calls delete by id, and five lookups
 * by id each return a different detail model.
 */
package app.api;

import java.io.IOException;

import app.data.Slot;
import app.data.model.ApiResponse;
import app.data.model.MacroDetail;
import app.data.model.MacroDetail2;
import app.data.model.MacroInstallInfo;
import app.data.model.MacroLite;
import app.data.model.MacroList;

import java.util.List;

public interface LibraryApi {
  Slot<Integer> searchItems(String query) throws IOException;

  void removeItem(int id) throws IOException;

  Slot<Integer> findItems(int first, String second) throws IOException;

  List<MacroLite> getItems() throws IOException;

  void deleteItem(int id) throws IOException;

  MacroDetail2 getSeries(int id) throws IOException;

  MacroDetail getAuthor(int id) throws IOException;

  MacroInstallInfo getChapter(int id) throws IOException;

  MacroList getCover(int id) throws IOException;

  ApiResponse getTags(int id) throws IOException;
}
