/*
 * Declares downloads for a macro record, each returning its bytes wrapped in a Slot: a full copy,
 * a thumbnail, a cover, and parts chosen by index, some with key bytes. Every method may throw a
 * timeout, I/O or security exception, so callers must handle all three.
 */
package app.api;

import app.data.Slot;
import app.error.TimeoutCheckedException;
import app.model4.MacroRecord;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface DownloadApi {

  /**
   * This part overload also takes a mode and a quality besides the index and key.
   */
  Slot<byte[]> downloadPart(MacroRecord record, int mode, int index, int quality, byte[] key) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> downloadFull(MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> downloadWithKey(MacroRecord record, byte[] keyBytes) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> downloadThumbnail(MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> downloadPartWithKey(MacroRecord record, int index, int count, int partSize, byte[] keyBytes) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> downloadCover(MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;
}
