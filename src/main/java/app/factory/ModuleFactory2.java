/*
 * Builds one of seventeen kinds of object, chosen by the variant fixed at construction. Each get
 * call asks the delegate exactly once and casts the result to the type that branch needs, so the
 * delegate must be wired to supply that type for its variant. Variants 1, 2, 3 and 6 call create
 * on an ApiClient's retrofit field with an interface class. Variant 4 fills four maps with
 * resource strings. The other variants wrap the delegate's value in a new object, or build one
 * from it.
 */
package app.factory;

import inject.ValueProvider;
import android.content.res.Resources;
import android.util.ArrayMap;
import app.config.AppConfig;
import app.wrapper.ContextWrapper2;
import app.network.ApiClient;
import remote.ConnectionPool;
import remote.Scheduler;
import remote.EventBus;
import remote.Reporter;
import app.check.AppHelpers;
import view.AccessibilityHelper;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.macro.data.MacroDao;
import data.repository.ItemRepositoryImpl;
import app.api2.UserSessionApi;
import app.model2.ResultHolder;
import app.strings.StringLookup;
import app.menu.SecondaryMenu;
import app.ui2.StateHolder;
import app.codec.CacheLoader;
import app.nodes.NodeFactory;
import app.ui2.ResolverChain;
import app.ui2.ResultFiller;
import app.ui2.SignatureHashProvider;
import app.ui2.RingtoneResolver;
import app.capture.listener.WindowHost;
import app.capture.listener.FactorProvider;
import app.capture.ChoiceDialogController;
import holder.Registry;
import image.zoom.RoundingZoomState;

public final class ModuleFactory2 implements ValueProvider {
   /**
    * Supplies the one input for whichever branch variant selects; the type it must return changes
    * with variant.
    */
   public final ValueProvider delegate;
   public final int variant;

