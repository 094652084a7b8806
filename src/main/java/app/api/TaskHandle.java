/*
 * Declares a startable, cancellable task that fetches data for a macro record: five fetches pick a
 * Slot by index and one fetches bytes by name. Every fetch may throw a timeout, I/O or security
 * exception. The index-based fetches return a raw Slot, so the signature does not fix its content
 * type.
 */
package app.api;

import app.data.Slot;
import app.error.TimeoutCheckedException;
import app.model4.MacroRecord;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface TaskHandle extends Lifecycle {

  Slot fetchFirst(int index, MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot fetchSecond(int index, MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot fetchThird(int index, MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot fetchFourth(int index, MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot<byte[]> fetchByName(MacroRecord record, String name) throws TimeoutCheckedException, IOException, GeneralSecurityException;

  Slot fetchLast(int index, MacroRecord record) throws TimeoutCheckedException, IOException, GeneralSecurityException;
}
