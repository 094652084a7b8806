package app.ui2;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.rx.CallbackCompletableObserver;
import android.util.ArrayMap;

import app.ads.MacroConfig;
import app.api.AccountManager;
import app.api.TaskHandle;
import app.attributes.FlowUtils;
import app.capture.listener.RequestController;
import app.core.ActionTask;
import app.core.CallbackDispatcher;
import app.data.DeviceInfo;
import app.data.Slot;
import app.data.model.PackageInfo2;
import app.error.TimeoutCheckedException;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.loader3.AdsManager;
import app.model4.MacroRecord;
import app.prefs.AppPrefs;
import data.repository.ItemRepository;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Runs one fetch at a time and reports through the listener.
 */
public final class RequestTask extends BaseLoader implements RequestController {
   public CallbackCompletableObserver task;
   public RequestController.Listener listener;
   public boolean running;

   public RequestTask(ResourceStorage provider, TaskHandle loader, DeviceInfo resourceProvider, AccountManager accountManager,
               AppPrefs appPrefs, AdsManager uiHandler, ProcessorFactory requests, ItemRepository dataAccess, Provider4 executorService) {
      super(provider, loader, resourceProvider, accountManager, appPrefs, uiHandler, requests, dataAccess, executorService);
   }

   @Override
   public final MacroRecord createRequest(MacroRecord actionFile, MacroConfig config, PackageInfo2 info) {
      // fromMacroData builds a new record, so the source id is copied on so the record can be
      // matched back, for example for queue removal by id.
      int id = actionFile.getId();
      MacroRecord task = MacroRecord.fromMacroData(actionFile.getMacroId(), info.getVersionCode(), config, info.getPackageName());
      task.setId(id);
      return task;
   }

   @Override
   public final void setListener(RequestController.Listener callback) {
      listener = callback;
   }

   @Override
   public final void cancel() {
      super.cancel();
      running = false;
      if (task != null) {
         DisposableHelper.dispose(task);
      }

   }

   @Override
   public final void start(int apiKey, int configId) {
      // Calls made while running are ignored. Here running is cleared only by cancel.
      if (!running) {
         running = true;
         if (listener != null) {
            listener.onStart();
         }

         task = FlowUtils.subscribeAndObserve(new FetchJob(this, apiKey, configId), new ActionTask(4, this), new CallbackDispatcher(11, this));
      }
   }

   @Override
   public final boolean isRunning() {
      return running;
   }

   @Override
   public final Slot request(MacroRecord task, int location, int apiKey, ArrayMap client) throws TimeoutCheckedException, IOException,
           GeneralSecurityException {
      TaskHandle loader = taskHandle;
      // apiKey selects the loader call: 0 calls fetchThird, 1 calls fetchFirst, 2 calls
      // fetchSecond. Any other value returns null without a request.
      switch(apiKey) {
      case 0:
         return loader.fetchThird(location, task);
      case 1:
         return loader.fetchFirst(location, task);
      case 2:
         return loader.fetchSecond(location, task);
      default:
         return null;
      }
   }
}
