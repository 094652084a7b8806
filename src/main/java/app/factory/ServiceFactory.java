/*
 * Builds one of three objects from five providers, chosen by variant: 0 gives an
 * ExpiringContentViewModel, 1 a ServiceSettings, and any other value a Preferences. Every branch
 * asks all five providers in order from first to fifth, then casts their values in the constructor
 * call. A provider of the wrong type therefore fails with ClassCastException only after all five
 * have been asked.
 */
package app.factory;

import inject.ValueProvider;
import app.config.AppConfig;
import service.ServiceConfig;
import service.ServiceBuilder;
import service.ServiceSettings;
import app.api.RangeProvider;
import app.api.ApiService;
import app.nodes.NodeContext;
import app.content.ExpiringContentViewModel;
import app.prefs.AppPrefs;
import app.badge.CountState;
import settings.PrefsSource;
import settings.Preferences;

public final class ServiceFactory implements ValueProvider {
   public final ValueProvider first;
   public final ValueProvider second;
   public final ValueProvider third;
   public final ValueProvider fourth;
   public final ValueProvider fifth;
   public final int variant;

   public ServiceFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object get() {
      Object result;
      Object firstValue;
      Object secondValue;
      Object thirdValue;
      Object fourthValue;
      Object fifthValue;
      // What each slot must supply shifts with variant. For 0, the first provider gives an
      // AppConfig and the second a ServiceConfig. For 1, the first gives the ServiceConfig and the
      // second a RangeProvider. The wiring for each variant has to match its branch.
      switch(this.variant) {
      case 0:
         firstValue = this.first.get();
         secondValue = this.second.get();
         thirdValue = this.third.get();
         fourthValue = this.fourth.get();
         fifthValue = this.fifth.get();
         result = new ExpiringContentViewModel((AppConfig)firstValue, (ServiceConfig)secondValue, (RangeProvider)thirdValue, 
        		 (NodeContext)fourthValue, (ServiceBuilder)fifthValue);
         break;
      case 1:
         firstValue = this.first.get();
         secondValue = this.second.get();
         thirdValue = this.third.get();
         fourthValue = this.fourth.get();
         fifthValue = this.fifth.get();
         result = new ServiceSettings((ServiceConfig)firstValue, (RangeProvider)secondValue, (NodeContext)thirdValue, 
        		 (AppPrefs)fourthValue, (CountState)fifthValue);
         break;
      // This branch and variant 1 both expect NodeContext, AppPrefs and CountState in the last
      // three slots; they differ only in the first two.
      default:
         firstValue = this.first.get();
         secondValue = this.second.get();
         thirdValue = this.third.get();
         fourthValue = this.fourth.get();
         fifthValue = this.fifth.get();
         result = new Preferences((PrefsSource)firstValue, (ApiService)secondValue, (NodeContext)thirdValue, 
        		 (AppPrefs)fourthValue, (CountState)fifthValue);
      }

      return result;
   }
}
