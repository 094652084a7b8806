package app.api;

import app.data.Slot;
import app.data.model.ApiResponse;
import app.data.model.MacroDetail;
import app.data.model.MacroDetail2;
import app.data.model.MacroInstallInfo;
import app.data.model.MacroLite;
import app.data.model.MacroList;

import java.util.List;

/**
 * Lookups by id return model objects directly, while searches return a Slot of Integer.
 */
public interface LibraryApi {
  Slot<Integer> searchItems(String query);

  /**
   * There are both removeItem and deleteItem, each taking an id.
   */
  void removeItem(int id);

  Slot<Integer> findItems(int first, String second);

  List<MacroLite> getItems();

  void deleteItem(int id);

  MacroDetail2 getSeries(int id);

  MacroDetail getAuthor(int id);

  MacroInstallInfo getChapter(int id);

  MacroList getCover(int id);

  ApiResponse getTags(int id);
}