   public ModuleFactory2(ValueProvider delegate, int variant) {
      this.variant = variant;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      Object result;
      switch(this.variant) {
      case 0:
         result = new ContextWrapper2((AppConfig)this.delegate.get());
         break;
      case 1: {
         // The ApiClient is fetched anew for this call. The created object is passed, together
         // with a message that null is not allowed, to AppHelpers.requireNonNull before it is
         // returned; variants 2, 3 and 6 follow the same steps.
         ConnectionPool connectionPool = ((ApiClient)this.delegate.get()).retrofit.create(ConnectionPool.class);
         AppHelpers.requireNonNull("Cannot return null from a non-@Nullable @Provides method", connectionPool);
         result = connectionPool;
         break;
      }
      case 2: {
         Scheduler scheduler = ((ApiClient)this.delegate.get()).retrofit.create(Scheduler.class);
         AppHelpers.requireNonNull("Cannot return null from a non-@Nullable @Provides method", scheduler);
         result = scheduler;
         break;
      }
      case 3: {
         EventBus eventBus = ((ApiClient)this.delegate.get()).retrofit.create(EventBus.class);
         AppHelpers.requireNonNull("Cannot return null from a non-@Nullable @Provides method", eventBus);
         result = eventBus;
         break;
      }
      case 4: {
         // Four index-to-string tables read from the resources
         DeviceInfo deviceInfo = (DeviceInfo)this.delegate.get();
         ArrayMap firstMap = new ArrayMap();
         ArrayMap secondMap = new ArrayMap();
         ArrayMap thirdMap = new ArrayMap();
         ArrayMap fourthMap = new ArrayMap();
         // This single boxed 1 is the first key in all four maps: it goes to putString for
         // firstMap and straight to put for the other three.
         Integer one = 1;
         // putString is given the resources, a resource id, a target map, the key 1 and the number
         // 2. Its return value becomes the key under which the next string is put into firstMap.
         Integer secondKey = AccessibilityHelper.putString(deviceInfo.resources, 2131952145, firstMap, one, 2);
         Resources res = deviceInfo.resources;
         firstMap.put(secondKey, res.getString(2131952146));
         secondMap.put(one, res.getString(2131952142));
         // Read the nested calls from the innermost out. Java evaluates each argument before the
         // call that takes it, so putString with 2 and 3 runs first. Its result becomes the key of
         // the next call, which gets 4, and so on up to 16. The outermost result keys the final
         // getString, which is evaluated only after the whole chain has run. The literals run 2 to
         // 16 without gaps.
         secondMap.put(AccessibilityHelper.putString(res, 2131952131, secondMap,
                 AccessibilityHelper.putString(res, 2131952132, secondMap,
                 AccessibilityHelper.putString(res, 2131952134, secondMap,
                 AccessibilityHelper.putString(res, 2131952137, secondMap,
                 AccessibilityHelper.putString(res, 2131952135, secondMap,
                 AccessibilityHelper.putString(res, 2131952139, secondMap,
                 AccessibilityHelper.putString(res, 2131952138, secondMap,
                 AccessibilityHelper.putString(res, 2131952141, secondMap,
                 AccessibilityHelper.putString(res, 2131952133, secondMap,
                 AccessibilityHelper.putString(res, 2131952130, secondMap,
                 AccessibilityHelper.putString(res, 2131952128, secondMap,
                 AccessibilityHelper.putString(res, 2131952129, secondMap,
                 AccessibilityHelper.putString(res, 2131952127, secondMap, AccessibilityHelper.putString(res, 2131952140, secondMap, 2, 3), 4), 5), 6), 7), 8), 9),
                 10), 11), 12), 13), 14), 15), 16), res.getString(2131952144));
         // This chain continues the numbering from 17 to 21, so the numbers for secondMap run
         // unbroken from 1 to 21 across both statements.
         secondMap.put(AccessibilityHelper.putString(res, 2131952136, secondMap,
                 AccessibilityHelper.putString(res, 2131952126, secondMap,
                 AccessibilityHelper.putString(res, 2131952124, secondMap, AccessibilityHelper.putString(res, 2131952143, secondMap, 17, 18), 19), 20), 21),
                 res.getString(2131952125));
         // thirdMap follows the same layout: key 1 is put directly, one chain runs from 2 to 20,
         // and a second chain runs from 21 to 24.
         thirdMap.put(one, res.getString(2131952089));
         thirdMap.put(AccessibilityHelper.putString(res, 2131952086, thirdMap,
                 AccessibilityHelper.putString(res, 2131952083, thirdMap,
                 AccessibilityHelper.putString(res, 2131952082, thirdMap,
                 AccessibilityHelper.putString(res, 2131952094, thirdMap,
                 AccessibilityHelper.putString(res, 2131952099, thirdMap,
                 AccessibilityHelper.putString(res, 2131952096, thirdMap,
                 AccessibilityHelper.putString(res, 2131952090, thirdMap,
                 AccessibilityHelper.putString(res, 2131952077, thirdMap,
                 AccessibilityHelper.putString(res, 2131952076, thirdMap,
                 AccessibilityHelper.putString(res, 2131952084, thirdMap,
                 AccessibilityHelper.putString(res, 2131952081, thirdMap,
                 AccessibilityHelper.putString(res, 2131952098, thirdMap,
                 AccessibilityHelper.putString(res, 2131952092, thirdMap,
                 AccessibilityHelper.putString(res, 2131952088, thirdMap,
                 AccessibilityHelper.putString(res, 2131952085, thirdMap,
                 AccessibilityHelper.putString(res, 2131952097, thirdMap,
                 AccessibilityHelper.putString(res, 2131952091, thirdMap, AccessibilityHelper.putString(res, 2131952095, thirdMap, 2, 3), 4), 5), 6), 7), 8), 9),
                 10), 11), 12), 13), 14), 15), 16), 17), 18), 19), 20), res.getString(2131952087));
         thirdMap.put(AccessibilityHelper.putString(res, 2131952080, thirdMap,
                 AccessibilityHelper.putString(res, 2131952078, thirdMap, AccessibilityHelper.putString(res, 2131952079, thirdMap, 21, 22), 23), 24),
                 res.getString(2131952093));
         // fourthMap has key 1 put directly, then one chain from 2 to 21 and a shorter chain from
         // 22 to 24.
         fourthMap.put(one, res.getString(2131952115));
         fourthMap.put(AccessibilityHelper.putString(res, 2131952122, fourthMap,
                 AccessibilityHelper.putString(res, 2131952121, fourthMap,
                 AccessibilityHelper.putString(res, 2131952120, fourthMap,
                 AccessibilityHelper.putString(res, 2131952101, fourthMap,
                 AccessibilityHelper.putString(res, 2131952100, fourthMap,
                 AccessibilityHelper.putString(res, 2131952123, fourthMap,
                 AccessibilityHelper.putString(res, 2131952109, fourthMap,
                 AccessibilityHelper.putString(res, 2131952102, fourthMap,
                 AccessibilityHelper.putString(res, 2131952106, fourthMap,
                 AccessibilityHelper.putString(res, 2131952107, fourthMap,
                 AccessibilityHelper.putString(res, 2131952105, fourthMap,
                 AccessibilityHelper.putString(res, 2131952108, fourthMap,
                 AccessibilityHelper.putString(res, 2131952103, fourthMap,
                 AccessibilityHelper.putString(res, 2131952104, fourthMap,
                 AccessibilityHelper.putString(res, 2131952114, fourthMap,
                 AccessibilityHelper.putString(res, 2131952113, fourthMap,
                 AccessibilityHelper.putString(res, 2131952110, fourthMap,
                 AccessibilityHelper.putString(res, 2131952111, fourthMap, AccessibilityHelper.putString(res, 2131952112, fourthMap, 2, 3), 4), 5), 6), 7), 8), 9),
                 10), 11), 12), 13), 14), 15), 16), 17), 18), 19), 20), 21), res.getString(2131952118));
         fourthMap.put(AccessibilityHelper.putString(res, 2131952116, fourthMap, AccessibilityHelper.putString(res, 2131952117, fourthMap, 22, 23), 24),
                 res.getString(2131952119));
         // All four maps share the raw ArrayMap type, so the compiler cannot catch swapped
         // arguments. Their order here alone decides which table reaches which Registry slot.
         result = new Registry(firstMap, secondMap, thirdMap, fourthMap);
         break;
      }
      case 5:
         result = new ItemRepositoryImpl((MacroDao)this.delegate.get());
         break;
      case 6: {
         Reporter reporter = ((ApiClient)this.delegate.get()).retrofit.create(Reporter.class);
         AppHelpers.requireNonNull("Cannot return null from a non-@Nullable @Provides method", reporter);
         result = reporter;
         break;
      }
      case 7:
         result = new ResultHolder((UserSessionApi)this.delegate.get());
         break;
      case 8:
         result = new SecondaryMenu((StringLookup)this.delegate.get());
         break;
      case 9: {
         // Resolved but not used
         DeviceInfo deviceInfo = (DeviceInfo)this.delegate.get();
         // StateHolder takes no arguments, so the result does not depend on the DeviceInfo fetched
         // above.
         result = new StateHolder();
         break;
      }
      case 10:
         result = new CacheLoader((ResourceStorage)this.delegate.get());
         break;
      case 11: {
         // Stages are added in this order: the ResolveStage around the NodeFactory first, then
         // NoopStages with (1, 2), (2, 3) and (3, 4). In each pair, the second number equals the
         // first number of the next pair.
         NodeFactory nodeFactory = (NodeFactory)this.delegate.get();
         ResolverChain chain = new ResolverChain();
         chain.addStage(new ResolverChain.ResolveStage(nodeFactory));
         chain.addStage(new ResolverChain.NoopStage(1, 2));
         chain.addStage(new ResolverChain.NoopStage(2, 3));
         chain.addStage(new ResolverChain.NoopStage(3, 4));
         result = chain;
         break;
      }
      case 12: {
         DeviceInfo deviceInfo = (DeviceInfo)this.delegate.get();
         // getNormalizedSize is read once, when the state object is built, so later size changes
         // do not reach it through this call.
         result = new RoundingZoomState(deviceInfo.getNormalizedSize());
         break;
      }
      case 13:
         result = new ChoiceDialogController((WindowHost)this.delegate.get());
         break;
      case 14:
         result = new ResultFiller((FactorProvider)this.delegate.get());
         break;
      case 15:
         result = new SignatureHashProvider((DeviceInfo)this.delegate.get());
         break;
      default:
         // Reached for 16 and for any value outside 0 to 15, including negative ones. Like variant
         // 13, it expects a WindowHost from the delegate.
         result = new RingtoneResolver((WindowHost)this.delegate.get());
      }

      return result;
   }
}
