/*
 * Builds one of four objects from three upstream providers, chosen by kind. Each get() call
 * resolves the providers its branch needs and constructs a new result. Several branches cast a
 * provider field to a concrete class (BindingFactory, FileIo, Provider6, ItemSectionBinding), so
 * the constructor that is used must place that class in the matching field. The three constructors
 * assign arguments to fields differently, and this matters when adding or changing a kind.
 */
package app.factory;

import android.app.Application;
import android.content.Context;

import app.capture.ReviewDialogState;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.capture.listener.BitmapIo;
import app.model.NodeStore;
import app.model.Provider2Result;
import app.capture.listener.WindowHost;
import app.nodes.NodeContext;
import inject.ValueProvider;
import app.ui2.FileCacheHolder;
import app.ui2.KeyValueChecker;
import app.ui2.TextWatcherHelper;

public final class ClientFactory
    implements ValueProvider {

  public final ValueProvider firstProvider;

  public final ValueProvider secondProvider;

  public final ValueProvider thirdProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * Arguments are stored crosswise: the first goes to thirdProvider, the second to firstProvider,
   * and the Provider6 to secondProvider. Kinds 1 and 2 depend on this, reading thirdProvider as
   * ItemSectionBinding or FileIo and secondProvider as Provider6.
   */
  public ClientFactory(ValueProvider firstProvider, ValueProvider secondProvider, Provider6 thirdProvider,
      int kind) {
    this.kind = kind;
    this.thirdProvider = firstProvider;
    this.firstProvider = secondProvider;
    this.secondProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      default: {
        WindowHost windowHost = (WindowHost) firstProvider.get();
        // Kind 3 has no case of its own and lands here. The constructor that sets kind 3 is the
        // one that stores a BindingFactory in secondProvider.
        FileCacheHolder fileCacheHolder = (FileCacheHolder) ((BindingFactory) secondProvider).get();
        CacheState cacheState = (CacheState) thirdProvider.get();
        return new ReviewDialogState(windowHost, fileCacheHolder, cacheState);
      }
      case 0: {
        ResourceStorage resourceStorage = (ResourceStorage) firstProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) thirdProvider.get();
        NodeStore nodeStore = (NodeStore) ((FileIo) secondProvider).get();
        return new NodeContext(deviceInfo, nodeStore);
      }
      case 1: {
        // The application field is read directly rather than through get(), and only its
        // application context is passed on.
        Context context = (Application) ((ItemSectionBinding) thirdProvider).application;
        DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
        Provider2Result result = (Provider2Result) ((Provider6) secondProvider).get();
        return new KeyValueChecker(context.getApplicationContext(), deviceInfo, result);
      }
      case 2: {
        BitmapIo bitmapIo = (BitmapIo) ((FileIo) thirdProvider).get();
        DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
        Provider2Result result2 = (Provider2Result) ((Provider6) secondProvider).get();
        return new TextWatcherHelper(result2, bitmapIo);
      }
    }
  }

  /**
   * Fixes kind 0, whose branch casts secondProvider to FileIo; that is why this parameter has that
   * type.
   */
  public ClientFactory(ValueProvider firstProvider, ValueProvider thirdProvider, FileIo secondProvider) {
    this.kind = 0;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.secondProvider = secondProvider;
  }

  public ClientFactory(ValueProvider firstProvider, BindingFactory secondProvider, ValueProvider thirdProvider) {
    this.kind = 3;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
