/*
 * Declares access to stored items: the backup response, every version record, loading one item by
 * record or by position into a Slot, and removal by index.
 */
package app.api;

import app.data.Slot;
import app.data.model.BackupResponse;
import app.data.model.VersionRecord;
import app.model4.MacroRecord;

import java.util.List;

public interface ItemRepository {

  BackupResponse getItems();

  Slot loadItem(MacroRecord record);

  List<VersionRecord> getAllItems();

  Slot loadItemAt(int position, MacroRecord key);

  void removeAt(int index);
}
