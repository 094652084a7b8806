/*
 * Builds capture objects from the application's component. createController makes a new PanelView
 * from the DeviceInfo in the component's databaseProvider. createSettings delegates to
 * component.createStateRecorder. Both look up the component again on every call.
 */
package app.capture;

import android.app.Application;

import app.capture.listener.CaptureFactory;
import app.data.DeviceInfo;
import app.factory.AppComponent;
import app.util.AppUtils;

public final class CaptureModule implements CaptureFactory {
   public final Application application;

   public CaptureModule(Application application) {
      this.application = application;
   }

   @Override
   public final PanelView createController() {
      AppComponent component = (AppComponent) AppUtils.getEmmApplication(this.application).getComponent();
      DeviceInfo deviceInfo = component.databaseProvider.get();
      return new PanelView(deviceInfo);
   }

   @Override
   public final ChoiceDialogController createSettings() {
      AppComponent component = (AppComponent) AppUtils.getEmmApplication(this.application).getComponent();
      return component.createStateRecorder();
   }
}
