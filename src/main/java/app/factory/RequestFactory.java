/*
 * Builds a SessionSyncViewModel for variant 0, and a MessageListPresenter for any other variant,
 * from up to five providers. Each get call resolves its providers anew and returns a new object.
 */
package app.factory;

import inject.ValueProvider;
import app.config.AppConfig;
import config.ScreenHost;
import app.api.ContentStore;
import app.api2.PlaybackApi;
import app.capture.listener.OverlayPanelContract;
import app.data.DeviceInfo;
import app.prefs.AppPrefs;
import app.loader3.AdsManager;
import app.fileutil.ResourceStorage;
import app.ui.MessageListPresenter;
import image.zoom.DecodedResource;
import sessionstate.SessionSyncViewModel;

public final class RequestFactory implements ValueProvider {
   public final ValueProvider first;
   public final ValueProvider second;
   public final ValueProvider third;
   public final ValueProvider fourth;
   public final ValueProvider fifth;
   public final int variant;

   public RequestFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object get() {
      switch(this.variant) {
      case 0:
         // All five providers are asked in order from first to fifth, and the casts happen only
         // inside the constructor call. A provider of the wrong type therefore surfaces as
         // ClassCastException after every provider has already run.
         Object appConfig = this.first.get();
         Object contentStore = this.second.get();
         Object appPrefs = this.third.get();
         Object adsManager = this.fourth.get();
         return new SessionSyncViewModel((AppConfig)appConfig, (ContentStore)contentStore, (AppPrefs)appPrefs, (AdsManager)adsManager, (ResourceStorage)this.fifth.get());
      default:
         // This branch asks first, third, fourth and fifth in that order, and casts each value as
         // it is fetched, so a wrong type stops resolution at that provider.
         ScreenHost screenHost = (ScreenHost)this.first.get();
         PlaybackApi playbackApi = (PlaybackApi)this.third.get();
         OverlayPanelContract overlayPanel = (OverlayPanelContract)this.fourth.get();
         // Resolved but not passed on
         DeviceInfo deviceInfo = (DeviceInfo)this.fifth.get();
         // The second provider is handed over unresolved
         return new MessageListPresenter(screenHost, new DecodedResource(this.second, overlayPanel), playbackApi);
      }
   }
}
