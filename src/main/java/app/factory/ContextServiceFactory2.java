/*
 * Builds either a ReportDialogPresenter (kind 0) or a SerialTouchHelper (any other kind). The
 * inputs are the application held by an ItemSectionBinding plus one other provider. Both branches
 * pass the application context rather than the application object, and each get() call builds a
 * new instance.
 */
package app.factory;

import android.app.Application;
import android.content.Context;

import app.capture.ReportDialogPresenter;
import app.fileutil.ResourceStorage;
import app.prefs2.Settings2;
import inject.ValueProvider;
import app.ui2.SerialTouchHelper;

public final class ContextServiceFactory2
    implements ValueProvider {

  public final ItemSectionBinding contextProvider;

  public final ValueProvider dependencyProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  public ContextServiceFactory2(ItemSectionBinding contextProvider, ValueProvider dependencyProvider, int kind) {
    this.kind = kind;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      default: {
        // The binding's application field is read directly, not resolved through get().
        Context context = (Application) contextProvider.application;
        ResourceStorage resourceStorage = (ResourceStorage) dependencyProvider.get();
        return new SerialTouchHelper(context.getApplicationContext(), resourceStorage);
      }
      case 0: {
        Context context = (Application) contextProvider.application;
        Settings2 settings = (Settings2) dependencyProvider.get();
        return new ReportDialogPresenter(context.getApplicationContext(), settings);
      }
    }
  }
}
