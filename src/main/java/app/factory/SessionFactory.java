/*
 * Builds a RemoteClient or a SettingsViewModel; the constructor used decides which. The two
 * constructors take the parent FileIo first or last, with the other four providers in the same
 * order. Each get call resolves its providers anew and returns a new object.
 */
package app.factory;

import inject.ValueProvider;
import stackops.ScriptRunner;
import app.data.DeviceInfo;
import app.prefs.AppPrefs;
import app.loader3.AdsManager;
import app.loader3.ResponseChecker;
import app.loader3.RemoteClient;
import app.loader2.ProcessorFactory;
import app.detail.SettingsViewModel;
import app.api2.UserSessionApi;
import app.prefs2.Settings2;
import app.billing.ui.BitFlags;
import app.fileutil.ResourceStorage;
import config.ConfigSource;

public final class SessionFactory implements ValueProvider {
   public final ValueProvider first;
   public final ValueProvider second;
   public final ValueProvider third;
   public final ValueProvider fourth;
   public final FileIo parent;
   public final int variant;

   public SessionFactory(FileIo parent, ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth) {
      this.variant = 0;
      this.parent = parent;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public SessionFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, FileIo parent) {
      this.variant = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.parent = parent;
   }

   @Override
   public final Object get() {
      switch(this.variant) {
      case 0:
         // Variant 0 asks parent first, then first to fourth in order, and casts each value as it
         // is fetched. A wrong type stops resolution at that provider, before the later ones are
         // asked.
         ScriptRunner scriptRunner = (ScriptRunner)this.parent.get();
         DeviceInfo deviceInfo = (DeviceInfo)this.first.get();
         return new RemoteClient(scriptRunner, deviceInfo, (AppPrefs)this.second.get(), (AdsManager)this.third.get(), (ResponseChecker)this.fourth.get());
      default:
         ConfigSource configSource = (ConfigSource)this.first.get();
         Settings2 settings = (Settings2)this.second.get();
         UserSessionApi userSessionApi = (UserSessionApi)this.third.get();
         // A new BitFlags with 3 and false is made on every call rather than taken from a
         // provider, so every SettingsViewModel gets its own instance.
         BitFlags flags = new BitFlags(3, false);
         // Resolved but not passed on
         ResourceStorage resourceStorage = (ResourceStorage)this.fourth.get();
         // The parent is asked last, after the fourth provider, so it is the final lookup in this
         // branch.
         ProcessorFactory processorFactory = (ProcessorFactory)this.parent.get();
         return new SettingsViewModel(configSource, settings, userSessionApi, flags, processorFactory);
      }
   }
}
