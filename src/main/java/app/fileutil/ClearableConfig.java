package app.fileutil;

import android.util.ArrayMap;

import app.serial.RecordingFactory;

import b3.k_2;

import java.util.ArrayList;

public final class ClearableConfig extends BaseConfig {
   public ArrayMap<String, String> tags;
   public ArrayList entries;

   // Called from the superclass field initializer, so the collections are created here.
   @Override
   public final k_2 createBuilder() {
      // Giving these fields initializers would replace them after the superclass constructor has
      // already run this method.
      this.tags = new ArrayMap<>();
      this.entries = new ArrayList<>();
      k_2 builder = super.createBuilder();
      RecordingFactory recordingFactory = new RecordingFactory(this.tags, this.entries);
      builder.e.add(recordingFactory);
      return builder;
   }

   /**
    * Empties both collections in place and keeps the same instances.
    */
   public final void clear() {
      this.tags.clear();
      this.entries.clear();
   }
}
