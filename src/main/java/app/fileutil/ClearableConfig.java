/*
 * Adds a recording factory to the shared Gson setup and hands it the tags map and the entries
 * list, so Gson fills them as it works. clear() empties both so the same converter can be reused.
 */
package app.fileutil;

import android.util.ArrayMap;

import app.serial.RecordingFactory;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public final class ClearableConfig extends BaseConfig {
   public ArrayMap<String, String> tags;
   public ArrayList entries;

   // Called from the superclass field initializer, so the collections are created here.
   @Override
   public final GsonBuilder createBuilder() {
      this.tags = new ArrayMap<>();
      this.entries = new ArrayList<>();
      GsonBuilder builder = super.createBuilder();
      RecordingFactory recordingFactory = new RecordingFactory(this.tags, this.entries);
      // Registered after every adapter from the superclass, so Gson consults this factory before
      // all of them.
      builder.registerTypeAdapterFactory(recordingFactory);
      return builder;
   }

   /**
    * Empties the existing collections in place rather than replacing them, because the recording
    * factory keeps references to these exact instances.
    */
   public final void clear() {
      this.tags.clear();
      this.entries.clear();
   }
}
