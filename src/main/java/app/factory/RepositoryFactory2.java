/*
 * Builds either a ResponseSyncer or a SecondaryMetricsFactory from five providers. The choice
 * depends only on which constructor made the factory, and the two constructors take the same kinds
 * of arguments in different orders. Each get call resolves the providers anew and returns a new
 * object.
 */
package app.factory;

import inject.ValueProvider;
import app.loader3.ResponseChecker;
import app.loader3.ResponseSyncer;
import app.token.TokenEncoder;
import app.prefs.AppPrefs;
import data.repository.ItemRepository;
import stackops.ScriptRunner;
import app.ui2.TutorialState;
import app.tracking.IntArrayPool;
import app.controller.RetryController;
import app.api2.PlaybackApi;
import app.api2.SessionApi;
import app.tracking.MetricsFactory;
import app.tracking.SecondaryMetricsFactory;

public final class RepositoryFactory2 implements ValueProvider {
   public final ValueProvider first;
   public final ValueProvider second;
   public final ValueProvider third;
   public final ValueProvider fourth;
   public final FileIo parent;
   public final int variant;

   public RepositoryFactory2(FileIo parent, ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth) {
      this.variant = 0;
      this.parent = parent;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public RepositoryFactory2(ValueProvider first, ValueProvider second, FileIo parent, ValueProvider third, ValueProvider fourth) {
      this.variant = 1;
      this.first = first;
      this.second = second;
      this.parent = parent;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object get() {
      switch(this.variant) {
      case 0:
         return new ResponseSyncer((ScriptRunner)this.parent.get(), (ResponseChecker)this.first.get(), (TokenEncoder)this.second.get(), (AppPrefs)this.third.get(), (ItemRepository)this.fourth.get());
      default:
         // The order matters here. The code asks first, second, parent and third, sets strategy to
         // 3, asks fourth, and only then attaches the metrics. So the object handed to
         // setAnalytics already carries strategy 3. The fourth provider's value is discarded; only
         // the call to it remains.
         TutorialState tutorialState = (TutorialState)this.first.get();
         IntArrayPool pool = (IntArrayPool)this.second.get();
         RetryController retryController = (RetryController)this.parent.get();
         // Assigning the PlaybackApi value to a SessionApi variable compiles only because
         // PlaybackApi is assignable to SessionApi.
         SessionApi sessionApi = (PlaybackApi)this.third.get();
         MetricsFactory metrics = new SecondaryMetricsFactory(tutorialState, pool, retryController);
         metrics.strategy = 3;
         this.fourth.get();
         sessionApi.setAnalytics(metrics);
         return metrics;
      }
   }
}
